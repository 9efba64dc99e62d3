/*
 * Holds the vote counts of one news result: one Integer per kind of reaction plus a comments
 * count. Each stays null rather than zero when its key is missing. Any sum or comparison must
 * therefore check for null before unboxing, or it throws NullPointerException.
 */
package com.valrolor.model.Response.cryptoNews;

import com.google.gson.annotations.SerializedName;

public class Votes{

	@SerializedName("important")
	private Integer important;

	@SerializedName("toxic")
	private Integer toxic;

	@SerializedName("negative")
	private Integer negative;

	@SerializedName("comments")
	private Integer comments;

	@SerializedName("saved")
	private Integer saved;

	@SerializedName("lol")
	private Integer lol;

	@SerializedName("positive")
	private Integer positive;

	@SerializedName("disliked")
	private Integer disliked;

	@SerializedName("liked")
	private Integer liked;

	public Integer getImportant(){
		return important;
	}

	public Integer getToxic(){
		return toxic;
	}

	public Integer getNegative(){
		return negative;
	}

	public Integer getComments(){
		return comments;
	}

	public Integer getSaved(){
		return saved;
	}

	public Integer getLol(){
		return lol;
	}

	public Integer getPositive(){
		return positive;
	}

	public Integer getDisliked(){
		return disliked;
	}

	public Integer getLiked(){
		return liked;
	}
}
