/*
 * Gson envelope whose only content is the list of group messages under the messages key.
 */
package com.valrolor.socket.groupMessages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGroupMessage {

	@SerializedName("messages")
	private List<MessagesItemGroup> messages;

	public List<MessagesItemGroup> getMessages(){
		return messages;
	}
}
