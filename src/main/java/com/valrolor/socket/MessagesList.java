/*
 * Gson target for the sendLastThirtyMessages payload; the JSON array under "messages" becomes a
 * list of MessagesItem.
 */
package com.valrolor.socket;

import com.valrolor.socket.chatUsers.MessagesItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesList {

    @SerializedName("messages")
    private List<MessagesItem> messages;

    public List<MessagesItem> getMessages() {
        return messages;
    }
}
