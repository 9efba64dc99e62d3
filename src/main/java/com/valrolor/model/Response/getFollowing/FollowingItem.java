/*
 * One user entry in the following list, filled by Gson from snake_case JSON keys. Besides its
 * getters it has setters for the two relationship flags, so a caller can change the follow state
 * of a parsed entry in place.
 */
package com.valrolor.model.Response.getFollowing;

import com.google.gson.annotations.SerializedName;

public class FollowingItem {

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
	 * Both is* getters unbox their Boolean fields and throw NullPointerException if the JSON
	 * lacked the key.
	 */
	public boolean isIsFollowing() {
		return isFollowing;
	}

	public boolean isIsFollower() {
		return isFollower;
	}

	public void setFollowing(Boolean following) {
		isFollowing = following;
	}

	public void setFollower(Boolean follower) {
		isFollower = follower;
	}
}
