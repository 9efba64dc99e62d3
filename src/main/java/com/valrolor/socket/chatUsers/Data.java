/*
 * Gson-mapped page of a chat list: the conversation entries for one page, plus the next page
 * number and the total page count.
 */
package com.valrolor.socket.chatUsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("next_page")
	private Integer nextPage;

	@SerializedName("messages")
	private List<MessagesItem> messages;

	@SerializedName("total_pages")
	private Integer totalPages;

	public Integer getNextPage(){
		return nextPage;
	}

	public List<MessagesItem> getMessages(){
		return messages;
	}

	public Integer getTotalPages(){
		return totalPages;
	}
}
