/*
 * Holds a reply's msg, error flag and list of found users. isError unboxes error, so a reply
 * without that key throws NullPointerException.
 */
package com.valrolor.model.Response.searchUsers;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseSearchUsers{

	@SerializedName("msg")
	private String msg;

	@SerializedName("error")
	private Boolean error;

	@SerializedName("data")
	private List<DatasItem> data;

	public String getMsg(){
		return msg;
	}

	public boolean isError(){
		return error;
	}

	public List<DatasItem> getData(){
		return data;
	}
}
