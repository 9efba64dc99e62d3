/*
 * Only msg and error are read from this reply; Gson ignores any other keys in it.
 */
package com.valrolor.model.Response.unreadCounts;

import com.google.gson.annotations.SerializedName;

public class ResponseUnreadCounts{

	@SerializedName("msg")
	private String msg;

	@SerializedName("error")
	private Boolean error;

	public String getMsg(){
		return msg;
	}

	public boolean isError(){
		return error;
	}
}
