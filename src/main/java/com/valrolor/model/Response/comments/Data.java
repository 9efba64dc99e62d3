/*
 * Holds one page of post comments plus next_page and total_pages. Each field is null when its key
 * is absent, so check for null before reading the list or unboxing the numbers.
 */
package com.valrolor.model.Response.comments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("next_page")
	private Integer nextPage;

	@SerializedName("comments")
	private List<CommentsItem> comments;

	@SerializedName("total_pages")
	private Integer totalPages;

	public Integer getNextPage(){
		return nextPage;
	}

	public List<CommentsItem> getComments(){
		return comments;
	}

	public Integer getTotalPages(){
		return totalPages;
	}
}
