/*
 * Holds the profile payload under the response's data key: personal fields plus four post lists.
 * The four lists are posts, liked_posts, shared_posts and commented_posts. Gson fills each list
 * with its own item class. These classes share the same keys but are separate types, so code that
 * handles one list cannot take items from another without converting them. Every count field here
 * is a String, not a number.
 */
package com.valrolor.model.Response.NewMainProfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("country_code")
	private String countryCode;

	/**
	 * Each list is null, not empty, when its key is missing, so callers should check for null
	 * before iterating.
	 */
	@SerializedName("posts")
	private List<PostsItem> posts;

	@SerializedName("gender")
	private String gender;

	/**
	 * followers and followings arrive as text, so "1200" stays a String and must be parsed before
	 * any comparison or arithmetic.
	 */
	@SerializedName("followings")
	private String followings;

	@SerializedName("profile_hashtag")
	private String profileHashtag;

	@SerializedName("dob")
	private String dob;

	@SerializedName("liked_posts")
	private List<LikedPostsItem> likedPosts;

	@SerializedName("shared_posts")
	private List<SharedPostsItem> sharedPosts;

	@SerializedName("organization")
	private String organization;

	@SerializedName("is_following")
	private Boolean isFollowing;

	@SerializedName("website")
	private String website;

	@SerializedName("phone")
	private String phone;

	@SerializedName("email")
	private String email;

	@SerializedName("designation")
	private String designation;

	@SerializedName("commented_posts")
	private List<CommentedPostsItem> commentedPosts;

	@SerializedName("followers")
	private String followers;

	@SerializedName("join_date")
	private String joinDate;

	@SerializedName("name")
	private String name;

	/**
	 * Gson binds by field, not by declaration order, so having this getter sit above the image
	 * field changes nothing.
	 */
	public String getImage() {
		return image;
	}

	@SerializedName("image")
	private String image;

	public String getWebsite() {
		return website;
	}

	public String getGender(){
		return gender;
	}

	public String getJoinDate() {
		return joinDate;
	}

	public List<PostsItem> getPosts() {
		return posts;
	}

	public List<CommentedPostsItem> getCommentedPosts() {
		return commentedPosts;
	}

	public String getProfileHashtag(){
		return profileHashtag;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public String getFollowers(){
		return followers;
	}

	public List<LikedPostsItem> getLikedPosts(){
		return likedPosts;
	}

	public String getPhone() {
		return phone;
	}

	public String getFollowings(){
		return followings;
	}

	public String getDob(){
		return dob;
	}

	public String getOrganization(){
		return organization;
	}

	public String getName(){
		return name;
	}

	public List<SharedPostsItem> getSharedPosts(){
		return sharedPosts;
	}

	public String getDesignation(){
		return designation;
	}

	/**
	 * Unboxes the Boolean, so a profile response without is_following throws NullPointerException
	 * here.
	 */
	public boolean isIsFollowing(){
		return isFollowing;
	}

	public String getEmail() {
		return email;
	}
}
