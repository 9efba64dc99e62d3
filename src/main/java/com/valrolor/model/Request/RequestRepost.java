/*
 * Repost request body with four string fields, written by Gson under the keys shown. Fields left
 * unset stay null and are omitted by a default Gson.
 */
package com.valrolor.model.Request;

import com.google.gson.annotations.SerializedName;

public class RequestRepost{

	@SerializedName("post_id")
	private String postId;

	@SerializedName("post_author")
	private String postAuthor;

	@SerializedName("text")
	private String text;

	@SerializedName("user_id")
	private String userId;

	public void setPostId(String postId){
		this.postId = postId;
	}

	public void setPostAuthor(String postAuthor){
		this.postAuthor = postAuthor;
	}

	public void setText(String text){
		this.text = text;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}
}
