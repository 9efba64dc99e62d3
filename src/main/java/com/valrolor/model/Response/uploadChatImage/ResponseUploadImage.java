/*
 * Holds an upload reply's msg, error flag and data. isError unboxes error, so a reply without that
 * key throws NullPointerException.
 */
package com.valrolor.model.Response.uploadChatImage;

import com.google.gson.annotations.SerializedName;

public class ResponseUploadImage{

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
