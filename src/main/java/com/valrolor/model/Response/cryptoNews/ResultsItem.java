/*
 * Holds one news result read by Gson, with a nested Source, a Votes object and a list of
 * CurrenciesItem entries. Each of these is null when its key is absent, so check for null before
 * reading any of them.
 */
package com.valrolor.model.Response.cryptoNews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultsItem{

	@SerializedName("source")
	private Source source;

	/**
	 * Both created_at and published_at are kept as the raw strings from the reply, and nothing
	 * here parses them.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("slug")
	private String slug;

	@SerializedName("published_at")
	private String publishedAt;

	@SerializedName("votes")
	private Votes votes;

	@SerializedName("title")
	private String title;

	@SerializedName("kind")
	private String kind;

	@SerializedName("domain")
	private String domain;

	@SerializedName("currencies")
	private List<CurrenciesItem> currencies;

	/**
	 * Integer rather than int, so a missing id stays null; unboxing it to int without a check
	 * throws NullPointerException.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("url")
	private String url;

	public String getKind(){
		return kind;
	}

	public String getDomain(){
		return domain;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public Votes getVotes(){
		return votes;
	}

	public Source getSource(){
		return source;
	}

	public Integer getId(){
		return id;
	}

	public String getTitle(){
		return title;
	}

	public String getPublishedAt(){
		return publishedAt;
	}

	public String getSlug(){
		return slug;
	}

	public String getUrl(){
		return url;
	}

	public List<CurrenciesItem> getCurrencies(){
		return currencies;
	}
}
