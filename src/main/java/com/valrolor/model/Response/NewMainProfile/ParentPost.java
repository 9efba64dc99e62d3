/*
 * Holds the original post embedded under parent_post in a post item. It carries only identity,
 * author, text, images and timestamps. Gson skips any JSON key here without a matching field, such
 * as counts or like flags. All of its getters return wrapper or reference types, so a missing key
 * simply comes back as null.
 */
package com.valrolor.model.Response.NewMainProfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentPost{

	@SerializedName("duration")
	private String duration;

	@SerializedName("post_id")
	private String postId;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("user")
	private String user;

	@SerializedName("designation")
	private String designation;

	/**
	 * The images list is null when the key is absent, not an empty list.
	 */
	@SerializedName("images")
	private List<String> images;

	/**
	 * pinned is kept as a String, not a boolean, so callers compare its text value.
	 */
	@SerializedName("pinned")
	private String pinned;

	@SerializedName("edited")
	private String edited;

	@SerializedName("description")
	private String description;

	@SerializedName("user_image")
	private String userImage;

	@SerializedName("added_on")
	private String addedOn;

	public String getDuration() {
		return duration;
	}

	public List<String> getImages(){
		return images;
	}

	public String getPinned() {
		return pinned;
	}

	public String getPostId() {
		return postId;
	}

	public String getUserImage(){
		return userImage;
	}

	public String getUserId() {
		return userId;
	}

	public String getEdited() {
		return edited;
	}

	public String getDescription(){
		return description;
	}

	public String getDesignation() {
		return designation;
	}

	public String getUser() {
		return user;
	}

	public String getAddedOn() {
		return addedOn;
	}
}
