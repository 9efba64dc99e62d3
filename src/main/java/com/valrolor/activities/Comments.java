/*
 * Shows one feed post and its paged comments, and lets the user add a comment. onCreate takes the
 * post from the static AdapterAllPosts.postsItem, draws the header with setDataNew, then loads
 * page 1 if the device is online. getComments sends post_id and page_no. A page-1 reply sets up
 * the list, its scroll listener and a new adapter, and a later page is appended. The load-more
 * listener asks for the next page only while every page so far came back full, and the once flag
 * allows only one request at a time. A successful addComment sets pageNo back to 1 and reloads the
 * list.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.valrolor.adapter.AdapterAllPosts;
import com.valrolor.adapter.AdapterComments;
import com.valrolor.adapter.AdapterSliderImages;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Request.RequestAddComment;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.comments.CommentsItem;
import com.valrolor.model.Response.comments.ResponsePostComments;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.google.gson.JsonObject;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Comments extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_post)
    TextView tvUserPost;
    @BindView(R.id.img_more_options)
    ImageView imgMoreOptions;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.imageSlider)
    SliderView imageSlider;
    @BindView(R.id.tv_post_heading)
    TextView tvPostHeading;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_cmt_ser)
    ImageView img_cmt_ser;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_shared_by)
    TextView tv_shared_by;
    AdapterComments adapterComments;
    ArrayList<CommentsItem> itemArrayList;
    /**
     * Replaced in onCreate by the post shared from AdapterAllPosts, so this empty instance is only
     * the starting value.
     */
    PostsItem postsItemlocal = new PostsItem();

    private LinearLayoutManager layoutManager;
    /**
     * pageNo is the 1-based page sent as page_no. pageSize is used only to check whether every
     * loaded page was full. once is true when no page request is in flight.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private boolean once = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        tvTitle.setText("Comment");
        // Loads the signed-in user's own avatar, from preferences, into the small image next to
        // the comment box.
        Glide.with(context).load(PreferencesManager.getInstance(context).getImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(img_cmt_ser);

        // setDataNew dereferences this straight away, so AdapterAllPosts.postsItem must hold the
        // chosen post before this activity starts.
        postsItemlocal = AdapterAllPosts.postsItem;
        // The header comes from local data, so it is drawn even when offline. Only the comment
        // fetch depends on connectivity.
        setDataNew();
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getComments();
        } else {
            showMessage(R.string.alert_internet);
        }
    }

    /**
     * Fills the header straight from the post with no repost handling. It sets neither the share
     * count nor the reposted-by banner.
     */
    void setData() {
        Glide.with(context).load(postsItemlocal.getUserImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(imgUser);
        tvUserName.setText(postsItemlocal.getUser());
        tvUserPost.setText(postsItemlocal.getDesignation());
        tvPostTime.setText(postsItemlocal.getDuration() + " ago");
        tvPost.setText(Html.fromHtml(postsItemlocal.getDescription()));
        tvLikes.setText("" + postsItemlocal.getLikes());
        tvComments.setText("" + postsItemlocal.getComments());
        // getImages() must be non-null. An empty list hides the slider.
        if (postsItemlocal.getImages().size() > 0) {
            imageSlider.setVisibility(View.VISIBLE);
            AdapterSliderImages adapter = new AdapterSliderImages(context, postsItemlocal.getImages());
            imageSlider.setSliderAdapter(adapter);
        } else {
            imageSlider.setVisibility(View.GONE);
        }
        if (postsItemlocal.isIsFollowing()) {
            tvFollow.setText("Following");
        } else {
            tvFollow.setText("+ Follow");
        }
        if (postsItemlocal.isIsLiked()) {
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, 0, 0);
        } else {
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_blank, 0, 0, 0);

        }
    }

    /**
     * When the post type is "repost" (any case), the header shows the parent post's author, time,
     * role, text and images. Likes, comments and shares still come from the repost itself. A
     * banner above names the reposter and their own note.
     */
    void setDataNew() {
        if (postsItemlocal.getPostType().equalsIgnoreCase("repost")) {
            String reposted = getColoredSpanned("Reposted By ", "#7a8fa6");
            tv_shared_by.setVisibility(View.VISIBLE);
            // The reposter is shown as "You" when the post's user id equals the stored user id,
            // ignoring case.
            if (postsItemlocal.getUserId().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())) {
                String user = null;
                // With no description the banner holds only the bold name. Otherwise it holds the
                // name, a line break, then the description.
                if (postsItemlocal.getDescription() == null) {
                    user = getColoredSpanned("<b>" + "You" + "<br>", "#1b4576");
                } else {
                    user = getColoredSpanned("<b>" + "You" + "<br>" + postsItemlocal.getDescription() + "</b>", "#1b4576");
                }
                // The two colored HTML fragments are joined with a space and parsed together, so
                // the tags in both take effect.
                tv_shared_by.setText(Html.fromHtml(reposted + " " + user));
            } else {
                String user = null;
                if (postsItemlocal.getDescription() == null) {
                    user = getColoredSpanned("<b>" + postsItemlocal.getUser(), "#1b4576");
                } else {
                    user = getColoredSpanned("<b>" + postsItemlocal.getUser() + "<br>" + postsItemlocal.getDescription() + "</b>", "#1b4576");
                }
                tv_shared_by.setText(Html.fromHtml(reposted + " " + user));
            }

            Glide.with(context).load(postsItemlocal.getParentPost().getUserImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(imgUser);
            tvUserName.setText(postsItemlocal.getParentPost().getUser());
            tvPostTime.setText(postsItemlocal.getParentPost().getDuration() + " ago");
            tvLikes.setText("" + postsItemlocal.getLikes());
            tvComments.setText("" + postsItemlocal.getComments());
            tvUserPost.setText(postsItemlocal.getParentPost().getDesignation());
            tvShare.setText("" + postsItemlocal.getShares());
            tvPost.setText(Html.fromHtml(postsItemlocal.getParentPost().getDescription()));

            if (postsItemlocal.getParentPost().getImages().size() > 0) {
                imageSlider.setVisibility(View.VISIBLE);
                AdapterSliderImages adapter = new AdapterSliderImages(context, postsItemlocal.getParentPost().getImages());
                imageSlider.setSliderAdapter(adapter);
                // Auto-cycling starts only with two or more images. A single image stays put.
                if (postsItemlocal.getParentPost().getImages().size() > 1) {
                    imageSlider.startAutoCycle();
                }
            } else {
                imageSlider.setVisibility(View.GONE);
            }
        } else {

            // Ordinary post: the same fields are filled from the post itself, and the banner is
            // hidden.
            if (postsItemlocal.getImages().size() > 0) {
                imageSlider.setVisibility(View.VISIBLE);
                AdapterSliderImages adapter = new AdapterSliderImages(context, postsItemlocal.getImages());
                imageSlider.setSliderAdapter(adapter);
                if (postsItemlocal.getImages().size() > 1) {
                    imageSlider.startAutoCycle();
                }
            } else {
                imageSlider.setVisibility(View.GONE);
            }

            Glide.with(context).load(postsItemlocal.getUserImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(imgUser);
            tvUserName.setText(postsItemlocal.getUser());
            tvPostTime.setText(postsItemlocal.getDuration() + " ago");
            tvLikes.setText("" + postsItemlocal.getLikes());
            tvComments.setText("" + postsItemlocal.getComments());
            tvUserPost.setText(postsItemlocal.getDesignation());
            tvShare.setText("" + postsItemlocal.getShares());
            tvPost.setText(Html.fromHtml(postsItemlocal.getDescription()));
            tv_shared_by.setVisibility(View.GONE);
        }

    }

    /**
     * Clicks on more options, likes and follow also arrive here but match no case, so they do
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.img_more_options, R.id.tv_likes, R.id.img_post_cmt, R.id.tv_share, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // Shares a fixed title and text through shareDataText, not the post's content.
                shareDataText("Demo", "Demo Text");
                break;
            case R.id.img_post_cmt:
                // Tests the untrimmed length, while addComment trims before sending.
                if (etComment.getText().toString().length() > 0) {
                    addComment();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Runs on each page-1 reply. It installs a fresh vertical layout manager and the load-more
     * listener whose page counter drives pageNo.
     */
    private void updateScroll() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvComments.setLayoutManager(layoutManager);
        rvComments.setHasFixedSize(true);
        rvComments.setNestedScrollingEnabled(true);

        rvComments.addOnScrollListener(new HidingScrollListener(layoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int current_page) {
                // The size test passes only while every page so far was full. Example: page 1
                // returns 30 items, and 30 == 1*30, so a scroll to the end asks for the listener's
                // current_page. If page 1 returned 12, then 12 != 30 and no more pages are asked
                // for.
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    if ((itemArrayList.size() == (pageNo * pageSize))) {
                        // Cleared here and set back in either callback of getComments, so quick
                        // repeated scroll events start only one request.
                        if (once) {
                            once = false;
                            pageNo = current_page;
                            Log.e("Reach", "= " + pageNo);
                            Log.e("PageSize", "====>" + pageSize);
                            getComments();
                        }
                    }
                }
            }
        });
    }

    //Get Comments
    private void getComments() {
        // Sends a JSON body of post_id and page_no. The same call serves the first load, load-more
        // and the reload after a new comment.
        showLoading();
        JsonObject obj = new JsonObject();
        obj.addProperty("post_id", postsItemlocal.getPostId());
        obj.addProperty("page_no", pageNo);
        LoggerUtil.logItem(obj);
        Call<ResponsePostComments> call = apiServices.getComment(obj);
        call.enqueue(new Callback<ResponsePostComments>() {
            @Override
            public void onResponse(Call<ResponsePostComments> call, Response<ResponsePostComments> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Reset on any reply, success or error, so later scrolling can ask for more.
                once = true;
                if (!response.body().isError()) {
                    // Page 1 replaces the whole list and adapter. The cast needs the parsed
                    // comments list to be an ArrayList.
                    if (pageNo == 1) {
                        updateScroll();
                        rvComments.setVisibility(View.VISIBLE);
                        itemArrayList = (ArrayList<CommentsItem>) response.body().getData().getComments();
                        adapterComments = new AdapterComments(context, itemArrayList);
                        rvComments.setAdapter(adapterComments);
                    } else {
                        rvComments.setVisibility(View.VISIBLE);
                        // Later pages are appended to the shared list, and the full list is handed
                        // back to the adapter.
                        itemArrayList.addAll(response.body().getData().getComments());
                        adapterComments.updateList(itemArrayList);
                    }
                    // Shows the number of comments loaded so far, not a server total. Example:
                    // after two full pages it reads 60.
                    tvComments.setText(String.format("%d", itemArrayList.size()));
                } else {
                    // An error on page 1 hides the list. On a later page the loaded comments stay,
                    // but the message is still shown.
                    if (pageNo == 1) {
                        rvComments.setVisibility(View.GONE);
                    }
                    showMessage("No data found!");
                }
            }

            @Override
            public void onFailure(Call<ResponsePostComments> call, Throwable t) {
                hideLoading();
                // The failed page is asked for again on the next load-more.
                once = true;
                // Stepping back makes the size test hold again. Example: page 2 fails with 30
                // loaded, pageNo returns to 1, 30 == 1*30, so the next scroll asks again.
                if (pageNo > 1) pageNo--;
            }
        });

    }

    //Add Comment
    private void addComment() {
        // Builds the request from the trimmed input, the current post id, the action "add" and the
        // stored user id.
        showLoading();
        hideKeyboard();
        RequestAddComment obj = new RequestAddComment();
        obj.setCommentText(etComment.getText().toString().trim());
        obj.setPostId(postsItemlocal.getPostId());
        obj.setType("add");
        obj.setUserId(PreferencesManager.getInstance(context).getUserid());

        LoggerUtil.logItem(obj);
        Call<ResponseErrMsg> call = apiServices.addComment(obj);
        call.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    etComment.setText("");
                    // Reloads from page 1 so the new comment appears. The page-1 path rebuilds the
                    // adapter and the count.
                    pageNo = 1;
                    getComments();
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // On failure only the loader is hidden. The typed text stays in the field.
                hideLoading();
            }
        });

    }
}
