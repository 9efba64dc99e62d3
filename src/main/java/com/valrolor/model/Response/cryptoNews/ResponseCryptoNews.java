/*
 * Holds count and results. Both are object types, so either is null when the reply lacks its key.
 */
package com.valrolor.model.Response.cryptoNews;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseCryptoNews{

	@SerializedName("count")
	private Integer count;

	@SerializedName("results")
	private List<ResultsItem> results;

	public Integer getCount(){
		return count;
	}

	public List<ResultsItem> getResults(){
		return results;
	}
}
