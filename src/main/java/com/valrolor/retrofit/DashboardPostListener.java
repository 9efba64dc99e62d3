package com.valrolor.retrofit;

import com.valrolor.model.Response.updatedAllPosts.PostsItem;

/**
 * Callbacks from post rows to the host screen. Where given, position is the adapter row the action
 * came from.
 */
public interface DashboardPostListener{
    void pinUnpinPost(String userId,String postId,String status,int position);
    void deletePost(String userId,String postId, PostsItem postsItem);
    void followUser(String userId,boolean isFollow,int position);
    void rePost(String userId,String postId,boolean isRePosted);
    void blockUser(String userId,String blockedId);
    void reportPost(String userId,String postId,String reportedId);
    /**
     * newLikeCount is the count after the toggle.
     */
    void likePost(String userId,int position,boolean isLiked,int newLikeCount);
    void sharePost(String shareUrl,String postId);
}
