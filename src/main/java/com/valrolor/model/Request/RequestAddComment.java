/*
 * Comment request body whose four string fields Gson writes under the keys shown. A setter that is
 * never called leaves its field null, and a default Gson leaves null fields out of the JSON.
 */
package com.valrolor.model.Request;

import com.google.gson.annotations.SerializedName;

public class RequestAddComment{

	@SerializedName("comment_text")
	private String commentText;

	@SerializedName("post_id")
	private String postId;

	@SerializedName("type")
	private String type;

	@SerializedName("user_id")
	private String userId;

	public void setCommentText(String commentText){
		this.commentText = commentText;
	}

	public void setPostId(String postId){
		this.postId = postId;
	}

	public void setType(String type){
		this.type = type;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}
}
