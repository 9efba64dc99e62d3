/*
 * One member entry as Gson reads it, using the same JSON keys as the following-list entries. It
 * adds a selection flag that carries no @SerializedName and starts false.
 */
package com.valrolor.model.Response.getMembers;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("is_follower")
	private Boolean isFollower;

	@SerializedName("organization")
	private String organization;

	@SerializedName("image")
	private String image;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("name")
	private String name;

	@SerializedName("is_following")
	private Boolean isFollowing;

	@SerializedName("profile_hashtag")
	private String profileHashtag;

	/**
	 * Gson builds the object through the implicit no-argument constructor, so this initializer
	 * runs and items start unselected unless the JSON carries an isSelected key.
	 */
	private boolean  isSelected=false;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getProfileHashtag(){
		return profileHashtag;
	}

	public String getImage(){
		return image;
	}

	public String getUserId(){
		return userId;
	}

	public String getOrganization(){
		return organization;
	}

	public String getName(){
		return name;
	}

	/**
	 * Unboxes isFollowing, so a missing is_following key leaves it null and this throws
	 * NullPointerException; isIsFollower does the same for is_follower.
	 */
	public boolean isIsFollowing() {
		return isFollowing;
	}

	public boolean isIsFollower() {
		return isFollower;
	}
}
