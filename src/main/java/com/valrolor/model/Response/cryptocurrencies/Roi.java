/*
 * Holds the roi object nested in a coin entry: times, percentage and currency. Each is a String,
 * so numeric JSON values arrive as their text.
 */
package com.valrolor.model.Response.cryptocurrencies;

import com.google.gson.annotations.SerializedName;

public class Roi{

	@SerializedName("times")
	private String times;

	@SerializedName("percentage")
	private String percentage;

	@SerializedName("currency")
	private String currency;

	public String getTimes(){
		return times;
	}

	public String getPercentage(){
		return percentage;
	}

	public String getCurrency(){
		return currency;
	}
}
