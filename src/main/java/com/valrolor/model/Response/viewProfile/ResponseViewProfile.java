/*
 * Holds a reply's error flag and profile data. isError throws when the "error" key is absent.
 */
package com.valrolor.model.Response.viewProfile;

import com.google.gson.annotations.SerializedName;

public class ResponseViewProfile{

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
