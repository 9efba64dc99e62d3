/*
 * Holds one page of blocked users with next_page and total_pages. Integer is used rather than int,
 * so a missing or null key stays null instead of becoming zero.
 */
package com.valrolor.model.Response.blockedUsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("next_page")
	private Integer nextPage;

	@SerializedName("blocked_users")
	private List<BlockedUsersItem> blockedUsers;

	@SerializedName("total_pages")
	private Integer totalPages;

	public Integer getNextPage(){
		return nextPage;
	}

	public List<BlockedUsersItem> getBlockedUsers(){
		return blockedUsers;
	}

	public Integer getTotalPages(){
		return totalPages;
	}
}
