/*
 * Holds the single "content" string from a reply's data object.
 */
package com.valrolor.model.Response.otherContent;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("content")
	private String content;

	public String getContent(){
		return content;
	}
}
