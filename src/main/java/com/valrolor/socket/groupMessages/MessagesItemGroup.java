/*
 * Gson-mapped single message in a group conversation: its text, type, id and time, the sender's
 * id, display name and profile image, and whether it may be deleted. Nothing can be changed after
 * parsing, since only getters are exposed.
 */
package com.valrolor.socket.groupMessages;

import com.google.gson.annotations.SerializedName;

public class MessagesItemGroup {

	@SerializedName("message_type")
	private String messageType;

	@SerializedName("profile")
	private String profile;

	@SerializedName("message_id")
	private String messageId;

	@SerializedName("message")
	private String message;

	@SerializedName("message_time")
	private String messageTime;

	@SerializedName("message_by")
	private String messageBy;

	/**
	 * A primitive flag, so a missing isDeletable key reads as false rather than null.
	 */
	@SerializedName("isDeletable")
	private boolean isDeletable;

	@SerializedName("message_by_name")
	private String messageByName;


	public String getMessageTime() {
		return messageTime;
	}

	public String getMessageBy() {
		return messageBy;
	}

	public String getProfile() {
		return profile;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMessageType() {
		return messageType;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageByName(){
		return messageByName;
	}

	public boolean isDeletable() {
		return isDeletable;
	}
}
