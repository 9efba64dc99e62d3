/*
 * Envelope for a content reply with msg, an error flag and Data; isError unboxes error and throws
 * NullPointerException if the key was missing.
 */
package com.valrolor.model.Response.otherContent;

import com.google.gson.annotations.SerializedName;

public class ResponseContent {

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

	public boolean isError() {
		return error;
	}
}
