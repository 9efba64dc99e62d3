/*
 * Group details parsed by Gson from the "data" object: name, icon, creator id and name, the
 * created_on value, a member count and the list of MembersItem entries.
 */
package com.valrolor.model.Response.groupInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("created_by")
	private String createdBy;

	@SerializedName("created_on")
	private String createdOn;

	@SerializedName("group_icon")
	private String groupIcon;

	@SerializedName("group_name")
	private String groupName;

	@SerializedName("created_by_name")
	private String createdByName;

	public String getCreatedByName(){
		return createdByName;
	}

	@SerializedName("members")
	private List<MembersItem> members;

	/**
	 * Unlike its neighbours, this field is bound to a camelCase key and is held as a string.
	 * Nothing ties it to members.size().
	 */
	@SerializedName("totalMembers")
	private String totalMembers;

	public String getTotalMembers(){
		return totalMembers;
	}

	@SerializedName("group_id")
	private String groupId;

	public String getGroupId(){
		return groupId;
	}

	public String getGroupName(){
		return groupName;
	}

	public String getGroupIcon(){
		return groupIcon;
	}

	public String getCreatedOn(){
		return createdOn;
	}

	public List<MembersItem> getMembers(){
		return members;
	}

	public String getCreatedBy(){
		return createdBy;
	}
}
