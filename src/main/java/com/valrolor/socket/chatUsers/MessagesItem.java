/*
 * Gson-mapped entry for one conversation in a chat list: the other user's id, name, image and
 * type, plus the latest message's text, id, time, sender, type and seen state. Only the seen state
 * can change after parsing.
 */
package com.valrolor.socket.chatUsers;

import com.google.gson.annotations.SerializedName;

public class MessagesItem {

	@SerializedName("last_message")
	private String lastMessage;

	@SerializedName("profile_image")
	private String profileImage;

	@SerializedName("list_id")
	private String listId;

	@SerializedName("message_id")
	private String messageId;

	@SerializedName("last_message_time")
	private String lastMessageTime;

	/**
	 * This key is camelCase, unlike the snake_case keys around it. If the key is absent, the
	 * initializer keeps the count at 0 rather than null.
	 */
	@SerializedName("unreadCount")
	private Integer unreadCount = 0;

	@SerializedName("message_by")
	private String messageBy;

	@SerializedName("message_type")
	private String messageType;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("username")
	private String username;

	@SerializedName("seen_status")
	private String seenStatus;


	@SerializedName("user_type")
	private String userType;

	/**
	 * A primitive, so a missing isDeletable key reads as false.
	 */
	@SerializedName("isDeletable")
	private boolean isDeletable;

	/**
	 * Boxed so that a missing key stays null; isOnlineStatus folds that null into false.
	 */
	@SerializedName("onlineStatus")
	private Boolean onlineStatus;

	public boolean isDeletable() {
		return isDeletable;
	}


	public String getUserType() {
		return userType;
	}

	public String getSeenStatus() {
		return seenStatus;
	}

	/**
	 * The only setter here; every other field keeps the value read from JSON.
	 */
	public void setSeenStatus(String seenStatus) {
		this.seenStatus = seenStatus;
	}

	public String getProfileImage(){
		return profileImage;
	}
	public String getListId(){
		return listId;
	}

	public String getUserId(){
		return userId;
	}
	public String getMessageBy(){
		return messageBy;
	}
	public boolean isOnlineStatus(){
		// A payload without the key leaves the field null: not online.
		return Boolean.TRUE.equals(onlineStatus);
	}

	public String getLastMessageTime(){
		return lastMessageTime;
	}

	public Integer getUnreadCount() {
		return unreadCount;
	}

	public String getMessageId() {
		return messageId;
	}
	public String getLastMessage(){
		return lastMessage;
	}

	public String getMessageType(){
		return messageType;
	}
	public String getUsername(){
		return username;
	}
}
