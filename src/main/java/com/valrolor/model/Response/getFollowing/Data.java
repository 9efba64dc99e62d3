/*
 * One page of the following list as parsed by Gson: the FollowingItem entries plus next_page and
 * total_pages counters, both kept as nullable Integers.
 */
package com.valrolor.model.Response.getFollowing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("next_page")
	private Integer nextPage;

	@SerializedName("following")
	private List<FollowingItem> following;

	@SerializedName("total_pages")
	private Integer totalPages;

	public Integer getNextPage(){
		return nextPage;
	}

	public List<FollowingItem> getFollowing(){
		return following;
	}

	public Integer getTotalPages(){
		return totalPages;
	}
}
