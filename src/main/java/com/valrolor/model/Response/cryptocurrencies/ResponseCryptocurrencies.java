/*
 * Holds one coin's market figures as Gson reads them, plus one flag for the list row. Every figure
 * is declared as a String, including prices, supplies, ranks and percentages. Gson therefore
 * stores a JSON number as its text and a JSON null as null, and callers must parse a value before
 * doing arithmetic. roi is the only nested object and is null when the reply omits it or sends
 * null.
 */
package com.valrolor.model.Response.cryptocurrencies;

import com.google.gson.annotations.SerializedName;

public class ResponseCryptocurrencies{

	/**
	 * If the reply sends null or leaves out this key, the field is null, so check it before
	 * parsing to a number.
	 */
	@SerializedName("max_supply")
	private String maxSupply;

	@SerializedName("low_24h")
	private String low24h;

	@SerializedName("image")
	private String image;

	@SerializedName("total_supply")
	private String totalSupply;

	@SerializedName("id")
	private String id;

	/**
	 * Read as a Roi object, so getRoi returns null when roi is null or missing in the reply.
	 */
	@SerializedName("roi")
	private Roi roi;

	@SerializedName("last_updated")
	private String lastUpdated;

	@SerializedName("total_volume")
	private String totalVolume;

	@SerializedName("atl_date")
	private String atlDate;

	/**
	 * As a String, the price keeps the digits as sent: a JSON 0.000012 becomes the string
	 * "0.000012". Turning it into a number is left to the caller.
	 */
	@SerializedName("current_price")
	private String currentPrice;

	@SerializedName("atl")
	private String atl;

	/**
	 * The rank is text as well, so sorting rows by it needs parsing first; comparing the strings
	 * would put "10" before "9".
	 */
	@SerializedName("market_cap_rank")
	private String marketCapRank;

	@SerializedName("price_change_24h")
	private String priceChange24h;

	@SerializedName("ath_change_percentage")
	private String athChangePercentage;

	@SerializedName("market_cap")
	private String marketCap;

	@SerializedName("fully_diluted_valuation")
	private String fullyDilutedValuation;

	@SerializedName("market_cap_change_percentage_24h")
	private String marketCapChangePercentage24h;

	@SerializedName("name")
	private String name;

	@SerializedName("price_change_percentage_24h")
	private String priceChangePercentage24h;

	@SerializedName("circulating_supply")
	private String circulatingSupply;

	@SerializedName("ath")
	private String ath;

	@SerializedName("ath_date")
	private String athDate;

	@SerializedName("high_24h")
	private String high24h;

	@SerializedName("market_cap_change_24h")
	private String marketCapChange24h;

	@SerializedName("atl_change_percentage")
	private String atlChangePercentage;

	@SerializedName("symbol")
	private String symbol;

	// UI state for the list row, not part of the API response
	private boolean isExpanded = false;

	/**
	 * Gson still reads this field under the key isExpanded, because it is neither transient nor
	 * excluded. It stays false unless such a key appears in the JSON.
	 */
	public boolean isExpanded() {
		return isExpanded;
	}

	/**
	 * Changes only this in-memory object. A newly parsed reply gives new objects, which start with
	 * the flag false.
	 */
	public void setExpanded(boolean expanded) {
		isExpanded = expanded;
	}

	public String getPriceChangePercentage24h(){
		return priceChangePercentage24h;
	}

	public String getSymbol(){
		return symbol;
	}

	public String getTotalVolume(){
		return totalVolume;
	}

	public String getPriceChange24h(){
		return priceChange24h;
	}

	public String getAtlChangePercentage(){
		return atlChangePercentage;
	}

	public String getMarketCapRank(){
		return marketCapRank;
	}

	public String getAtlDate(){
		return atlDate;
	}

	public Roi getRoi(){
		return roi;
	}

	public String getMarketCapChange24h(){
		return marketCapChange24h;
	}

	public String getMarketCap(){
		return marketCap;
	}

	public String getAth(){
		return ath;
	}

	public String getHigh24h(){
		return high24h;
	}

	public String getAtl(){
		return atl;
	}

	public String getMarketCapChangePercentage24h(){
		return marketCapChangePercentage24h;
	}

	public String getId(){
		return id;
	}

	public String getAthChangePercentage(){
		return athChangePercentage;
	}

	public String getAthDate(){
		return athDate;
	}

	public String getImage(){
		return image;
	}

	public String getCirculatingSupply(){
		return circulatingSupply;
	}

	public String getLastUpdated(){
		return lastUpdated;
	}

	public String getTotalSupply(){
		return totalSupply;
	}

	public String getFullyDilutedValuation(){
		return fullyDilutedValuation;
	}

	public String getName(){
		return name;
	}

	public String getLow24h(){
		return low24h;
	}

	public String getMaxSupply(){
		return maxSupply;
	}

	public String getCurrentPrice(){
		return currentPrice;
	}
}
