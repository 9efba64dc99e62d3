/*
 * Group-creation request body. members becomes a JSON array of strings in list order: an empty
 * list gives [], while null drops the key.
 */
package com.valrolor.model.Request.createGroup;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestCreateGroup{

	@SerializedName("group_name")
	private String groupName;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("members")
	private List<String> members;

	public void setGroupName(String groupName){
		this.groupName = groupName;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public void setMembers(List<String> members){
		this.members = members;
	}
}
