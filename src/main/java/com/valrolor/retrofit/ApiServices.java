/*
 * Declares the app's HTTP calls as a Retrofit interface: each method maps to a relative path
 * resolved against the base URL of the Retrofit instance that builds it, and returns a Call that
 * sends nothing until executed or enqueued. Most account, post, wallet and group calls POST a JSON
 * body, either a loose Gson JsonObject or a typed request model, and read a typed response model.
 * Profile, post and upload calls send multipart forms with a file part. The coin, exchange and
 * news calls are GETs whose fixed query parameters sit in the path and whose paging values are
 * appended as queries.
 */
package com.valrolor.retrofit;

import com.valrolor.model.Request.RequestAddComment;
import com.valrolor.model.Request.RequestLogin;
import com.valrolor.model.Request.RequestRepost;
import com.valrolor.model.Request.RequestSignup;
import com.valrolor.model.Request.createGroup.RequestCreateGroup;
import com.valrolor.model.Response.NewMainProfile.ResponseNewMainProfile;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.blockedUsers.ResponseBlockedUsers;
import com.valrolor.model.Response.comments.ResponsePostComments;
import com.valrolor.model.Response.content.ResponseFaq;
import com.valrolor.model.Response.country.ResponseCountryList;
import com.valrolor.model.Response.cryptoNews.ResponseCryptoNews;
import com.valrolor.model.Response.cryptocurrencies.ResponseCryptocurrencies;
import com.valrolor.model.Response.dailyTask.ResponseDailyTask;
import com.valrolor.model.Response.defiGlobal.ResponseDefiGloobal;
import com.valrolor.model.Response.exchanges.ResponseExchanges;
import com.valrolor.model.Response.getFollowing.ResponseGetFollowing;
import com.valrolor.model.Response.getMembers.ResponseGetMembers;
import com.valrolor.model.Response.groupInfo.ResponseGroupInfo;
import com.valrolor.model.Response.login.ResponseLogin;
import com.valrolor.model.Response.notifications.ResponseNotifications;
import com.valrolor.model.Response.otherContent.ResponseContent;
import com.valrolor.model.Response.searchUsers.ResponseSearchUsers;
import com.valrolor.model.Response.signup.ResponseSignup;
import com.valrolor.model.Response.singlePostData.ResponseSinglePost;
import com.valrolor.model.Response.unreadCounts.ResponseUnreadCounts;
import com.valrolor.model.Response.updatedAllPosts.ResponseUpdatedAllPosts;
import com.valrolor.model.Response.uploadChatImage.ResponseUploadImage;
import com.valrolor.model.Response.viewProfile.ResponseViewProfile;
import com.valrolor.model.Response.walletCoins.ResponseWalletCoins;
import com.valrolor.model.Response.walletTransactions.ResponseWalletTransactions;
import com.valrolor.socket.chatUsers.ResponseChatUsers;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Both JsonObject and typed request bodies need a Gson converter on the Retrofit instance for
 * conversion to JSON.
 */
public interface ApiServices {

    /**
     * The body is serialized from RequestLogin, so its field names decide the JSON keys the server
     * receives.
     */
    @POST("home/getLogin")
    Call<ResponseLogin> getLogin(@Body RequestLogin requestLogin);

    @POST("home/verifySignup")
    Call<ResponseSignup> verifySignup(@Body RequestSignup requestSignup);

    /**
     * Same path as getOthercontent; only the model Gson fills from the reply differs.
     */
    @POST("home/getcontent")
    Call<ResponseFaq> getcontent(@Body JsonObject jsonObject);
    /**
     * Shares home/getcontent with getcontent but parses the reply into ResponseContent, so the
     * caller picks the model matching the content it asked for.
     */
    @POST("home/getcontent")
    Call<ResponseContent> getOthercontent(@Body JsonObject jsonObject);

