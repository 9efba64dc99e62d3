/*
 * Shows the follow list for the stored user id as a three-column grid, fetching it page by page
 * from the server and letting the user follow or unfollow from it. Creating the view requests page
 * 1. That reply builds the grid, the scroll listener and the adapter, and later pages are appended
 * to the same itemList the adapter was built with. The load-more listener, the request callback
 * and onDestroyView share pageNo, the once flag and followingCall. Follow taps arrive through
 * followUser, which posts to the server and changes the tapped item's flag only after a non-error
 * reply.
 */
package com.valrolor.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrolor.R;
import com.valrolor.activities.ActivitySearchUser;
import com.valrolor.adapter.AdapterFreshFollow;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseFragment;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.getFollowing.FollowingItem;
import com.valrolor.model.Response.getFollowing.ResponseGetFollowing;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.retrofit.DashboardPostListener;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FollowNew extends BaseFragment implements DashboardPostListener {


    private Unbinder unbinder;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.toolbar)
    LinearLayout customAction;
    @BindView(R.id.search_view)
    TextView searchView;

    @BindView(R.id.rv_following)
    RecyclerView rvFollowing;
    private AdapterFreshFollow adapterFreshFollow;
    /**
     * Holds every item loaded so far. It starts as the page-1 list from the response and later
     * grows in place through addAll, and followAPI indexes it by the position the adapter reports.
     */
    private List<FollowingItem> itemList;
    /**
     * The 1-based page sent as page_no. It also tells onResponse whether to build the grid (page
     * 1) or append to it (any later page).
     */
    private int pageNo = 1;
    /**
     * Used only to detect a full page; no page size is sent to the server.
     */
    private int pageSize = 30;
    /**
     * Cleared when a next-page request starts and set again when it ends, so scroll events
     * arriving meanwhile don't request the same page twice.
     */
    private boolean once = true;
    /**
     * The latest list request, kept so onDestroyView can cancel it.
     */
    private Call<ResponseGetFollowing> followingCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_network, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The toolbar from the shared layout is hidden on this screen.
        customAction.setVisibility(View.GONE);
        // Tapping the search box opens the user search screen, passing null as the second
        // argument.
        searchView.setOnClickListener(v -> goToActivity(ActivitySearchUser.class, null));

        return view;
    }


    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {
        // A view recreated from the back stack starts again from page 1, since it has no grid yet.
        pageNo = 1;
        getFollowing();
    }

    @Override
    public void onDestroyView() {
        // A request still in flight answers in onFailure, which touches no view.
        followingCall.cancel();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void updateScroll() {
        // Called on each page-1 reply. Each call installs a new 3-column grid manager and adds a
        // scroll listener bound to it.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFollowing.setLayoutManager(layoutManager);
        rvFollowing.setHasFixedSize(true);
        rvFollowing.addOnScrollListener(new HidingScrollListener(layoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onLoadMore(int current_page) {
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // Asks for more only when the last page was full. With pageSize 30, if page 1
                    // returns 30 items then 30 == 1*30 and page 2 is requested. If it returns 25,
                    // the check fails and no further page is fetched.
                    if (itemList.size() == pageNo * pageSize) {
                        if (once) {
                            once = false;
                            // Takes the page number the listener hands in rather than incrementing
                            // pageNo here.
                            pageNo = current_page;
                            Log.e("Reach", "= " + pageNo);
                            Log.e("PageSize", "====>" + pageSize);
                            getFollowing();
                        }
                    }
                }
            }

            @Override
            public void onShow() {

            }
        });
    }

    private void getFollowing() {
        showLoading();
        JsonObject object = new JsonObject();
        // The request body holds the stored user id and the current pageNo.
        object.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        object.addProperty("page_no", pageNo);
        LoggerUtil.logItem(object);
        followingCall = apiServices.getUsersFollow(object);
        followingCall.enqueue(new retrofit2.Callback<ResponseGetFollowing>() {

            @Override
            public void onResponse(Call<ResponseGetFollowing> call, Response<ResponseGetFollowing> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Reset on any reply, error or not, so the next scroll can request again.
                once = true;

                if (!response.body().isError()) {
                    // Page 1 replaces the list and the adapter outright. Later pages append to
                    // itemList and hand the same list back to the adapter.
                    if (pageNo == 1) {

                        updateScroll();
                        rvFollowing.setVisibility(View.VISIBLE);
                        itemList = response.body().getData().getFollowing();
                        adapterFreshFollow = new AdapterFreshFollow(context, itemList, FollowNew.this, false);
                        rvFollowing.setAdapter(adapterFreshFollow);

                    } else {
                        rvFollowing.setVisibility(View.VISIBLE);
                        itemList.addAll(response.body().getData().getFollowing());
                        adapterFreshFollow.updateList(itemList);
                    }
                } else {
                    // An error reply on page 1 hides the grid. On later pages the loaded items
                    // stay visible and only the message appears.
                    if (pageNo == 1)
                        rvFollowing.setVisibility(View.GONE);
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


    /**
     * Only follow taps are handled; the other listener callbacks below do nothing on this screen.
     */
    @Override
    public void followUser(String id, boolean isFollow, int pos) {
        followAPI(id, isFollow, pos);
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
    public void likePost(String postId, int likes, boolean like, int position) {

    }

    @Override
    public void pinUnpinPost(String postId, String authorId, String type, int position) {

    }

    @Override
    public void rePost(String postId, String authorId, boolean repost) {

    }

    @Override
    public void sharePost(String postId, String authorId) {

    }

    /**
     * Posts the user id and the target id. A non-error reply sets the following flag of the item
     * at pos to isFollow and refreshes the adapter. An error reply shows the server message, and a
     * failure only hides the loader.
     */
    private void followAPI(String id, boolean isFollow, int pos) {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        object.addProperty("following", id);
        LoggerUtil.logItem(object);
        apiServices.follow(object).enqueue(new retrofit2.Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {

                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    // pos must index itemList as it stands when the reply arrives.
                    if (isFollow)
                        itemList.get(pos).setFollowing(true);
                    else
                        itemList.get(pos).setFollowing(false);

                    adapterFreshFollow.updateList(itemList);

                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();

            }
        });
    }
}
