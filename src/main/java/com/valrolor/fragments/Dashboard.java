/*
 * Shows the signed-in user's feed of posts in a RecyclerView and handles the post actions the
 * adapter reports back through DashboardPostListener. Posts are fetched page by page into the
 * static itemArrayList. Page 1 replaces the list and builds a new AdapterAllPosts, while later
 * pages are appended and pushed with updateList. pageNo tracks which page the next request asks
 * for: swipe-to-refresh, onResume, blocking and reposting reset it to 1 and refetch, and the
 * load-more label increments it. Like, follow, pin, delete and undo-repost edit items of
 * itemArrayList in place after the server answers, so a listPosition passed in must still index
 * that same list.
 */
package com.valrolor.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.activities.ActivitySearchUser;
import com.valrolor.adapter.AdapterAllPosts;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseFragment;
import com.valrolor.model.Request.RequestRepost;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.model.Response.updatedAllPosts.ResponseUpdatedAllPosts;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.retrofit.DashboardPostListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard extends BaseFragment implements DashboardPostListener {
    /**
     * Replaced on every page-1 load; later pages and item actions call updateList on whichever
     * instance is current.
     */
    AdapterAllPosts adapterAllPosts;
    private Unbinder unbinder;
    @BindView(R.id.rv_posts)
    RecyclerView rvPosts;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    /**
     * Static, so the last loaded posts outlive this fragment instance and are reused by
     * onViewCreatedStuff; every callback below indexes or edits this same list.
     */
    public static ArrayList<PostsItem> itemArrayList;
    private LinearLayoutManager layoutManager;
    /**
     * Used only to compute the scroll target after a later page is appended; the request itself
     * sends no page size.
     */
    private int pageSize = 30;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private boolean once = true;
    BottomSheetDialog cancelRepostDialog;
    /**
     * Static, so it is shared by all instances; page 1 means replace the list, and any higher page
     * means append to it.
     */
    private static int pageNo = 1;
    /**
     * Only ever set to false, in onResume; nothing in this class sets it to true or reads it.
     */
    public static boolean toRefreshAll = false;


    /**
     * Inflates the layout and binds the views first, since the listeners below use the bound swipe
     * and rvPosts fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);

        swipe.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; with pageNo at 1, getUpdatedPosts shows the full
            // showLoading indicator instead.
            swipe.setRefreshing(false);
            pageNo = 1;
            getUpdatedPosts();
        });

        rvPosts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only while the first row is fully visible, so a
                // downward drag in mid-list scrolls instead of reloading; layoutManager is the one
                // installed by updateScroll.
                swipe.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });

        return view;
    }

    /**
     * Draws the cached itemArrayList left by an earlier load without waiting for the network; when
     * it is null or empty, nothing is drawn here and the feed waits for getUpdatedPosts.
     */
    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {
        if (null != itemArrayList && itemArrayList.size() > 0) {
            showLoading();
            updateScroll();
            pageNo = 2;
            rvPosts.setVisibility(View.VISIBLE);
            adapterAllPosts = new AdapterAllPosts(context, itemArrayList, this);
            rvPosts.setAdapter(adapterAllPosts);
            hideLoading();
        }
    }

    /**
     * Reloads the avatar from preferences and refetches page 1 each time the fragment resumes;
     * offline, it only shows the alert and keeps whatever list is already drawn.
     */
    @Override
    public void onResume() {
        // circleCropTransform gives the round avatar, and ic_user is shown while loading and when
        // the stored image cannot be loaded.
        Glide.with(context)
                .load(PreferencesManager.getInstance(context).getImage())
                .apply(RequestOptions
                        .circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(imgUser);

        super.onResume();

        // To refresh all the posts on revisit
        pageNo = 1;
        toRefreshAll = false;
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getUpdatedPosts();
        } else {
            showMessage(getString(R.string.alert_internet));
        }
    }

    /**
     * Installs a fresh LinearLayoutManager, which the swipe listener from onCreateView reads, plus
     * a listener that toggles the load-more label. It runs on each page-1 load and on each cached
     * redraw.
     */
    private void updateScroll() {
        layoutManager = new LinearLayoutManager(context);
        rvPosts.setLayoutManager(layoutManager);
        rvPosts.setNestedScrollingEnabled(false);
        rvPosts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom edge, and also when the content is
                // shorter than the list, so a short feed shows the label whenever a scroll ends.
                if (!recyclerView.canScrollVertically(1)) {
                    tvLoadMore.setVisibility(View.VISIBLE);
                } else {
                    tvLoadMore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Unbinding nulls the bound view fields, so network callbacks still pending after this see
     * those fields as null.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Posts the current user id and pageNo, then handles the page in the callback. The indicator
     * depends on the page: page 1 uses the full showLoading, page 3 and up use the inline progress
     * bar, and page 2 shows neither.
     */
    private void getUpdatedPosts() {
        if (pageNo == 1) {
            showLoading();
        } else if (pageNo > 2) {
            progress.setVisibility(View.VISIBLE);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("page_no", pageNo);

        LoggerUtil.logItem(jsonObject);

        apiServices.getPostsWithRepost(jsonObject)
                .enqueue(new Callback<ResponseUpdatedAllPosts>() {
                    @Override
                    public void onResponse(Call<ResponseUpdatedAllPosts> call, Response<ResponseUpdatedAllPosts> response) {
                        // hideLoading runs for every page, although only page 1 called
                        // showLoading.
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        once = true;
                        try {
                            // A missing body or data, or a list that is not an ArrayList at the
                            // cast below, throws here and lands in the empty catch, leaving the
                            // previous list on screen.
                            if (!response.body().isError()) {
                                progress.setVisibility(View.GONE);
                                tvLoadMore.setVisibility(View.GONE);
                                if (pageNo == 1) {
                                    updateScroll();
                                    rvPosts.setVisibility(View.VISIBLE);

                                    if (itemArrayList != null) {
                                        itemArrayList.clear();
                                    }
                                    // Page 1 replaces both the list and the adapter outright
                                    // instead of merging with what was loaded.
                                    itemArrayList = (ArrayList<PostsItem>) response.body().getData().getPosts();
                                    adapterAllPosts = new AdapterAllPosts(
                                            context, itemArrayList, Dashboard.this);
                                    rvPosts.setAdapter(adapterAllPosts);
                                } else {
                                    rvPosts.setVisibility(View.VISIBLE);

                                    // Later pages are appended to the same list, so the positions
                                    // of items already loaded stay valid for the action callbacks.
                                    itemArrayList.addAll(response.body().getData().getPosts());
                                    adapterAllPosts.updateList(itemArrayList);
                                    // With pageSize 30, page 3 scrolls to (3 - 1) * 30 - (3 - 1) =
                                    // 58 and page 4 to 87, that is (pageNo - 1) * 29; page 2 keeps
                                    // the current position.
                                    if (pageNo > 2) {
                                        // Jump back near the end of the previously loaded items
                                        rvPosts.scrollToPosition((pageNo - 1) * pageSize - (pageNo - 1));
                                    }
                                }
                            } else {
                                // An error flag on page 1 hides the list and shows a message; on a
                                // later page, the list on screen is left as it is.
                                if (pageNo == 1) {
                                    rvPosts.setVisibility(View.GONE);
                                    showMessage("No data found!");
                                }
                            }
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseUpdatedAllPosts> call, Throwable t) {
                        // On page 1 the decrement below is skipped, so pageNo never drops below 1.
                        hideLoading();
                        // The view may be gone by now, unbound with the fragment's view.
                        if (progress != null) progress.setVisibility(View.GONE);
                        // Load more asks for the failed page again.
                        if (pageNo > 1) pageNo--;
                    }
                });
    }

    /**
     * Sends only the user id and post id; like and likes only decide the local update. On success,
     * the item at listPosition gets its liked flag set and its count moved by one from the passed
     * value: likes 4 becomes 5 with like true, or 3 with like false.
     */
    private void likePostAPI(String postId, int likes, boolean like, int listPosition) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("post_id", postId);

        LoggerUtil.logItem(jsonObject);

        apiServices.likePost(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (!response.body().isError()) {
                            if (like) {
                                itemArrayList.get(listPosition).setLiked(true);
                                itemArrayList.get(listPosition).setLikes(likes + 1);
                            } else {
                                itemArrayList.get(listPosition).setLiked(false);
                                itemArrayList.get(listPosition).setLikes(likes - 1);
                            }
                            adapterAllPosts.updateList(itemArrayList);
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

    /**
     * Adapter callback that delegates straight to likePostAPI.
     */
    @Override
    public void likePost(String postId, int likes, boolean like, int listPosition) {
        likePostAPI(postId, likes, like, listPosition);
    }

    @Override
    public void followUser(String followerId, boolean follow, int listPosition) {
        followAPI(followerId, follow, listPosition);
    }

    /**
     * Sends authorId, not the signed-in user, as user_id. On success, the item is removed with
     * List.remove(Object), which matches by equals, so nothing changes if no equal item remains in
     * the list.
     */
    @Override
    public void deletePost(String postId, String authorId, PostsItem postsItem) {

        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", authorId);
        jsonObject.addProperty("post_id", postId);

        LoggerUtil.logItem(jsonObject);

        apiServices.deletePost(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (!response.body().isError()) {

                            itemArrayList.remove(postsItem);
                            adapterAllPosts.updateList(itemArrayList);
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

    /**
     * On success, the local pinned value becomes "1" when type equals "pin" ignoring case, and "0"
     * for any other type; type is also sent to the server as given.
     */
    @Override
    public void pinUnpinPost(String postId, String authorId, String type, int listPosition) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", authorId);
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("type", type);

        LoggerUtil.logItem(jsonObject);

        apiServices.pinPost(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (!response.body().isError()) {
                            if (type.equalsIgnoreCase("pin")) {
                                itemArrayList.get(listPosition).setPinned("1");
                            } else {
                                itemArrayList.get(listPosition).setPinned("0");
                            }
                            adapterAllPosts.updateList(itemArrayList);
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

    /**
     * On success, the whole feed is reloaded from page 1 instead of removing items locally, so the
     * list and any positions the adapter holds are rebuilt.
     */
    @Override
    public void blockUser(String blockedUserId, String type) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("blocked", blockedUserId);
        jsonObject.addProperty("type", type);

        LoggerUtil.logItem(jsonObject);

        apiServices.blockUser(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (!response.body().isError()) {
                            pageNo = 1;
                            getUpdatedPosts();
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

    /**
     * Sends authorId as user_id. Only an error flag produces feedback; a successful report changes
     * no local state and shows nothing.
     */
    @Override
    public void reportPost(String postId, String authorId, String reason) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", authorId);
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("reported_text", reason);

        LoggerUtil.logItem(jsonObject);

        apiServices.reportPost(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (response.body().isError()) {
                            showMessage(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * The request carries the current user id and followerId; follow only chooses whether the item
     * at listPosition is marked as following after success.
     */
    private void followAPI(String followerId, boolean follow, int listPosition) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("following", followerId);

        LoggerUtil.logItem(jsonObject);

        apiServices.follow(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (!response.body().isError()) {
                            if (follow) {
                                itemArrayList.get(listPosition).setFollowing(true);
                            } else {
                                itemArrayList.get(listPosition).setFollowing(false);
                            }
                            adapterAllPosts.updateList(itemArrayList);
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

    /**
     * createShareLink runs on any HTTP response, whatever its error flag, and is skipped only when
     * the call itself fails.
     */
    @Override
    public void sharePost(String postId, String authorId) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("post_id", postId);

        LoggerUtil.logItem(jsonObject);

        apiServices.sharePost(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();

                        createShareLink(postId);
                    }

                    @Override
                    public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Handles the three views ButterKnife wires to this method; load more increments pageNo before
     * fetching, and a failed fetch steps it back.
     */
    @OnClick({R.id.img_user, R.id.tv_load_more, R.id.search_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_user:
                Bundle bundle = new Bundle();
                bundle.putString("userId", PreferencesManager.getInstance(context).getUserid());
                // The profile screen receives the signed-in user's own id under "userId".
                goToActivity(MyProfile.class, bundle);
                break;
            case R.id.tv_load_more:
                pageNo++;
                getUpdatedPosts();
                break;
            case R.id.search_view:
                goToActivity(ActivitySearchUser.class, null);
                break;
        }
    }

    /**
     * With repost true, the compose dialog opens for a new repost; with false, the bottom sheet to
     * undo one opens.
     */
    @Override
    public void rePost(String postId, String authorId, boolean repost) {
        if (repost) {
            repostDialog(postId, authorId);
        } else {
            showCancelRepostDialog(postId, authorId);
        }
    }

    /**
     * Reuses the post-options layout, relabelling its unpin and delete rows as Undo Repost and
     * Cancel; the sheet is kept in a field so the row listeners can dismiss it.
     */
    private void showCancelRepostDialog(String postId, String authorId) {

        View view = getLayoutInflater().inflate(R.layout.dialog_post_options, null);

        cancelRepostDialog = new BottomSheetDialog(context);

        TextView tvUndoRepost = view.findViewById(R.id.tv_unpin_post);
        TextView tvCancel = view.findViewById(R.id.tv_delete_post);

        tvUndoRepost.setText("Undo Repost");
        tvCancel.setText("Cancel");

        tvUndoRepost.setOnClickListener(view1 -> {
            undoRepost(postId, authorId);
            cancelRepostDialog.dismiss();
        });
        tvCancel.setOnClickListener(view1 -> cancelRepostDialog.dismiss());

        cancelRepostDialog.setContentView(view);
        cancelRepostDialog.setCancelable(true);
        cancelRepostDialog.setCanceledOnTouchOutside(true);
        cancelRepostDialog.show();
    }

    /**
     * Sends authorId and postId. On success, removes AdapterAllPosts.postsItem from the list; no
     * lookup by postId takes place.
     */
    private void undoRepost(String postId, String authorId) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", authorId);
        jsonObject.addProperty("post_id", postId);

        apiServices.undoRepost(jsonObject)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        LoggerUtil.logItem(response.body());
                        if (!response.body().isError()) {
                            itemArrayList.remove(AdapterAllPosts.postsItem);
                            adapterAllPosts.updateList(itemArrayList);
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

    /**
     * The dialog is not cancelable, so only its two buttons close it.
     */
    private void repostDialog(String postId, String authorId) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature to be called before any content is set, hence it
        // comes before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_repost);
        Button btnSubmit = dialog.findViewById(R.id.btn_submit);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        EditText etText = dialog.findViewById(R.id.et_extra_text);

        btnSubmit.setOnClickListener(view -> {
            // When offline, the dialog stays open with its typed text and only the alert is shown;
            // when online, it closes before the request starts.
            if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                dialog.dismiss();
                repostHere(postId, authorId, etText.getText().toString());
            } else {
                showMessage(getResources().getString(R.string.alert_internet));
            }
        });
        btnCancel.setOnClickListener(view -> dialog.cancel());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The server message is shown whether or not it flags an error; on success, the feed is
     * reloaded from page 1 after a fresh connectivity check.
     */
    private void repostHere(String postId, String authorId, String text) {
        showLoading();

        RequestRepost request = new RequestRepost();
        request.setPostAuthor(authorId);
        request.setPostId(postId);
        request.setText(text);
        request.setUserId(PreferencesManager.getInstance(context).getUserid());

        LoggerUtil.logItem(request);

        apiServices.rePost(request)
                .enqueue(new Callback<ResponseErrMsg>() {
                    @Override
                    public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                        hideLoading();
                        showMessage(response.body().getMsg());
                        if (!response.body().isError()) {
                            pageNo = 1;
                            if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                getUpdatedPosts();
                            } else {
                                showMessage(getString(R.string.alert_internet));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Builds two links: a long dynamic link whose URI is only logged, and a short link made from a
     * long link that carries postId and this app's package as apn. Only the short link is shared,
     * through a plain-text ACTION_SEND intent once the asynchronous build succeeds. On failure,
     * the exception is logged and nothing is shown to the user.
     */
    private void createShareLink(String postId) {
        Log.e("main", "create link ");
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://www.vendor-site.example/"))
                .setDomainUriPrefix("links.shop-app.example")
                // Open links with this app on Android
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();
        dynamicLink.getUri();
        Log.e("main", "  Long refer " + dynamicLink.getUri());

        String url = "https://share.app-links.example/?link=http://api.app-backend.example/postId=" + postId + "&apn=" + context.getPackageName();
        // Passing context picks the activity-scoped listener overload, so the listener is dropped
        // if that activity stops before the short link is ready.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(url))
                .buildShortDynamicLink()
                .addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            task.getResult().getPreviewLink();
                            Log.e("main ", "short link " + shortLink.toString());
                            // share app dialog
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            intent.setType("text/plain");
                            startActivity(intent);
                        } else {
                            Log.e("main", " error " + task.getException());
                        }
                    }
                });
    }
}
