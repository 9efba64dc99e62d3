/*
 * Envelope for the login reply with msg, error and the user Data; isError throws
 * NullPointerException when error was absent.
 */
package com.valrolor.model.Response.login;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {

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