    @POST("home/getCountries")
    Call<ResponseCountryList> getCountryList(@Body JsonObject jsonObject);

// --------------------------------------- Signup & Login -----------------------------------------

    @POST("home/getSignupOtp")
    Call<ResponseErrMsg> getSignupOtp(@Body JsonObject jsonObject);

    /**
     * Replies with the generic ResponseErrMsg model, like most calls here that only report success
     * or failure.
     */
    @POST("home/getOtp")
    Call<ResponseErrMsg> getOtp(@Body JsonObject jsonObject);
    /**
     * Returns the same ResponseLogin model as getLogin.
     */
    @POST("home/checkLoginStatus")
    Call<ResponseLogin> checkLoginStatus(@Body JsonObject jsonObject);

    /**
     * The reply is parsed into ResponseChatUsers from the socket package rather than a response
     * model.
     */
    @POST("home/getLastmessages")
    Call<ResponseChatUsers> getLastmessages(@Body JsonObject jsonObject);

    /**
     * Reply parsed into ResponseUnreadCounts.
     */
    @POST("home/counts")
    Call<ResponseUnreadCounts> counts(@Body JsonObject jsonObject);

    // -------------------------------- All Posts -----------------------------------------

    @POST("home/getPostsWithRepost")
    Call<ResponseUpdatedAllPosts> getPostsWithRepost(@Body JsonObject jsonObject);

    /**
     * Like most post actions here, the body is a loose JsonObject, so key names are set wherever
     * the caller builds it, with no type checking.
     */
    @POST("home/sharePost")
    Call<ResponseErrMsg>  sharePost(@Body JsonObject jsonObject);

    /**
     * Unlike undoRepost, repost uses the typed RequestRepost body, so its keys come from that
     * class.
     */
    @POST("home/rePost")
    Call<ResponseErrMsg> rePost(@Body RequestRepost requestRepost);

    /**
     * Takes a JsonObject while rePost takes RequestRepost, so the two build their bodies
     * differently.
     */
    @POST("home/undoRepost")
    Call<ResponseErrMsg> undoRepost(@Body JsonObject jsonObject);

    @POST("home/deletePost")
    Call<ResponseErrMsg> deletePost(@Body JsonObject jsonObject);

    /**
     * One path for both liking and unliking; what the server does depends on the keys the caller
     * puts in the body.
     */
    @POST("home/likePost")
    Call<ResponseErrMsg> likePost(@Body JsonObject jsonObject);

    /**
     * Single path for follow requests; the body's keys are set by the caller.
     */
    @POST("home/follow")
    Call<ResponseErrMsg> follow(@Body JsonObject jsonObject);

    @POST("home/blockUser")
    Call<ResponseErrMsg> blockUser(@Body JsonObject jsonObject);

    @POST("home/reportPost")
    Call<ResponseErrMsg> reportPost(@Body JsonObject jsonObject);

    /**
     * Path getWallet, parsed into ResponseWalletCoins.
     */
    @POST("home/getWallet")
    Call<ResponseWalletCoins> getWalletCoins(@Body JsonObject jsonObject);

    @POST("home/claimBonus")
    Call<ResponseErrMsg> claimBonus(@Body JsonObject jsonObject);

    @POST("home/addDailyBonus")
    Call<ResponseErrMsg> addDailyBonus(@Body JsonObject jsonObject);

    @POST("home/getBonusesDetail")
    Call<ResponseDailyTask> getBonusesDetail(@Body JsonObject jsonObject);

    /**
     * Returns ResponseWalletTransactions.
     */
    @POST("home/transactionHistory")
    Call<ResponseWalletTransactions> transactionHistory(@Body JsonObject jsonObject);

    @POST("home/changePassword")
    Call<ResponseErrMsg> changePassword(@Body JsonObject jsonObject);

    @POST("home/closeAccount")
    Call<ResponseErrMsg> closeAccount(@Body JsonObject jsonObject);

