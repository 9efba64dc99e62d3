/*
 * Holds a reply's msg, error flag and list of transactions. isError unboxes error, so a reply
 * without that key throws NullPointerException.
 */
package com.valrolor.model.Response.walletTransactions;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseWalletTransactions{

	@SerializedName("msg")
	private String msg;

	@SerializedName("error")
	private Boolean error;

	@SerializedName("data")
	private List<DataItem> data;

	public String getMsg(){
		return msg;
	}

	public boolean isError(){
		return error;
	}

	public List<DataItem> getData(){
		return data;
	}
}
