/*
 * Builds JSON payloads for socket requests, with one static factory per request kind and no shared
 * state between them. Each factory fills a fresh org.json JSONObject with its arguments under
 * fixed key names and returns it, never null. An exception thrown while filling is printed and
 * swallowed, so the caller gets the object with whatever keys were already put. Passing null as a
 * value to org.json's put removes that key, so a null argument leaves its key out of the payload.
 */
package com.valrolor.socket;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmitJsonCreator
{

    /**
     * Sends only the message's id and its lat/lon coordinates, not its text or participants.
     */
    public static JSONObject createEmitSendMessage (Message message){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", message.getId());
            jsonObject.put("lat", message.getLat());
            jsonObject.put("lon", message.getLon());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Wraps the user id under the user_id key.
     */
    public static JSONObject createEmitGetUsers(String senderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", senderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Note the argument order: the receiver comes first but is stored under receiver_id, and the
     * sender under sender_id.
     */
    public static JSONObject createOpenChatBox (String receiverId,  String senderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sender_id", senderId);
            jsonObject.put("receiver_id", receiverId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The text and its type go under msgtxt and msgType, while the ids use the snake_case keys
     * room_id, sender and receiver.
     */
    public static JSONObject sendMessage(String room_id, String sender, String receiver,
                                         String messageText, String messageTypeText) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("room_id", room_id);
            jsonObject.put("sender", sender);
            jsonObject.put("receiver", receiver);
            jsonObject.put("msgtxt", messageText);
            jsonObject.put("msgType", messageTypeText);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject deleteMessage(String roomId, String messageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", roomId);
            jsonObject.put("message_id", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Builds the same room_id/message_id shape as deleteMessage and readMessage; only the event
     * name used when emitting tells them apart.
     */
    public static JSONObject deleteGroupMessage(String roomId, String messageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", roomId);
            jsonObject.put("message_id", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject readMessage(String roomId, String messageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", roomId);
            jsonObject.put("message_id", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getLastThirtyMessages(String roomId, String sender, String receiver) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", roomId);
            jsonObject.put("sender", sender);
            jsonObject.put("receiver", receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The sender argument is stored under user_id and the group argument under group_id.
     */
    public static JSONObject openGroupChatBox(String sender, String group) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", sender);
            jsonObject.put("group_id", group);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Page is stored as a JSON number, not a string; for example, page 2 yields
     * {"user_id":…,"group_id":…,"page":2}.
     */
    public static JSONObject getGroupMessagePageWise(String userId, String groupId, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("group_id", groupId);
            jsonObject.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject sendGroupMessage(String userId, String groupId, String messageText, String messageTypeText) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("group_id", groupId);
            jsonObject.put("msgtxt", messageText);
            jsonObject.put("msgType", messageTypeText);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

        /**
         * Copies each id into a JSONArray in list order, so ["a","b"] becomes messageIDs
         * ["a","b"], and an empty list gives an empty array. A null list throws
         * NullPointerException, which the JSONException catch does not handle.
         */
        public static JSONObject createEmitOpenMessage(List<String> messagesList, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String messageId : messagesList) {
                jsonArray.put(messageId);
            }
            jsonObject.put("messageIDs", jsonArray);
            jsonObject.put("userID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses the camelCase keys userID and messageID, unlike the room_id/message_id keys of
     * deleteMessage.
     */
    public static JSONObject createEmitDeleteMessage(String userId, String messageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", userId);
            jsonObject.put("messageID", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
