/*
 * Holds one entry of the posts list in the profile Data, filled by Gson through the
 * @SerializedName keys. Unlike the liked, shared and commented item classes, it also has setters,
 * so the feed can change the pinned value, like count, like state and follow state in place. No
 * method keeps these values in step with each other, so callers must update likes and isLiked
 * together themselves.
 */
package com.valrolor.model.Response.NewMainProfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsItem{

	@SerializedName("duration")
	private String duration;

	@SerializedName("post_id")
	private String postId;

	@SerializedName("user_id")
	private String userId;

	/**
	 * Declared as Object, so Gson stores whatever JSON type arrives: a String, a Double, a map or
	 * null.
	 */
	@SerializedName("shared_on")
	private Object sharedOn;

	@SerializedName("likes")
	private Integer likes;

	@SerializedName("user")
	private String user;

	@SerializedName("designation")
	private String designation;

	@SerializedName("post_type")
	private String postType;

	@SerializedName("images")
	private List<String> images;

	@SerializedName("shared_by")
	private Object sharedBy;

	@SerializedName("shares")
	private Integer shares;

	@SerializedName("pinned")
	private String pinned;

	/**
	 * The view count stays text; a value such as "7" must be parsed before it can be compared
	 * numerically.
	 */
	@SerializedName("view_count")
	private String viewCount;

	@SerializedName("reposts")
	private String reposts;

	@SerializedName("added_on")
	private String addedOn;

	@SerializedName("edited")
	private String edited;

	@SerializedName("description")
	private String description;

	@SerializedName("user_image")
	private String userImage;

	@SerializedName("is_liked")
	private Boolean isLiked;

	@SerializedName("is_following")
	private Boolean isFollowing;

	@SerializedName("shared_by_name")
	private String sharedByName;

	@SerializedName("parent_post")
	private ParentPost parentPost;

	@SerializedName("comments")
	private Integer comments;


	/**
	 * The feed changes pinned, likes, is_liked and is_following in memory after parsing; every other
	 * field keeps its parsed value.
	 */
	public void setPinned(String pinned) {
		this.pinned = pinned;
	}

	/**
	 * This only replaces the count. A like toggle that calls setLiked(true) must also set likes,
	 * for example from 4 to 5, or the two values disagree.
	 */
	public void setLikes(Integer likes) {
		this.likes = likes;
	}

	/**
	 * This writes the isLiked field. Passing null here makes a later isIsLiked call throw on
	 * unboxing.
	 */
	public void setLiked(Boolean liked) {
		this.isLiked = liked;
	}

	/**
	 * Same rule as setLiked: a null passed here makes isIsFollowing throw NullPointerException.
	 */
	public void setFollowing(Boolean following) {
		this.isFollowing = following;
	}

	public List<String> getImages(){
		return images;
	}

	public String getPinned() {
		return pinned;
	}

	public Object getSharedOn(){
		return sharedOn;
	}

	public Integer getComments(){
		return comments;
	}

	public String getUserImage(){
		return userImage;
	}

	public String getEdited() {
		return edited;
	}

	public String getDescription(){
		return description;
	}

	public Object getSharedBy(){
		return sharedBy;
	}

	public String getSharedByName(){
		return sharedByName;
	}

	public String getDuration() {
		return duration;
	}

	public Integer getShares(){
		return shares;
	}

	public String getPostId() {
		return postId;
	}

	public ParentPost getParentPost(){
		return parentPost;
	}

	public String getUserId() {
		return userId;
	}

	public String getPostType() {
		return postType;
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

	/**
	 * Unboxes the Boolean, so either is_following must be present in the JSON or setFollowing must
	 * have stored a non-null value.
	 */
	public boolean isIsFollowing(){
		return isFollowing;
	}

	public String getReposts() {
		return reposts;
	}

	public String getViewCount() {
		return viewCount;
	}

	public Integer getLikes(){
		return likes;
	}

	/**
	 * Unboxes isLiked, so it needs either the parsed is_liked key or a non-null value from
	 * setLiked.
	 */
	public boolean isIsLiked(){
		return isLiked;
	}
}
