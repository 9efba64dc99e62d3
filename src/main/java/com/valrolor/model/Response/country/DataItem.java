/*
 * Holds one country entry: id, name, flag and std_code. All are declared as strings, so an id or
 * code sent as a JSON number arrives as its text, and a missing key gives null.
 */
package com.valrolor.model.Response.country;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("flag")
	private String flag;

	@SerializedName("std_code")
	private String stdCode;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	public String getFlag(){
		return flag;
	}

	public String getStdCode(){
		return stdCode;
	}

	public String getName(){
		return name;
	}

	public String getId(){
		return id;
	}
}
