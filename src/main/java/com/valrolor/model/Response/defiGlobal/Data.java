/*
 * Holds global DeFi market figures that Gson fills from the inner "data" object of a reply. Each
 * snake_case JSON key maps onto a camelCase field through @SerializedName. Callers read the values
 * only through getters, since no setters exist.
 */
package com.valrolor.model.Response.defiGlobal;

import com.google.gson.annotations.SerializedName;

public class Data {

	/**
	 * All seven figures stay as the raw JSON strings, so any numeric use needs parsing by the
	 * caller.
	 */
	@SerializedName("defi_dominance")
	private String defiDominance;

	@SerializedName("defi_market_cap")
	private String defiMarketCap;

	@SerializedName("defi_to_eth_ratio")
	private String defiToEthRatio;

	@SerializedName("eth_market_cap")
	private String ethMarketCap;

	@SerializedName("top_coin_defi_dominance")
	private String topCoinDefiDominance;

	@SerializedName("top_coin_name")
	private String topCoinName;

	@SerializedName("trading_volume_24h")
	private String tradingVolume24h;

	public String getEthMarketCap(){
		return ethMarketCap;
	}

	public String getTradingVolume24h(){
		return tradingVolume24h;
	}

	public String getTopCoinName(){
		return topCoinName;
	}

	public String getDefiDominance(){
		return defiDominance;
	}

	public String getDefiMarketCap(){
		return defiMarketCap;
	}

	public String getDefiToEthRatio(){
		return defiToEthRatio;
	}

	public String getTopCoinDefiDominance(){
		return topCoinDefiDominance;
	}
}
