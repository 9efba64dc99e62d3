/*
 * Holds a reply's error flag and one post. isError throws when the "error" key is absent.
 */
package com.valrolor.model.Response.singlePostData;

import com.google.gson.annotations.SerializedName;

public class ResponseSinglePost{

	@SerializedName("error")
	private Boolean error;

	@SerializedName("data")
	private Data data;

	public boolean isError(){
		return error;
	}

	public Data getData(){
		return data;
	}
}
