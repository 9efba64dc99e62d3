/*
 * Gson model of the seenMessage payload, holding only the id of the seen message.
 */
package com.valrolor.socket;

import com.google.gson.annotations.SerializedName;

public class ResponseSeenMessage {

    @SerializedName("message_id")
    private String messageId;

    public String getMessageId() {
        return messageId;
    }
}
