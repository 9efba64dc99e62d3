package com.valrolor.model.Response.singlePostData;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.valrolor.model.Response.NewMainProfile.PostsItem;
import com.valrolor.model.Response.comments.CommentsItem;

/**
 * One post with the keys of a feed post, and its comments.
 */
public class Data extends PostsItem{

	@SerializedName("comments_view")
	private List<CommentsItem> commentsView;

	public List<CommentsItem> getCommentsView(){
		return commentsView;
	}
}
