/*
 * Gives Gson a place to put the chat room id from an answer's room_id field.
 */
package com.valrolor.socket;

import com.google.gson.annotations.SerializedName;

public class ResponseGetChatRoom {

    @SerializedName("room_id")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
