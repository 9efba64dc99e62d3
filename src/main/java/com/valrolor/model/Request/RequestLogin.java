/*
 * Login request body with seven string fields that Gson writes under their annotated keys. There
 * are only setters, so the object is filled field by field and then serialized.
 */
package com.valrolor.model.Request;

import com.google.gson.annotations.SerializedName;

public class RequestLogin{

	@SerializedName("type")
	private String type;

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("country_code")
	private String countryCode;

	@SerializedName("firebase_token")
	private String firebaseToken;

	/**
	 * email and phone are set independently of each other. Either one left unset stays null and is
	 * omitted by a default Gson.
	 */
	@SerializedName("email")
	private String email;

	@SerializedName("phone")
	private String phone;

	@SerializedName("password")
	private String password;

	public void setType(String type){
		this.type = type;
	}

	public void setDeviceId(String deviceId){
		this.deviceId = deviceId;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	public void setFirebaseToken(String firebaseToken){
		this.firebaseToken = firebaseToken;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public void setPassword(String password){
		this.password = password;
	}
}
