// Replacement for the app's servers (not part of the app): starts the API and chat replacements
// on this machine and prints the settings that point the app at them.
package com.valrolor.server;

public class ServerMain {
    public final ApiServer api;
    public final ChatServer chat;
    public final int chatPort;

    public ServerMain(int apiPort, int chatPort) throws java.io.IOException {
        api = new ApiServer(apiPort);
        if (chatPort == 0) {
            try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
                chatPort = s.getLocalPort();
            }
        }
        this.chatPort = chatPort;
        chat = new ChatServer(api.store, chatPort);
        api.start();
        chat.start();
    }

    /** Points the app at these servers through its URL settings. */
    public void pointAppHere() {
        System.setProperty("valrolor.BASE_URL", api.apiUrl());
        System.setProperty("valrolor.MARKET_URL", api.marketUrl());
        System.setProperty("valrolor.NEWS_URL", api.newsUrl());
        System.setProperty("valrolor.SOCKET_URL", "http://127.0.0.1:" + chatPort + "/");
    }

    public void stop() {
        chat.stop();
        api.stop();
    }

    public static void main(String[] args) throws Exception {
        ServerMain servers = new ServerMain(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 3000);
        System.out.println("-Dvalrolor.BASE_URL=" + servers.api.apiUrl()
                + " -Dvalrolor.MARKET_URL=" + servers.api.marketUrl()
                + " -Dvalrolor.NEWS_URL=" + servers.api.newsUrl()
                + " -Dvalrolor.SOCKET_URL=http://127.0.0.1:" + servers.chatPort + "/");
    }
}
