package com.valrolor.model.Response.notifications;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("type")
	private String type;

	@SerializedName("added_on")
	private String addedOn;

	/**
	 * post_id and activist_id keep the JSON spelling as field names. The annotation, not the name,
	 * binds each key.
	 */
	@SerializedName("post_id")
	private String post_id;

	@SerializedName("activist_id")
	private String activist_id;

	@SerializedName("notification_text")
	private String notificationText;

	@SerializedName("notification_id")
	private String notificationId;

	public String getActivist_id(){
		return activist_id;
	}

	public String getType(){
		return type;
	}

	public String getPost_id(){
		return post_id;
	}
	public String getNotificationId(){
		return notificationId;
	}

	public String getAddedOn(){
		return addedOn;
	}

	public String getNotificationText(){
		return notificationText;
	}
}
