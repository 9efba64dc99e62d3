/*
 * One member of a group as parsed by Gson, carrying the user's id, name, organization, image,
 * profile hashtag and two follow flags, with getters only.
 */
package com.valrolor.model.Response.groupInfo;

import com.google.gson.annotations.SerializedName;

public class MembersItem {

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
	 * Unboxes the Boolean, so a reply missing is_following makes this throw NullPointerException;
	 * isIsFollower behaves the same.
	 */
	public boolean isIsFollowing() {
		return isFollowing;
	}

	public boolean isIsFollower() {
		return isFollower;
	}
}
