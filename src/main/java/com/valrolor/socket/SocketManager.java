/*
 * Keeps one Socket.IO client connection, reached through the lazily created shared instance from
 * getInstance, and forwards server events to one registered SocketManagerListener. connectToSocket
 * tears down any earlier socket, opens a new one and registers a handler for each incoming event.
 * Each handler logs its payload, parses args[0] with Gson into a response model and calls the
 * matching listener method only if a listener is set. Events that arrive with no listener are
 * parsed and then dropped, so setListener belongs before connecting. emitMessage sends outgoing
 * JSON only while a socket exists, and closeAndDisconnectSocket clears both the socket and the
 * listener.
 */
package com.valrolor.socket;

import android.content.Context;
import android.util.Log;

import com.valrolor.common.LoggerUtil;
import com.valrolor.socket.chatUsers.MessagesItem;
import com.valrolor.socket.groupMessages.MessagesItemGroup;
import com.valrolor.socket.groupMessages.ResponseGroupMessage;
import com.valrolor.socket.users.ResponseUsers;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class SocketManager {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static SocketManager socketManager;
    private Socket mSocket;
    /**
     * Receives every parsed event; while it is null, the handlers discard what they parse.
     */
    private SocketManagerListener mListener;

    public static SocketManager getInstance() {
        if (socketManager == null) {
            socketManager = new SocketManager();
        }
        return socketManager;
    }

    /**
     * Replaces any earlier listener, because only one is held at a time.
     */
    public void setListener(SocketManagerListener callBack) {
        mListener = callBack;
    }

    public void connectToSocket(Context context) {
        Log.e("LOG", "Connecting to socket");
        // Closes and discards an existing socket so that a repeated call does not leave two
        // connections delivering the same events.
        if (mSocket != null) {
            mSocket.close();
            mSocket.disconnect();
            mSocket = null;
        }

        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.transports = new String[]{"websocket"};

            // The valrolor.SOCKET_URL system property, when set, overrides the built-in address; a
            // malformed address raises URISyntaxException, which the outer catch handles.
            mSocket = IO.socket(System.getProperty("valrolor.SOCKET_URL", Const.Socket.SOCKET_URL));
            mSocket.connect();

            if (mSocket != null) {
                // Only the connect event reaches onConnect; the three failure events below all
                // lead to onSocketFailed through socketFailedDialog.
                mSocket.on(Socket.EVENT_CONNECT, args -> {
                    if (mListener != null) {
                        mListener.onConnect(); // Notify the listener when connected
                    }
                });
            }

            mSocket.on(Socket.EVENT_CONNECT_ERROR, args -> {
                socketFailedDialog();
            });

            mSocket.on(Socket.EVENT_ERROR, args -> {
                socketFailedDialog();
            });

            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, args -> {
                socketFailedDialog();
            });

            /*
             *
             * Get Message from Server
             *
             * */
            mSocket.on(Const.getMessage, args -> {
                LoggerUtil.logItem("getMessage : " + args[0].toString());
                // Each handler creates its own Gson. Parse failures, including payloads that do
                // not match the model, are printed and the listener is not called.
                Gson gson = new Gson();
                try {
                    // The payload is turned back into a JSON string with toString and parsed as a
                    // single MessagesItem, so each event carries one message.
                    MessagesItem responseMessage = gson.fromJson(args[0].toString(), MessagesItem.class);
                    if (mListener != null)
                        mListener.getChatMessage(responseMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            /*
             *
             * delete Message Confirmation from Server
             *
             * */
            mSocket.on(Const.deleteConfirmation, args -> {
                LoggerUtil.logItem("deleteConfirmation : " + args[0].toString());
                Gson gson = new Gson();
                try {
                    // Yields the deleted flag and the message id, which getDeletedMessage receives
                    // unchecked.
                    ResponseDeletedMessage responseDeletedMessage = gson.fromJson(args[0].toString(), ResponseDeletedMessage.class);
                    if (mListener != null)
                        mListener.getDeletedMessage(responseDeletedMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            /*
             *
             * Get Latest Thirty Messages between two user
             *
             * */
            mSocket.on(Const.sendLastThirtyMessages, args -> {
                LoggerUtil.logItem("sendLastThirtyMessages : " + args[0].toString());
                Gson gson = new Gson();
                try {
                    // The payload must be an object such as {"messages":[…]}; a bare array fails
                    // to parse, and nothing is delivered.
                    MessagesList messagesData = gson.fromJson(args[0].toString(), MessagesList.class);
                    if (mListener != null)
                        mListener.sendLastThirtyMessages(messagesData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            /*
             *
             * Seen Messages
             *
             * */
            mSocket.on(Const.seenMessage, args -> {
                LoggerUtil.logItem("seenMessage : " + args[0].toString());
                Gson gson = new Gson();
                try {
                    // Only message_id is read from the seen payload.
                    ResponseSeenMessage responseSeenMessage = gson.fromJson(args[0].toString(), ResponseSeenMessage.class);
                    if (mListener != null)
                        mListener.getSeenMessage(responseSeenMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            /*
             *
             * chatUsers Easily get user chat
             *
             * */

            mSocket.on(Const.chatUsers, args -> {
                LoggerUtil.logItem("chatUsers : " + args[0]);
                Gson gson = new Gson();

                try {
                    // The chat user list is parsed into ResponseUsers and handed to
                    // onChatUsersReceived.
                    ResponseUsers responseUsers = gson.fromJson(args[0].toString(), ResponseUsers.class);
                    if (mListener != null)
                        mListener.onChatUsersReceived(responseUsers);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            /*
             *
             * Get Room ID BEtween two User
             *
             * */
            mSocket.on(Const.getRoomId, args -> {
                LoggerUtil.logItem("getRoomId : " + args[0]);
                Gson gson = new Gson();
                try {
                    ResponseGetChatRoom chatRoom = gson.fromJson(args[0].toString(), ResponseGetChatRoom.class);
                    if (mListener != null)
                        mListener.getRoomId(chatRoom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            /*
             *
             * show Group Messages
             *
             * */
            mSocket.on(Const.showGroupMessages, args -> {
                LoggerUtil.logItem("showGroupMessages : " + args[0]);
                Gson gson = new Gson();
                try {
                    // A page of group messages arrives as one ResponseGroupMessage, separate from
                    // the single-message event below.
                    ResponseGroupMessage responseGroupMessage = gson.fromJson(args[0].toString(), ResponseGroupMessage.class);
                    if (mListener != null)
                        mListener.getGroupMessages(responseGroupMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            /*
             *
             * Single Group Message
             *
             * */
            mSocket.on(Const.getGroupSingleMessage, args -> {
                LoggerUtil.logItem("getGroupSingleMessage : " + args[0]);
                Gson gson = new Gson();
                try {
                    // A single new group message is parsed as a MessagesItemGroup rather than a
                    // full page.
                    MessagesItemGroup messagesItemGroup = gson.fromJson(args[0].toString(), MessagesItemGroup.class);
                    if (mListener != null)
                        mListener.getGroupSingleMessage(messagesItemGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            /*
             *
             * Group member Counts
             *
             * */
            mSocket.on(Const.groupUserCount, args -> {
                LoggerUtil.logItem("groupUserCount : " + args[0]);
                Gson gson = new Gson();
                try {
                    // The member count stays a String, exactly as ResponseMemberCount declares it.
                    ResponseMemberCount responseMemberCount = gson.fromJson(args[0].toString(), ResponseMemberCount.class);
                    if (mListener != null)
                        mListener.groupUserCount(responseMemberCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (NullPointerException | URISyntaxException e) {
            // Reached when the address cannot be parsed or a null is hit during setup; the
            // listener then hears onSocketFailed, just as it does for runtime connection errors.
            e.printStackTrace();
            socketFailedDialog();
        }
    }

    /**
     * Shared by the three error handlers and connectToSocket's catch; it does nothing when no
     * listener is set.
     */
    protected void socketFailedDialog() {
        if (mListener != null) mListener.onSocketFailed();
    }

    /**
     * Drops the payload silently when no socket exists; it does not check connected(), so emits on
     * a disconnected socket are left to the client library.
     */
    public void emitMessage(String event, final JSONObject message) {
        if (mSocket != null) {
            mSocket.emit(event, message);
            Log.e("OUTPUT _ SEND", message.toString());
        }
    }

    /**
     * Also clears the listener, so setListener must be called again after reconnecting. When there
     * is no socket, nothing happens and the listener is kept.
     */
    public void closeAndDisconnectSocket() {
        if (mSocket != null) {
            Log.e("LOG", "Closing socket");
            mSocket.close();
            mSocket.disconnect();
            mSocket = null;
            mListener = null;
        }
    }

    /**
     * Reconnects when there is no socket or the socket reports it is not connected; a socket that
     * is already connected is left untouched.
     */
    public void tryToReconnect(Context context) {
        Log.e("LOG", "Check for socket reconnect");
        if (mSocket != null) {
            if (!mSocket.connected()) {
                connectToSocket(context);
            }

        } else {
            connectToSocket(context);
        }
    }

    /**
     * Returns false when no socket exists (never created or already closed), otherwise the
     * client's own connected state.
     */
    public boolean isSocketConnect() {

        if (mSocket == null) {
            return false;
        }

        return mSocket.connected();
    }

}
