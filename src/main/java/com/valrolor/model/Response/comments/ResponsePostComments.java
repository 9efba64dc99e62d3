/*
 * Top level of the post-comments reply; getData gives the comments page with its paging numbers.
 */
package com.valrolor.model.Response.comments;

import com.google.gson.annotations.SerializedName;

public class ResponsePostComments{

	@SerializedName("msg")
	private String msg;

	@SerializedName("data")
	private Data data;

	@SerializedName("error")
	private Boolean error;

	public String getMsg(){
		return msg;
	}

	public Data getData(){
		return data;
	}

	/**
	 * Unboxes error, and so throws NullPointerException if the key was absent.
	 */
	public boolean isError(){
		return error;
	}
}
