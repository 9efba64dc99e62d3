/*
 * Wraps a blocked-users reply: msg, the error flag and the page held in data.
 */
package com.valrolor.model.Response.blockedUsers;

import com.google.gson.annotations.SerializedName;

public class ResponseBlockedUsers{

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
	 * Unboxes error, so it throws NullPointerException when the reply has no error key.
	 */
	public boolean isError(){
		return error;
	}
}
