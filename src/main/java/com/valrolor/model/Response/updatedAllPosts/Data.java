/*
 * Wraps the posts array; getPosts returns null when that key is missing.
 */
package com.valrolor.model.Response.updatedAllPosts;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("posts")
	private List<PostsItem> posts;

	public List<PostsItem> getPosts(){
		return posts;
	}
}
