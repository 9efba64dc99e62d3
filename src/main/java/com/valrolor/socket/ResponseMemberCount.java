/*
 * Gson model of the groupUserCount payload; it keeps members_count as a String rather than parsing
 * it into a number.
 */
package com.valrolor.socket;

import com.google.gson.annotations.SerializedName;

public class ResponseMemberCount {

    /**
     * members_count : 1
     */

    @SerializedName("members_count")
    private String membersCount;

    public String getMembersCount() {
        return membersCount;
    }
}
