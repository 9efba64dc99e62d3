package com.valrolor.model.Response.searchUsers;

import com.valrolor.model.Response.getFollowing.FollowingItem;

/**
 * A found user: the same keys as a following row.
 */
public class DatasItem extends FollowingItem{
}
