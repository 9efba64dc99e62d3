/*
 * Gson envelope holding a user id and a list of users, each parsed with the chat list's
 * MessagesItem shape.
 */
package com.valrolor.socket.users;

import com.valrolor.socket.chatUsers.MessagesItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUsers {

	@SerializedName("user_id")
	private String userId;

	@SerializedName("users")
	private List<MessagesItem> users;


   public String getUserId(){
		return userId;
	}

	public List<MessagesItem> getUsers() {
		return users;
	}
}
