/*
 * Holds one comment on a post as Gson reads it: its id and text, the author's name, id and image,
 * and added_on and duration. All are kept as the text that was sent.
 */
package com.valrolor.model.Response.comments;

import com.google.gson.annotations.SerializedName;

public class CommentsItem{

	@SerializedName("added_on")
	private String addedOn;

	@SerializedName("comment")
	private String comment;

	/**
	 * Kept as a String, and nothing here parses it into a time, so callers get the value exactly
	 * as the reply gave it.
	 */
	@SerializedName("duration")
	private String duration;

	@SerializedName("comment_id")
	private String commentId;

	@SerializedName("posted_by")
	private String postedBy;

	@SerializedName("user_img")
	private String userImg;

	@SerializedName("user_id")
	private String userId;

	public String getDuration(){
		return duration;
	}

	public String getUserId(){
		return userId;
	}

	public String getPostedBy(){
		return postedBy;
	}

	public String getComment(){
		return comment;
	}

	public String getCommentId(){
		return commentId;
	}

	public String getUserImg(){
		return userImg;
	}

	public String getAddedOn(){
		return addedOn;
	}
}
