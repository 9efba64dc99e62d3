/*
 * One transaction row. coins and added_on stay exactly as the server formats them, so no number or
 * date parsing happens here.
 */
package com.valrolor.model.Response.walletTransactions;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	@SerializedName("coins")
	private String coins;

	@SerializedName("added_on")
	private String addedOn;

	public String getTitle(){
		return title;
	}

	public String getDescription(){
		return description;
	}

	public String getCoins(){
		return coins;
	}

	public String getAddedOn(){
		return addedOn;
	}
}
