/*
 * Holds one daily task entry: its type, title and heading, the coin amount as text, the user it
 * belongs to, and whether a claim is offered.
 */
package com.valrolor.model.Response.dailyTask;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("coins")
	private String coins;

	/**
	 * Primitive boolean, so a missing claim_button key leaves it false rather than null, and
	 * isClaimButton cannot throw on unboxing.
	 */
	@SerializedName("claim_button")
	private boolean claimButton;

	@SerializedName("title")
	private String title;

	@SerializedName("heading")
	private String heading;

	@SerializedName("type")
	private String type;

	@SerializedName("user_id")
	private String userId;

	public boolean isClaimButton(){
		return claimButton;
	}

	public String getHeading(){
		return heading;
	}

	public String getUserId(){
		return userId;
	}

	/**
	 * The coin amount is text, so it must be parsed before it is added to a balance.
	 */
	public String getCoins(){
		return coins;
	}

	public String getTitle(){
		return title;
	}

	public String getType(){
		return type;
	}
}
