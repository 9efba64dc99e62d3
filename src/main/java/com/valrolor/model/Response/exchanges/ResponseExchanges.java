/*
 * Describes one exchange as Gson reads it from a JSON object, with each snake_case key bound to a
 * field by @SerializedName and exposed through read-only getters. Most values stay strings, the
 * two 24h BTC volumes are floats, and the trading-incentive flag is a Boolean.
 */
package com.valrolor.model.Response.exchanges;

import com.google.gson.annotations.SerializedName;

public class ResponseExchanges {

	@SerializedName("country")
	private String country;

	@SerializedName("image")
	private String image;

	/**
	 * Both volume fields are primitive floats, so an absent key leaves 0.0 here, whereas absent
	 * String fields stay null.
	 */
	@SerializedName("trade_volume_24h_btc")
	private float tradeVolume24hBtc;

	@SerializedName("name")
	private String name;

	@SerializedName("description")
	private String description;

	@SerializedName("id")
	private String id;

	@SerializedName("trust_score_rank")
	private String trustScoreRank;

	@SerializedName("has_trading_incentive")
	private Boolean hasTradingIncentive;

	@SerializedName("trade_volume_24h_btc_normalized")
	private float tradeVolume24hBtcNormalized;

	@SerializedName("url")
	private String url;

	@SerializedName("trust_score")
	private String trustScore;

	@SerializedName("year_established")
	private String yearEstablished;

	public String getCountry(){
		return country;
	}

	public String getImage(){
		return image;
	}

	public float getTradeVolume24hBtc(){
		return tradeVolume24hBtc;
	}

	public String getName(){
		return name;
	}

	public String getDescription(){
		return description;
	}

	public String getId(){
		return id;
	}

	public String getTrustScoreRank(){
		return trustScoreRank;
	}

	public float getTradeVolume24hBtcNormalized(){
		return tradeVolume24hBtcNormalized;
	}

	public String getUrl(){
		return url;
	}

	public String getTrustScore(){
		return trustScore;
	}

	public String getYearEstablished(){
		return yearEstablished;
	}

	/**
	 * Unboxes the Boolean field, so when the JSON omits has_trading_incentive the field is null
	 * and this call throws NullPointerException.
	 */
	public boolean isHasTradingIncentive() {
		return hasTradingIncentive;
	}
}
