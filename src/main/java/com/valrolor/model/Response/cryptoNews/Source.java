/*
 * Describes the outlet a news result came from: its title, domain, region and path. It is read as
 * strings from the source key of a ResultsItem.
 */
package com.valrolor.model.Response.cryptoNews;

import com.google.gson.annotations.SerializedName;

public class Source{

	@SerializedName("path")
	private String path;

	@SerializedName("domain")
	private String domain;

	@SerializedName("title")
	private String title;

	@SerializedName("region")
	private String region;

	public String getPath(){
		return path;
	}

	public String getDomain(){
		return domain;
	}

	public String getTitle(){
		return title;
	}

	public String getRegion(){
		return region;
	}
}
