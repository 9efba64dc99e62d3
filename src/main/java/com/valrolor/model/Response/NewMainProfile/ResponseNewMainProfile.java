/*
 * Top-level Gson envelope for the profile response, holding the msg text, the error flag and the
 * Data payload.
 */
package com.valrolor.model.Response.NewMainProfile;

import com.google.gson.annotations.SerializedName;

public class ResponseNewMainProfile{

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
	 * Unboxes error, so a response without an error key throws NullPointerException here.
	 */
	public boolean isError(){
		return error;
	}
}
