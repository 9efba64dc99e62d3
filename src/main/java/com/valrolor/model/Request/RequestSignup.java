/*
 * Signup request body with ten string fields that Gson writes under their annotated keys. It has
 * only setters, so each value has to be set before the object is serialized.
 */
package com.valrolor.model.Request;

import com.google.gson.annotations.SerializedName;

public class RequestSignup{

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("email")
	private String email;

	@SerializedName("phone")
	private String phone;

	@SerializedName("country_code")
	private String countryCode;

	@SerializedName("name")
	private String name;

	/**
	 * Kept as a string, so leading zeros in the code are sent unchanged.
	 */
	@SerializedName("otp")
	private String otp;

	@SerializedName("password")
	private String password;

	@SerializedName("type")
	private String type;

	/**
	 * Null when never set, and then left out of the JSON by a default Gson.
	 */
	@SerializedName("referral_id")
	private String referralId;

	@SerializedName("firebase_token")
	private String firebaseToken;

	public void setDeviceId(String deviceId){
		this.deviceId = deviceId;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setOtp(String otp){
		this.otp = otp;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public void setType(String type){
		this.type = type;
	}

	public void setReferralId(String referralId){
		this.referralId = referralId;
	}

	public void setFirebaseToken(String firebaseToken){
		this.firebaseToken = firebaseToken;
	}
}
