package com.valrolor.model.Response.signup;

import com.google.gson.annotations.SerializedName;
import com.valrolor.model.Response.login.Data;

/**
 * The data of a new account has the keys of a login.
 */
public class ResponseSignup{

	@SerializedName("msg")
	private String msg;

	@SerializedName("error")
	private Boolean error;

	@SerializedName("data")
	private Data data;

	public String getMsg(){
		return msg;
	}

	public boolean isError(){
		return error;
	}

	public Data getData(){
		return data;
	}
}
