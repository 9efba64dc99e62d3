/*
 * Shows one user's profile, fetched from the server each time the screen resumes, with four
 * activity tabs and actions to follow or unfollow, message, email, open a website or edit.
 * onCreate reads the extras bundle stored under "crptoxIN", and its "userId" decides whether the
 * edit control or the follow and message controls are shown. onResume calls getUserProfile; on
 * success that stores the response in data and passes it to setData, which fills the views, copies
 * the four post lists into static fields and shows the posts fragment. onViewClicked reads the
 * same bundle, plus the email, website, isFollowing and data fields that setData writes.
 */
package com.valrolor.profile_container;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.activities.ActivityChat;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.fragments.MyFollowers;
import com.valrolor.fragments.MyNetwork;
import com.valrolor.model.Response.NewMainProfile.CommentedPostsItem;
import com.valrolor.model.Response.NewMainProfile.Data;
import com.valrolor.model.Response.NewMainProfile.LikedPostsItem;
import com.valrolor.model.Response.NewMainProfile.PostsItem;
import com.valrolor.model.Response.NewMainProfile.ResponseNewMainProfile;
import com.valrolor.model.Response.NewMainProfile.SharedPostsItem;
import com.valrolor.model.Response.ResponseErrMsg;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfile extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_profile)
    ImageView imageProfile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_profile_hashtag)
    TextView tv_profile_hashtag;
    @BindView(R.id.tv_designation)
    TextView tv_designation;
    @BindView(R.id.tv_organisation)
    TextView tv_organisation;
    @BindView(R.id.iv_create_profile)
    ImageView ivCreateProfile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dob)
    TextView tvDob;
    @BindView(R.id.tv_joined_date)
    TextView tvJoinedDate;
    @BindView(R.id.tv_followers)
    TextView tvFollowers;
    @BindView(R.id.tv_following)
    TextView tvFollowing;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_website)
    TextView tv_website;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Replaced in onCreate by the "crptoxIN" extra; getBundleExtra returns null when that extra is
     * absent, and then onCreate skips the visibility setup.
     */
    Bundle bundle = new Bundle();
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Mirrors the server's follow state. setData sets it from the profile, the follow tap passes
     * its current value to followAPI, and a successful follow call flips it.
     */
    boolean isFollowing = false;
    /**
     * Stays empty until setData copies the profile's email and website, so taps before the first
     * load use empty strings.
     */
    String emailAddress = "";
    String website = "";
    /**
     * Last profile that loaded successfully; the message tap reads its image and name from here.
     */
    Data data;
    /**
     * Static, so these lists outlive this activity instance, and every setData call from any
     * instance overwrites them.
     */
    public static List<CommentedPostsItem> commentedPosts;
    public static List<LikedPostsItem> likedPosts;
    public static List<PostsItem> posts;
    public static List<SharedPostsItem> sharedPosts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.my_profile_new);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // it fills the @BindView fields and routes clicks to onViewClicked.
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("crptoxIN");

        if (bundle != null) {
            // Own profile can be edited; other profiles can be followed and messaged
            if (PreferencesManager.getInstance(context).getUserid().equalsIgnoreCase(bundle.getString("userId"))) {
                ivCreateProfile.setVisibility(View.VISIBLE);
                tvFollow.setVisibility(View.GONE);
                imgMessage.setVisibility(View.GONE);
            } else {
                ivCreateProfile.setVisibility(View.GONE);
                tvFollow.setVisibility(View.VISIBLE);
                imgMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from EditProfile or the follower screens
        // refreshes the counts and fields. Each reload also puts the posts fragment back in the
        // container.
        getUserProfile(bundle.getString("userId"));
    }

    /**
     * One handler serves every clickable view; ll_followers is bound only for clicks and has no
     * field of its own.
     */
    @OnClick({R.id.ll_followers, R.id.tv_following, R.id.tv_post, R.id.tv_like, R.id.tv_comments, R.id.tv_share, R.id.tv_email, R.id.tv_website, R.id.tv_follow, R.id.iv_create_profile, R.id.img_message, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_followers: {
                // The local bundle shadows the field; this.bundle is the extras bundle that holds
                // the viewed user's id.
                Bundle bundle = new Bundle();
                bundle.putString("userId", this.bundle.getString("userId"));
                goToActivity(context, MyFollowers.class, bundle);
                break;
            }
            case R.id.tv_following: {
                Bundle bundle = new Bundle();
                bundle.putString("userId", this.bundle.getString("userId"));
                goToActivity(context, MyNetwork.class, bundle);
                break;
            }
            // Each tab case swaps the container's fragment and repaints all four tabs: the chosen
            // one gets white text on btn_signup, the other three get ecart_grey text on white_bg.
            // Adding a tab means updating every one of these cases.
            case R.id.tv_post:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new Post_Fragment()).commit();
                tvPost.setTextColor(getResources().getColor(R.color.white));
                tvLike.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvComments.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvShare.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvPost.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                tvLike.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvComments.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvShare.setBackground(getResources().getDrawable(R.drawable.white_bg));
                break;
            case R.id.tv_like:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new Like_fragment()).commit();
                tvPost.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvLike.setTextColor(getResources().getColor(R.color.white));
                tvComments.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvShare.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvPost.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvLike.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                tvComments.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvShare.setBackground(getResources().getDrawable(R.drawable.white_bg));
                break;
            case R.id.tv_comments:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new Comment_Fragment()).commit();
                tvPost.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvLike.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvComments.setTextColor(getResources().getColor(R.color.white));
                tvShare.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvPost.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvLike.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvComments.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                tvShare.setBackground(getResources().getDrawable(R.drawable.white_bg));
                break;
            case R.id.tv_share:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new Share_fragment()).commit();
                tvPost.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvLike.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvComments.setTextColor(getResources().getColor(R.color.ecart_grey));
                tvShare.setTextColor(getResources().getColor(R.color.white));
                tvPost.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvLike.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvComments.setBackground(getResources().getDrawable(R.drawable.white_bg));
                tvShare.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                break;
            case R.id.tv_email:
                // Uri.fromParts builds a mailto URI from emailAddress with a fixed subject and
                // body, and the chooser lets the user pick an email app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", emailAddress, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "CryptixIN");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");

                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            case R.id.tv_website:
                String url = website;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // startActivity throws when no installed app handles the URI, for example an empty
                // or scheme-less website string; the catch turns that into a message instead of a
                // crash.
                try {
                    startActivity(i);
                } catch (Exception e) {
                    showMessage("Invalid Url");
                }
                break;
            case R.id.tv_follow:
                // Passes the current state so followAPI can flip it on success; the same endpoint
                // serves follow and unfollow, and only the local flag decides the new label.
                followAPI(bundle.getString("userId"), isFollowing);
                break;
            case R.id.img_message: {
                // data is assigned only when a profile response succeeds; until then the tap does
                // nothing.
                if (data == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("Image", data.getImage());
                bundle.putString("Name", data.getName());
                bundle.putString("UserId", this.bundle.getString("userId"));
                bundle.putBoolean("Online", false);
                goToActivity(context, ActivityChat.class, bundle);
                break;
            }
            case R.id.iv_create_profile:
                // Starts EditProfile with no extras, so no user id is passed from here.
                goToActivity(context, EditProfile.class, null);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the viewed user's id as "user_id" and the signed-in user's id as "accessed_by". The
     * loading indicator stays up until one of the two callbacks runs.
     */
    private void getUserProfile(String id) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", id);
        jsonObject.addProperty("accessed_by", PreferencesManager.getInstance(context).getUserid());
        LoggerUtil.logItem(jsonObject);
        apiServices.getUserProfile(jsonObject).enqueue(new Callback<ResponseNewMainProfile>() {
            @Override
            public void onResponse(Call<ResponseNewMainProfile> call, Response<ResponseNewMainProfile> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                try {
                    // A server-reported error leaves the screen and shows the server's message.
                    // Any exception in this block, such as a null body on an HTTP error, also
                    // leaves the screen, with a generic message.
                    if (!response.body().isError()) {
                        data = response.body().getData();
                        setData(response.body().getData());
                    } else {
                        onBackPressed();
                        showMessage(response.body().getMsg());
                    }
                } catch (Exception e) {
                    onBackPressed();
                    showMessage("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseNewMainProfile> call, Throwable t) {
                hideLoading();
                showMessage("Something went wrong");
            }
        });
    }

    private void setData(Data data) {
        // The image is circle-cropped, and ic_user serves as both placeholder and error image.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(data.getImage()).apply(options.placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(imageProfile);
        tvName.setText(data.getName());
        tv_designation.setText(data.getDesignation());
        tv_organisation.setText(data.getOrganization());
        tv_profile_hashtag.setText(data.getProfileHashtag());
        tvDob.setText("Born " + data.getDob());
        tvFollowers.setText(data.getFollowers());
        tvFollowing.setText(data.getFollowings());

        // The lists are stored before the posts fragment is placed in the container below.
        posts = data.getPosts();
        commentedPosts = data.getCommentedPosts();
        likedPosts = data.getLikedPosts();
        sharedPosts = data.getSharedPosts();

        tvJoinedDate.setText("Joined Since, " + data.getJoinDate());

        emailAddress = data.getEmail();
        website = data.getWebsite();

        // Every load shows the posts fragment, whichever tab was selected before.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new Post_Fragment()).commit();

        // The flag and the label are both set from the server's follow state, so the next follow
        // tap sends the right current value.
        if (data.isIsFollowing()) {
            isFollowing = true;
            tvFollow.setText("Following");
        } else {
            isFollowing = false;
            tvFollow.setText("+ Follow");
        }
    }

    /**
     * Sends the signed-in user as "user_id" and the target as "following". The boolean parameter,
     * captured by the callback, is the state before the tap, and success stores its opposite. For
     * example, true before the tap becomes false on success, and the label becomes "+ Follow".
     */
    private void followAPI(String userId, boolean isFollowing) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("following", userId);
        LoggerUtil.logItem(jsonObject);
        apiServices.follow(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    if (isFollowing) {
                        // MyProfile.this is needed because the parameter has the same name and
                        // shadows the field.
                        MyProfile.this.isFollowing = false;
                        tvFollow.setText("+ Follow");
                    } else {
                        MyProfile.this.isFollowing = true;
                        tvFollow.setText("Following");
                    }
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A failure only hides the loading indicator; the label and the flag keep their
                // previous values.
                hideLoading();
            }
        });
    }
}