    @POST("home/logout")
    Call<ResponseErrMsg> getLogout(@Body JsonObject jsonObject);

    @POST("home/pinPost")
    Call<ResponseErrMsg> pinPost(@Body JsonObject jsonObject);
// --------------------------------- Connections --------------------------------------------------
    @POST("home/getUsersFollow")
    Call<ResponseGetFollowing> getUsersFollow(@Body JsonObject jsonObject);
    /**
     * getUsersFollow, getFollowers and getFollowing all read into the same ResponseGetFollowing
     * model, so one list model serves all three.
     */
    @POST("home/getFollowers")
    Call<ResponseGetFollowing> getFollowers(@Body JsonObject jsonObject);
    /**
     * Same response model as getFollowers and getUsersFollow.
     */
    @POST("home/getFollowing")
    Call<ResponseGetFollowing> getFollowing(@Body JsonObject jsonObject);


// --------------------------------- Coins --------------------------------------------------
    @POST("home/convertVcIntoGamein")
    Call<ResponseErrMsg> convertVcIntoGamein(@Body JsonObject jsonObject);
    @POST("home/releaseCoins")
    Call<ResponseErrMsg> releaseCoins(@Body JsonObject jsonObject);
    /**
     * Takes the typed RequestCreateGroup body, not a JsonObject.
     */
    @POST("home/createGroup")
    Call<ResponseErrMsg> createGroup(@Body RequestCreateGroup requestCreateGroup);
    @POST("home/getGroupInfo")
    Call<ResponseGroupInfo> getGroupInfo(@Body JsonObject jsonObject);
    @POST("home/getMembersNotInGroup")
    Call<ResponseGetMembers> getMembersNotInGroup(@Body JsonObject jsonObject);
    @POST("home/addMemberToGroup")
    Call<ResponseErrMsg> addMemberToGroup(@Body JsonObject jsonObject);
    @POST("home/removeMemberFromGroup")
    Call<ResponseErrMsg> removeMemberFromGroup(@Body JsonObject jsonObject);
    @POST("home/leaveGroup")
    Call<ResponseErrMsg> leaveGroup(@Body JsonObject jsonObject);
    /**
     * Shares ResponseGetMembers with getMembersNotInGroup.
     */
    @POST("home/getMembers")
    Call<ResponseGetMembers> getMembers(@Body JsonObject jsonObject);
    @POST("home/getNotification")
    Call<ResponseNotifications> getNotification(@Body JsonObject jsonObject);
    @POST("home/getBlockedUsers")
    Call<ResponseBlockedUsers> getBlockedUsers(@Body JsonObject jsonObject);

// --------------------------------- Search Users --------------------------------------------------
    @POST("home/searchUsers")
    Call<ResponseSearchUsers> searchUsers(@Body JsonObject jsonObject);
    /**
     * Reply parsed into ResponseViewProfile.
     */
    @POST("home/viewProfile")
    Call<ResponseViewProfile> viewProfile(@Body JsonObject jsonObject);
// --------------------------------- Post --------------------------------------------------
    @POST("home/getComment")
    Call<ResponsePostComments> getComment(@Body JsonObject jsonObject);
    /**
     * Returns one post's data as ResponseSinglePost.
     */
    @POST("home/getSinglePost")
    Call<ResponseSinglePost> getSinglePost(@Body JsonObject jsonObject);
// --------------------------------- Comments --------------------------------------------------
    @POST("home/comment")
    Call<ResponseErrMsg> addComment(@Body RequestAddComment requestAddComment);

// --------------------------------------- Profile Container --------------------------------------
    @POST("home/getUserProfile")
    Call<ResponseNewMainProfile> getUserProfile(@Body JsonObject jsonObject);
    /**
     * Each text field is its own named form part, and the image part carries its own name and
     * filename in its headers, so it has no name in the annotation; Retrofit leaves out any part
     * whose argument is null.
     */
    @Multipart
    @POST("universal/updateProfile")
    Call<ResponseErrMsg> updateProfile(@Part("user_id") RequestBody user_id,
                                       @Part("name") RequestBody name,
                                       @Part("country_code") RequestBody country_code,
                                       @Part("phone") RequestBody phone,
                                       @Part("email") RequestBody email,
                                       @Part("dob") RequestBody dob,
                                       @Part("organization") RequestBody organization,
                                       @Part("designation") RequestBody designation,
                                       @Part("gender") RequestBody gender,
                                       @Part("profile_hashtag") RequestBody profile_hashtag,
                                       @Part("website") RequestBody website,
                                       @Part MultipartBody.Part image);
    /**
     * Same multipart pattern as updateProfile: two named text parts plus a self-named file part.
     */
    @Multipart
    @POST("universal/addPost")
    Call<ResponseErrMsg> addPost(@Part("user_id") RequestBody user_id,
                                       @Part("description") RequestBody description,
                                       @Part MultipartBody.Part image);
    /**
     * Adds post_id to the addPost parts to choose which post is edited.
     */
    @Multipart
    @POST("universal/editPost")
    Call<ResponseErrMsg> editPost(@Part("user_id") RequestBody user_id,
                                       @Part("post_id") RequestBody post_id,
                                       @Part("description") RequestBody description,
                                       @Part MultipartBody.Part image);


