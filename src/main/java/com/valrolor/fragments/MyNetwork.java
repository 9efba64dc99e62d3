/*
 * Shows a paginated three-column grid of the users a given user follows, and lets the viewer
 * follow or unfollow entries in place. onCreate reads the target user id from the launching
 * intent's bundle and requests page 1. The first successful response builds the grid, the paging
 * listener and the adapter; later pages are appended to the same itemList. The scroll listener
 * asks for the next page only when the list holds exactly pageNo * pageSize items and no request
 * is pending, which the once flag tracks and each response or failure resets. Follow taps from the
 * adapter come back through followUser, which posts to the server and then updates the tapped
 * item's flag.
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
import com.valrolor.adapter.AdapterFollowing;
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

public class MyNetwork extends BaseActivity implements DashboardPostListener {

    @BindView(R.id.search_view)
    TextView searchView;
    @BindView(R.id.rv_following)
    RecyclerView rvFollowing;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AdapterFollowing adapterFollowing;
    /**
     * Set from the first page's response and then grown by addAll on each later page; the adapter
     * and followAPI both index into this list.
     */
    private List<FollowingItem> itemList;
    /**
     * Page to request next, starting at 1; a value of 1 makes onResponse rebuild the grid instead
     * of appending to it.
     */
    private int pageNo = 1;
    /**
     * Never sent to the server; it is only the expected count of a full page in the load-more
     * check, so a page returning fewer items stops further loading.
     */
    private int pageSize = 30;
    /**
     * False while a load-more request is in flight, so repeated onLoadMore calls during one fetch
     * start only one request.
     */
    private boolean once = true;
    private LinearLayoutManager layoutManager;
    Bundle bundle = new Bundle();
    /**
     * Keeps its initial value when the intent carries no bundle; it is sent as user_id with every
     * page request.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so whatever mode it sets is in place when the layout is
        // inflated.
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.fragment_my_network);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("crptoxIN");
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
        tvTitle.setText("Following");
        ivBack.setOnClickListener(view -> onBackPressed());
        searchView.setOnClickListener(view -> goToActivity(context, ActivitySearchUser.class, null));
        // Only page 1 is requested here; without connectivity the grid is never set up and no
        // paging listener is attached.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getFollowing();
        } else {
            showMessage(R.string.alert_internet);
        }
    }

    /**
     * Called from onResponse on each successful first-page load; installs the grid layout and the
     * listener that requests later pages.
     */
    private void updateScroll() {
        // GridLayoutManager extends LinearLayoutManager, so the field can hold it and
        // HidingScrollListener receives it.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFollowing.setLayoutManager(layoutManager);
        rvFollowing.setHasFixedSize(true);
        rvFollowing.addOnScrollListener(new HidingScrollListener(layoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int page) {
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // Example: with pageSize 30, page 1 returning 30 items gives 30 == 1 * 30, so
                    // page 2 is requested; if page 1 returned 25 items, the check fails and no
                    // further page is ever requested.
                    if (itemList.size() == pageNo * pageSize) {
                        if (once) {
                            once = false;
                            // The page number comes from the listener, not from pageNo + 1.
                            pageNo = page;
                            Log.e("Reach", "= " + pageNo);
                            Log.e("PageSize", "====>" + pageSize);
                            getFollowing();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts user_id and the current pageNo; the callback either builds the list (page 1) or
     * appends to it (later pages).
     */
    private void getFollowing() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("page_no", pageNo);
        LoggerUtil.logItem(jsonObject);
        apiServices.getFollowing(jsonObject).enqueue(new Callback<ResponseGetFollowing>() {
            @Override
            public void onResponse(Call<ResponseGetFollowing> call, Response<ResponseGetFollowing> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Reset before the result is checked, so an error response also allows the next
                // load-more.
                once = true;
                if (!response.body().isError()) {
                    if (pageNo == 1) {
                        updateScroll();
                        rvFollowing.setVisibility(View.VISIBLE);
                        // The response's own list becomes itemList and is handed to the adapter;
                        // later pages add to this same list object.
                        itemList = response.body().getData().getFollowing();
                        adapterFollowing = new AdapterFollowing(context, itemList, MyNetwork.this);
                        rvFollowing.setAdapter(adapterFollowing);
                    } else {
                        rvFollowing.setVisibility(View.VISIBLE);
                        itemList.addAll(response.body().getData().getFollowing());
                        // After addAll, the adapter receives the same list it already holds.
                        adapterFollowing.updateList(itemList);
                    }
                } else {
                    // On an error for a later page, the grid stays visible with the items loaded
                    // so far; only a failed page 1 hides it.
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
    public void blockUser(String blockedUserId, String type) {

    }

    @Override
    public void reportPost(String postId, String authorId, String reason) {

    }

    @Override
    public void deletePost(String postId, String authorId, PostsItem postsItem) {

    }

    @Override
    public void pinUnpinPost(String postId, String authorId, String type, int position) {

    }

    /**
     * Called from the adapter with the tapped user's id, the wanted state and the item's position
     * in itemList.
     */
    @Override
    public void followUser(String userId, boolean isFollow, int pos) {
        followAPI(userId, isFollow, pos);
    }

    /**
     * Sends the signed-in user's id and the other user's id; the request body is the same whether
     * following or unfollowing. isFollow only decides the local flag set after success, and pos
     * indexes itemList.
     */
    private void followAPI(String otherUserId, boolean isFollow, int pos) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("following", otherUserId);
        LoggerUtil.logItem(jsonObject);
        apiServices.follow(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On success only the item at pos changes, and then the whole list is handed back
                // to the adapter; pos must still be a valid index into itemList.
                if (!response.body().isError()) {
                    if (isFollow) {
                        itemList.get(pos).setFollowing(true);
                    } else {
                        itemList.get(pos).setFollowing(false);
                    }
                    adapterFollowing.updateList(itemList);
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            // On failure nothing changes, so the item keeps its previous follow flag.
            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    @Override
    public void likePost(String postId, int likes, boolean like, int position) {

    }

    @Override
    public void sharePost(String postId, String authorId) {

    }

    @Override
    public void rePost(String postId, String authorId, boolean repost) {

    }

}
