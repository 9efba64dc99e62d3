/*
 * Holds the image string the upload reply returns under "image".
 */
package com.valrolor.model.Response.uploadChatImage;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("image")
	private String image;

	public String getImage(){
		return image;
	}
}
