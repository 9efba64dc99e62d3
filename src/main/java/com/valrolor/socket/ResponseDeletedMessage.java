/*
 * Gson model of the deleteConfirmation payload; isDeleted unboxes the Boolean, so a payload
 * without "deleted" makes it throw NullPointerException.
 */
package com.valrolor.socket;

import com.google.gson.annotations.SerializedName;

public class ResponseDeletedMessage {

//    {"deleted": true, message_id: 15}
    @SerializedName("deleted")
    private Boolean deleted;
    @SerializedName("message_id")
    private String messageId;

    public boolean isDeleted() {
        return deleted;
    }

    public String getMessageId() {
        return messageId;
    }
}
