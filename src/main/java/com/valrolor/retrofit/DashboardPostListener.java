package com.valrolor.retrofit;

import com.valrolor.model.Response.updatedAllPosts.PostsItem;

/**
 * Callbacks from post rows to the host screen. Where given, position is the adapter row the action
 * came from.
 */
public interface DashboardPostListener{
    void pinUnpinPost(String postId,String authorId,String type,int position);
    void deletePost(String postId,String authorId, PostsItem postsItem);
    void followUser(String userId,boolean isFollow,int position);
    /**
     * repost is true to repost the post, false to undo the user's own repost.
     */
    void rePost(String postId,String authorId,boolean repost);
    void blockUser(String blockedUserId,String type);
    void reportPost(String postId,String authorId,String reason);
    /**
     * likes is the count before the toggle; like is true to like, false to unlike.
     */
    void likePost(String postId,int likes,boolean like,int position);
    void sharePost(String postId,String authorId);
}
