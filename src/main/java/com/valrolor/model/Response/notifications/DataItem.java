/*
 * One notification entry parsed by Gson: its id, type, text, related post and activist ids, and
 * the added_on value, all kept as strings with getters only.
 */
package com.valrolor.model.Response.notifications;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	/**
	 * Type is a raw string, and nothing here restricts its values.
	 */
	@SerializedName("type")
	private String type;

	@SerializedName("added_on")
	private String addedOn;

	@SerializedName("post_id")
	private String postId;

	@SerializedName("activist_id")
	private String activistId;

	@SerializedName("notification_text")
	private String notificationText;

	@SerializedName("notification_id")
	private String notificationId;

	public String getActivistId(){
		return activistId;
	}

	public String getType(){
		return type;
	}

	public String getPostId(){
		return postId;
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
