/*
 * User profile returned on login and read by Gson from the "data" object. It holds id, name,
 * phone, email, image, designation, cin, verification, device id and a numeric login status, all
 * exposed through getters only.
 */
package com.valrolor.model.Response.login;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("cin")
	private String cin;

	@SerializedName("verification")
	private String verification;

	@SerializedName("designation")
	private String designation;

	@SerializedName("image")
	private String image;

	/**
	 * The only non-string field, kept as a nullable Integer, so getLoginStatus returns null rather
	 * than throwing when login_status is absent.
	 */
	@SerializedName("login_status")
	private Integer loginStatus;

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("phone")
	private String phone;

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	public String getVerification() {
		return verification;
	}

	public String getDesignation(){
		return designation;
	}

	public String getImage(){
		return image;
	}

	public Integer getLoginStatus(){
		return loginStatus;
	}

	public String getDeviceId(){
		return deviceId;
	}

	public String getUserId(){
		return userId;
	}

	public String getPhone(){
		return phone;
	}

	public String getName(){
		return name;
	}

	public String getCin(){
		return cin;
	}

	public String getEmail(){
		return email;
	}
}
