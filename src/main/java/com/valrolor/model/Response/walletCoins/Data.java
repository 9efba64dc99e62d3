/*
 * Both amounts are kept as the strings the server sends, so callers parse them if they need
 * numbers.
 */
package com.valrolor.model.Response.walletCoins;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("coins")
	private String coins;

	@SerializedName("gemein_tokens")
	private String gemeinTokens;

	public String getCoins(){
		return coins;
	}

	public String getGemeinTokens(){
		return gemeinTokens;
	}
}
