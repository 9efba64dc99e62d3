/*
 * Shows one post and its comments for the id that onCreate copies from SplashActivity.postId.
 * onCreate calls getComments, whose single reply feeds both setData, which fills the header, and
 * the comment list below it. addComment posts the typed text for the same id and, on success,
 * calls getComments again, so the list and count are reloaded from the server rather than edited
 * locally. The iv_back case and the system back key both open MainActivity and finish this screen.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.adapter.AdapterComments;
import com.valrolor.adapter.AdapterSliderImages;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Request.RequestAddComment;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.comments.CommentsItem;
import com.valrolor.model.Response.singlePostData.Data;
import com.valrolor.model.Response.singlePostData.ResponseSinglePost;
import com.google.gson.JsonObject;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SinglePost extends BaseActivity {


    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_post)
    TextView tvUserPost;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_more_options)
    ImageView imgMoreOptions;
    @BindView(R.id.tv_post_heading)
    TextView tvPostHeading;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.img_cmt_ser)
    ImageView img_cmt_ser;
    @BindView(R.id.imageSlider)
    SliderView imageSlider;
    AdapterComments adapterComments;
    /**
     * Replaced by a new list on each load, and the adapter is rebuilt around it rather than
     * updated.
     */
    ArrayList<CommentsItem> itemArrayList;
    private LinearLayoutManager layoutManager;
    // kept locally because SplashActivity.postId is cleared once the post is loaded
    private String postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        postId = SplashActivity.postId;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComments.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, which
        // lets it skip some layout work.
        rvComments.setHasFixedSize(true);
        tvTitle.setText("Comment");
        // Loads the current user's picture beside the comment box, cropped to a circle, with
        // ic_user shown while loading and if loading fails.
        Glide.with(context).load(PreferencesManager.getInstance(context).getImage())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user)).into(img_cmt_ser);
        // When offline, no request is made and the post fields keep their layout text.
        if (NetworkUtils.getConnectivityStatus(context) == NetworkUtils.TYPE_NOT_CONNECTED)
            showMessage(R.string.alert_internet);
        else
            getComments();

    }

    /**
     * Fills the header from the reply's data. Counts go through "" + value because setText with a
     * bare int would be taken as a string resource id.
     */
    void setData(Data data) {
        Glide.with(context).load(data.getUserImage())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user)).into(imgUser);
        tvUserName.setText(data.getUser());
        tvUserPost.setText(data.getDesignation());
        tvPostTime.setText(data.getDuration() + " ago");
        // Parsed as HTML, so tags in the description show as styling rather than as text.
        tvPost.setText(Html.fromHtml(data.getDescription()));
        tvLikes.setText("" + data.getLikes());
        tvComments.setText("" + data.getComments());
        // An empty image list hides the slider instead of showing it empty.
        if (data.getImages().size() > 0) {
            imageSlider.setVisibility(View.VISIBLE);
            AdapterSliderImages adapter = new AdapterSliderImages(context, data.getImages());
            imageSlider.setSliderAdapter(adapter);
        } else
            imageSlider.setVisibility(View.GONE);
        if (data.isIsFollowing())
            tvFollow.setText("Following");
        else
            tvFollow.setText("+ Follow");
        // Hides Follow on the user's own post; the ids are compared ignoring case.
        if (data.getUserId().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid()))
            tvFollow.setVisibility(View.GONE);
        else
            tvFollow.setVisibility(View.VISIBLE);
        if (data.isIsLiked())
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, 0, 0);
        else
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_blank, 0, 0, 0);
    }

    /**
     * Only three ids have a case below; a click on any other bound view does nothing.
     */
    @OnClick({2131296527, 2131296509, 2131296811, 2131296514, 2131296856, 2131296797})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goToActivityWithFinish(context, MainActivity.class, null);
                break;
            case R.id.tv_share:
                shareDataText("Demo", "Demo Text");
                break;
            case R.id.img_post_cmt:
                // Blocks an empty box, but a box of only spaces passes here and is then sent as
                // empty text, because addComment trims it.
                if (etComment.getText().toString().length() > 0)
                    addComment();
                break;
        }
    }


    /**
     * One request returns both the post and its comments, so this call refreshes the whole screen;
     * the device id is sent along with the post and user ids.
     */
    private void getComments() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("device_id", Utils.getAndroidDeviceId(context));
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        LoggerUtil.logItem(jsonObject);
        apiServices.getSinglePost(jsonObject).enqueue(new Callback<ResponseSinglePost>() {
            @Override
            public void onResponse(Call<ResponseSinglePost> call, Response<ResponseSinglePost> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On an error flag only a fixed message shows, and the screen keeps what it
                // already had.
                if (!response.body().isError()) {
                    SplashActivity.postId = "";
                    setData(response.body().getData());
                    rvComments.setVisibility(View.VISIBLE);
                    itemArrayList = (ArrayList<CommentsItem>) response.body().getData().getCommentsView();
                    adapterComments = new AdapterComments(context, itemArrayList);
                    rvComments.setAdapter(adapterComments);
                    // Runs after setData, so the comment list's size overwrites the count that
                    // setData took from the post's own comments value.
                    tvComments.setText(String.format("%d", itemArrayList.size()));
                } else
                    showMessage("No data found!");
            }

            @Override
            public void onFailure(Call<ResponseSinglePost> call, Throwable t) {
                // A failed request only hides the loader, with no message.
                hideLoading();
            }
        });
    }

    /**
     * Sends the trimmed text with type "add", the post id kept from onCreate and the stored user
     * id.
     */
    private void addComment() {
        showLoading();
        RequestAddComment requestAddComment = new RequestAddComment();
        requestAddComment.setCommentText(etComment.getText().toString().trim());
        requestAddComment.setPostId(postId);
        requestAddComment.setType("add");
        requestAddComment.setUserId(PreferencesManager.getInstance(context).getUserid());
        LoggerUtil.logItem(requestAddComment);
        apiServices.addComment(requestAddComment).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On success the box is cleared and the post is fetched again, so the new comment
                // and the count come from the server; on error the typed text stays for another
                // try.
                if (!response.body().isError()) {
                    etComment.setText("");
                    getComments();
                } else
                    showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }


    /**
     * Replaces the default back action, which would only finish this activity.
     */
    @Override
    public void onBackPressed() {
        goToActivityWithFinish(context, MainActivity.class, null);
    }
}
