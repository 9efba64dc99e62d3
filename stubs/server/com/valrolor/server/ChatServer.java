// Replacement for the app's chat server (not part of the app): the Socket.IO events of
// socket/Const.java, over netty-socketio, on the state of the API replacement's Store.
package com.valrolor.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Runs a Socket.IO server on localhost that answers the app's chat events from the Store's users,
 * groups and messages. Every handler registered through on runs while holding the store's lock, so
 * no two events are handled at once. A socket is tied to its user by bind, and to the room it last
 * loaded by getLastThirtyMessages or getGroupMessages. New, seen and deleted messages are
 * delivered through those two maps. start opens the port and stop closes it.
 */
public class ChatServer {
    private final Store store;
    private final SocketIOServer server;
    /** The user each socket speaks for. */
    private final Map<UUID, String> userOf = new ConcurrentHashMap<>();
    /** The room (pair room id, or "g" + group id) whose messages each socket has been shown. */
    private final Map<UUID, String> roomOf = new ConcurrentHashMap<>();

    public ChatServer(Store store, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        // A user leaves store.online only when its last bound socket disconnects; while another
        // socket still speaks for it, it stays online.
        server.addDisconnectListener(client -> {
            String user = userOf.remove(client.getSessionId());
            roomOf.remove(client.getSessionId());
            if (user != null && !userOf.containsValue(user)) store.online.remove(user);
        });
        on("establishConnection", (client, d) -> {
            // Binding first lets sendChatUsers find this socket, so the opener receives its own
            // chat list.
            bind(client, s(d, "user_id"));
            sendChatUsers(s(d, "user_id"));
        });
        on("openChatBox", (client, d) -> {
            bind(client, s(d, "sender_id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("room_id", store.room(s(d, "sender_id"), s(d, "receiver_id")));
            send(client, "getRoomId", reply);
        });
        on("getLastThirtyMessages", (client, d) -> {
            String me = s(d, "sender");
            String room = store.room(me, s(d, "receiver"));
            // Recording the room makes this socket a target for getMessage and deleteConfirmation
            // in that room.
            roomOf.put(client.getSessionId(), room);
            // Opening the chat reads what was sent to the opener there.
            for (Store.Message m : store.messages) {
                if (m.roomId.equals(room) && me.equals(m.receiverId) && !m.seen) seen(m);
            }
            // Only the room's first page is sent, with each message rendered for the opener.
            send(client, "sendLastThirtyMessages", messages(store.page(room, 1).stream()
                    .map(m -> store.chatMessageJson(m, me)).collect(Collectors.toList())));
        });
        on("sendMessage", (client, d) -> {
            // The room is resolved from the pair: the client's own room id may still be empty.
            String sender = s(d, "sender"), receiver = s(d, "receiver");
            // A missing msgtxt reads as "", so it is dropped like blank text; unknown users are
            // dropped too, and no reply is sent in either case.
            if (store.user(sender) == null || store.user(receiver) == null || s(d, "msgtxt").trim().isEmpty()) return;
            String room = store.room(sender, receiver);
            Store.Message m = store.addMessage(room, sender, receiver, s(d, "msgtxt"), type(d));
            // Each socket that loaded the room gets the message rendered for its own user, so the
            // sender's socket receives it only if it opened the room.
            for (SocketIOClient c : clientsIn(room)) send(c, "getMessage", store.chatMessageJson(m, userOf.get(c.getSessionId())));
            sendChatUsers(sender);
            sendChatUsers(receiver);
        });
        on("readMessage", (client, d) -> {
            Store.Message m = store.message(s(d, "message_id"));
            // Only a socket bound to the receiver may mark the message seen; unknown ids and other
            // sockets are ignored.
            if (m == null || !m.receiverId.equals(userOf.get(client.getSessionId()))) return;
            seen(m);
        });
        on("deleteMessage", (client, d) -> delete(client, d, false));
        on("openGroupChatBox", (client, d) -> {
            bind(client, s(d, "user_id"));
            Store.Group g = store.groups.get(s(d, "group_id"));
            if (g == null) return;
            JsonObject reply = new JsonObject();
            reply.addProperty("members_count", String.valueOf(g.members.size()));
            send(client, "groupUserCount", reply);
        });
        on("getGroupMessages", (client, d) -> {
            Store.Group g = store.groups.get(s(d, "group_id"));
            String me = s(d, "user_id");
            if (g == null || !g.members.contains(me)) return;
            roomOf.put(client.getSessionId(), "g" + g.id);
            // The app replaces its list with the answer, so a page holds every message up to it.
            List<Store.Message> upTo = new ArrayList<>();
            // With page 3, pages 3, 2 and 1 are collected in that order; a missing page key means
            // 1, and page 0 or below sends an empty list.
            for (int page = d.has("page") ? d.get("page").getAsInt() : 1; page >= 1; page--) {
                upTo.addAll(store.page("g" + g.id, page));
            }
            send(client, "showGroupMessages", messages(upTo.stream()
                    .map(m -> store.groupMessageJson(m, me)).collect(Collectors.toList())));
        });
        on("sendGroupMessage", (client, d) -> {
            Store.Group g = store.groups.get(s(d, "group_id"));
            String me = s(d, "user_id");
            if (g == null || !g.members.contains(me) || s(d, "msgtxt").trim().isEmpty()) return;
            Store.Message m = store.addMessage("g" + g.id, me, null, s(d, "msgtxt"), type(d));
            for (SocketIOClient c : clientsIn("g" + g.id)) {
                // Membership is checked again for each socket, so a socket whose user is no longer
                // in the group gets nothing.
                if (g.members.contains(userOf.get(c.getSessionId()))) {
                    send(c, "getGroupSingleMessage", store.groupMessageJson(m, userOf.get(c.getSessionId())));
                }
            }
        });
        on("deleteGroupMessage", (client, d) -> delete(client, d, true));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    private interface Handler {
        void handle(SocketIOClient client, JsonObject data);
    }

    private void on(String event, Handler handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            // The raw payload goes through a Gson tree; a payload that is not a JSON object, such
            // as a plain string, throws at getAsJsonObject and the event is not handled.
            synchronized (store) {
                handler.handle(client, new Gson().toJsonTree(data).getAsJsonObject());
            }
        });
    }

    private static String s(JsonObject o, String key) {
        // Missing keys and JSON nulls both read as "", so handlers compare against empty text
        // rather than null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String type(JsonObject d) {
        // Any msgType other than "image", including none, is stored as "text".
        return s(d, "msgType").equals("image") ? "image" : "text";
    }

    private void bind(SocketIOClient client, String user) {
        // Binding again replaces the socket's user; store.online is only added to here.
        userOf.put(client.getSessionId(), user);
        store.online.add(user);
    }

    private void send(SocketIOClient client, String event, JsonObject payload) {
        // The JsonObject becomes a plain Map so the library serialises ordinary JSON; Gson reads
        // numbers into such a Map as doubles, so 5 is sent as 5.0.
        client.sendEvent(event, new Gson().fromJson(payload, Map.class));
    }

    private static JsonObject messages(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("messages", a);
        return o;
    }

    private List<SocketIOClient> clientsOf(String user) {
        List<SocketIOClient> out = new ArrayList<>();
        // A linear scan over every connected client; a user may have several sockets.
        for (SocketIOClient c : server.getAllClients()) {
            if (user.equals(userOf.get(c.getSessionId()))) out.add(c);
        }
        return out;
    }

    private List<SocketIOClient> clientsIn(String room) {
        List<SocketIOClient> out = new ArrayList<>();
        for (SocketIOClient c : server.getAllClients()) {
            if (room.equals(roomOf.get(c.getSessionId()))) out.add(c);
        }
        return out;
    }

    /** Marks the message seen and tells its sender. */
    private void seen(Store.Message m) {
        m.seen = true;
        JsonObject reply = new JsonObject();
        reply.addProperty("message_id", m.id);
        // Every socket of the sender is told, whichever room it has open.
        for (SocketIOClient c : clientsOf(m.senderId)) send(c, "seenMessage", reply);
    }

    private void sendChatUsers(String user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", user);
        reply.add("users", store.chatList(user));
        for (SocketIOClient c : clientsOf(user)) send(c, "chatUsers", reply);
    }

    /** Only the sender may delete a message; everyone shown the room hears of it. */
    private void delete(SocketIOClient client, JsonObject d, boolean group) {
        Store.Message m = store.message(s(d, "message_id"));
        // For a group delete with room_id "7", only a message in room "g7" matches; a pair delete
        // refuses any message whose room starts with "g".
        boolean deleted = m != null && m.senderId.equals(userOf.get(client.getSessionId()))
                && (group ? m.roomId.equals("g" + s(d, "room_id")) : !m.roomId.startsWith("g"));
        JsonObject reply = new JsonObject();
        reply.addProperty("deleted", deleted);
        reply.addProperty("message_id", s(d, "message_id"));
        if (!deleted) {
            // A refused delete is answered only to the requester, with deleted false.
            send(client, "deleteConfirmation", reply);
            return;
        }
        store.messages.remove(m);
        Set<SocketIOClient> targets = new java.util.HashSet<>(clientsIn(m.roomId));
        // The requester is always told even if it never loaded the room; the set keeps it from
        // being sent twice when it has.
        targets.add(client);
        for (SocketIOClient c : targets) send(c, "deleteConfirmation", reply);
    }
}
