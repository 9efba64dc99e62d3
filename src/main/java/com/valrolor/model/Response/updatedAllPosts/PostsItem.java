package com.valrolor.model.Response.updatedAllPosts;

/**
 * A feed post: the keys of a profile post.
 */
public class PostsItem extends com.valrolor.model.Response.NewMainProfile.PostsItem{
}
