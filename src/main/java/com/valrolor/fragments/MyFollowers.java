/*
 * Screen that lists a user's followers in a three-column grid, paged from a Retrofit API, and lets
 * the viewer follow or unfollow entries. onCreate reads the user id from the "crptoxIN" bundle and
 * requests page 1. The first successful page sets up the grid and its scroll listener, and later
 * pages fetched by load-more are appended to itemList. Follow taps from the adapter call the
 * follow endpoint and then update that item's flag. The once flag and pageNo are shared between
 * the scroll listener and the request callbacks.
 */
package com.valrolor.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.activities.ActivitySearchUser;
import com.valrolor.adapter.AdapterFollowers;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.getFollowing.FollowingItem;
import com.valrolor.model.Response.getFollowing.ResponseGetFollowing;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.retrofit.DashboardPostListener;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFollowers extends BaseActivity implements DashboardPostListener {
    @BindView(R.id.search_view)
    TextView searchView;
    @BindView(R.id.rv_following)
    RecyclerView rvFollowing;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AdapterFollowers adapterFollowers;
    private List<FollowingItem> itemList;
    private LinearLayoutManager layoutManager;
    /**
     * pageNo is the page last requested and is sent as page_no. pageSize is never sent and only
     * drives the full-page test: after one page of 30 items, 30 == 1 * 30 allows a next request,
     * while 25 items stops paging.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private boolean once = true;
    Bundle bundle = new Bundle();
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.fragment_my_network);
        ButterKnife.bind(this);
        // Without the extra, userId stays "" and is sent unchanged.
        bundle = getIntent().getBundleExtra("crptoxIN");
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
        tvTitle.setText("Followers");
        ivBack.setOnClickListener(b -> onBackPressed());
        searchView.setOnClickListener(e -> {
            goToActivity(context, ActivitySearchUser.class, null);
        });

        // If there is no connection at start, only the alert shows. Nothing in this class retries,
        // because the scroll listener is added only after a successful first page.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getFollowing();
        } else {
            showMessage(R.string.alert_internet);
        }
    }

    private void updateScroll() {
        // GridLayoutManager extends LinearLayoutManager, so the grid can be stored in the
        // linear-typed field that HidingScrollListener receives.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFollowing.setLayoutManager(layoutManager);
        rvFollowing.setHasFixedSize(true);
        rvFollowing.addOnScrollListener(new HidingScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // Paging continues only while every page so far came back full; one short page
                    // stops further requests.
                    if (itemList.size() == (pageNo * pageSize)) {
                        // once blocks a second request while one is in flight. It is set back to
                        // true when the request ends.
                        if (once) {
                            once = false;
                            // pageNo takes the page number chosen by HidingScrollListener, and
                            // getFollowing sends it.
                            pageNo = page;
                            Log.e("Reach", "= " + pageNo);
                            Log.e("PageSize", "====>" + pageSize);
                            getFollowing();
                        }
                    }
                }
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    private void getFollowing() {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("page_no", pageNo);
        LoggerUtil.logItem(object);
        apiServices.getFollowers(object).enqueue(new Callback<ResponseGetFollowing>() {
            @Override
            public void onResponse(Call<ResponseGetFollowing> call, Response<ResponseGetFollowing> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                once = true;
                if (!response.body().isError()) {
                    // Page 1 sets up the grid and listener and replaces itemList and the adapter;
                    // any later page appends to the existing list.
                    if (pageNo == 1) {
                        updateScroll();
                        rvFollowing.setVisibility(View.VISIBLE);
                        itemList = response.body().getData().getFollowing();
                        adapterFollowers = new AdapterFollowers(context, itemList, MyFollowers.this);
                        rvFollowing.setAdapter(adapterFollowers);
                    } else {
                        rvFollowing.setVisibility(View.VISIBLE);
                        // The new items are appended to the same list the adapter was built with,
                        // and that list is then passed to updateList.
                        itemList.addAll(response.body().getData().getFollowing());
                        adapterFollowers.updateList(itemList);
                    }
                } else {
                    // An error on a later page keeps the items already shown and only shows the
                    // message.
                    if (pageNo == 1) {
                        rvFollowing.setVisibility(View.GONE);
                    }
                    showMessage("No data found!");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetFollowing> call, Throwable t) {
                hideLoading();
                // The failed page is asked for again on the next load-more.
                once = true;
                if (pageNo > 1) pageNo--;
            }
        });
    }

    @Override
    public void likePost(String postId, int likes, boolean like, int position) {
    }

    @Override
    public void reportPost(String postId, String authorId, String reason) {
    }

    @Override
    public void deletePost(String postId, String authorId, PostsItem postsItem) {
    }

    @Override
    public void sharePost(String postId, String authorId) {
    }

    @Override
    public void followUser(String userId, boolean isFollower, int position) {
        followAPI(userId, isFollower, position);
    }

    private void followAPI(String userId, boolean isFollower, int position) {
        showLoading();
        JsonObject object = new JsonObject();
        // The request sends the signed-in user's stored id as user_id and the tapped user as
        // following.
        object.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        object.addProperty("following", userId);
        LoggerUtil.logItem(object);
        apiServices.follow(object).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    // position indexes itemList, so it must match the adapter's position. The flag
                    // is set to the isFollower value the adapter passed in.
                    if (isFollower) {
                        itemList.get(position).setFollower(true);
                    } else {
                        itemList.get(position).setFollower(false);
                    }
                    adapterFollowers.updateList(itemList);
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // On failure the item's flag is left as it was and no message shows.
                hideLoading();
            }
        });
    }

    @Override
    public void rePost(String postId, String authorId, boolean repost) {
    }

    @Override
    public void pinUnpinPost(String postId, String authorId, String type, int position) {
    }

    @Override
    public void blockUser(String blockedUserId, String type) {
    }
}
