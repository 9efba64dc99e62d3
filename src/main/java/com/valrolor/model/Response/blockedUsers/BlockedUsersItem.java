/*
 * Holds one blocked account from a blocked-users reply. Gson fills each field from the JSON key in
 * its SerializedName annotation, and leaves a field null when that key is missing.
 */
package com.valrolor.model.Response.blockedUsers;

import com.google.gson.annotations.SerializedName;

public class BlockedUsersItem{

	@SerializedName("image")
	private String image;

	@SerializedName("is_follower")
	private Boolean isFollower;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("profile_hashtag")
	private String profileHashtag;

	@SerializedName("organization")
	private String organization;

	@SerializedName("is_following")
	private Boolean isFollowing;

	@SerializedName("name")
	private String name;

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
	 * Returns a primitive, so the Boolean is unboxed; if the reply has no is_following key, this
	 * call throws NullPointerException.
	 */
	public boolean isIsFollowing(){
		return isFollowing;
	}

	/**
	 * The same unboxing rule applies here to is_follower.
	 */
	public boolean isIsFollower(){
		return isFollower;
	}
}