    /**
     * Multipart form with four text parts and one file part, sent to a universal path like the
     * other uploads.
     */
    @Multipart
    @POST("universal/verificationForm")
    Call<ResponseErrMsg> verificationForm(@Part("user_id") RequestBody user_id,
                                       @Part("username") RequestBody username,
                                       @Part("fullname") RequestBody fullname,
                                       @Part("bio") RequestBody bio,
                                       @Part("category") RequestBody category,
                                       @Part MultipartBody.Part image);

    @POST("home/forgotPassword")
    Call<ResponseErrMsg> forgotPassword(@Body JsonObject jsonObject);

    /**
     * vs_currency and order are fixed in the path, and Retrofit appends per_page, page and
     * sparkline after them; a null argument is left out of the URL, and the Boolean is sent as
     * "true" or "false".
     */
    @GET("coins/markets?vs_currency=Usd&order=market_cap_desc")
    Call<List<ResponseCryptocurrencies>> getCrypto(@Query(value = "per_page")Integer per_page,
                                                   @Query(value = "page")Integer page,
                                                   @Query(value = "sparkline")Boolean sparkline);
    /**
     * The reply is a JSON array, read straight into a List; per_page and page are appended as
     * queries.
     */
    @GET("exchanges?")
    Call<List<ResponseExchanges>> getExchanges(@Query(value = "per_page")Integer per_page,
                                                   @Query(value = "page")Integer page);

    /**
     * No parameters; a plain GET parsed into ResponseDefiGloobal.
     */
    @GET("global/decentralized_finance_defi")
    Call<ResponseDefiGloobal> getDefiGlobal();

    /**
     * auth_token and public are fixed in the path; only page is added per call.
     */
    @GET("posts/?auth_token=YOUR_AUTH_TOKEN&public=true")
    Call<ResponseCryptoNews> getCryptoNews(@Query(value = "page")Integer page);

    /**
     * The only part is the file, so the reply's model is all the caller gets back to use the
     * uploaded image.
     */
    @Multipart
    @POST("universal/uploadImage")
    Call<ResponseUploadImage> uploadImage(@Part MultipartBody.Part image);

    /**
     * Like uploadImage but with user_id and group_id parts to tie the icon to a group.
     */
    @Multipart
    @POST("universal/uploadGroupIcon")
    Call<ResponseUploadImage> uploadGroupIcon(@Part("user_id") RequestBody user_id,
                                              @Part("group_id") RequestBody group_id,
                                              @Part MultipartBody.Part image);


}
