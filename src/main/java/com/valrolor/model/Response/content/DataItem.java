/*
 * Holds one question and answer pair read by Gson from the question and answer keys; either is
 * null if its key is missing.
 */
package com.valrolor.model.Response.content;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("answer")
	private String answer;

	@SerializedName("question")
	private String question;

	public String getQuestion(){
		return question;
	}

	public String getAnswer(){
		return answer;
	}
}
