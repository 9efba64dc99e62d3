/*
 * Holds the default socket server address and the event name strings used by SocketManager; each
 * event constant's value is exactly its own field name.
 */
package com.valrolor.socket;

public class Const
{
    public static final class Socket
    {
        /**
         * Default server address; SocketManager.connectToSocket uses it only when the system
         * property valrolor.SOCKET_URL is not set.
         */
        public static final String SOCKET_URL = "https://chat-server.example:3000/";
    }

    /**
     * Of the event names below, SocketManager registers incoming handlers for getMessage,
     * deleteConfirmation, sendLastThirtyMessages, seenMessage, chatUsers, getRoomId,
     * showGroupMessages, getGroupSingleMessage and groupUserCount; the rest are only names here.
     */
    public static final String establishConnection = "establishConnection";
    public static final String showGroupMessages = "showGroupMessages";
    public static final String openChatBox = "openChatBox";
    public static final String sendMessage = "sendMessage";
    public static final String seenMessage = "seenMessage";
    public static final String deleteMessage = "deleteMessage";
    public static final String deleteGroupMessage = "deleteGroupMessage";
    public static final String readMessage = "readMessage";
    public static final String getLastThirtyMessages = "getLastThirtyMessages";
    public static final String openGroupChatBox = "openGroupChatBox";
    public static final String getGroupMessages = "getGroupMessages";
    public static final String sendGroupMessage = "sendGroupMessage";
    public static final String chatUsers = "chatUsers";
    public static final String getRoomId = "getRoomId";
    public static final String getMessage = "getMessage";
    public static final String deleteConfirmation = "deleteConfirmation";
    public static final String sendLastThirtyMessages = "sendLastThirtyMessages";
    public static final String getGroupSingleMessage = "getGroupSingleMessage";
    public static final String groupUserCount = "groupUserCount";
}
