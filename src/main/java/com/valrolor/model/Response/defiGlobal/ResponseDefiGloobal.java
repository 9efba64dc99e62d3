/*
 * Top-level wrapper whose only field receives the JSON "data" object as a Data instance.
 */
package com.valrolor.model.Response.defiGlobal;

import com.google.gson.annotations.SerializedName;

public class ResponseDefiGloobal {

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
