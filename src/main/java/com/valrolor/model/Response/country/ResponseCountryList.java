/*
 * Holds a reply's error flag and data list. A missing "error" key makes isError throw on unboxing.
 */
package com.valrolor.model.Response.country;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseCountryList{

	@SerializedName("error")
	private Boolean error;

	@SerializedName("data")
	private List<DataItem> data;

	public boolean isError(){
		return error;
	}

	public List<DataItem> getData(){
		return data;
	}
}
