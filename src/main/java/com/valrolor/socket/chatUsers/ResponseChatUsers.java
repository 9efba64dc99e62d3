/*
 * Top-level Gson envelope for the chat list call: a server message, an error flag, and the paged
 * Data holding the conversations.
 */
package com.valrolor.socket.chatUsers;

import com.google.gson.annotations.SerializedName;

public class ResponseChatUsers {

	@SerializedName("data")
	private Data data;

	@SerializedName("msg")
	private String msg;

	@SerializedName("error")
	private Boolean error;


	public String getMsg(){
		return msg;
	}

	public Data getData(){
		return data;
	}
	public boolean isError(){
		return error;
	}
}
