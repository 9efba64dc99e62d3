/*
 * Shows a paged list of crypto news, loading page one when the view is created or the user pulls
 * to refresh, and more pages as scrolling nears the end. getPosts requests the current pageNo, and
 * its callback either builds a fresh list and adapter on page one or appends to the existing list.
 * The scroll listener and the callback share pageNo and once: once stops overlapping loads, and
 * pageNo is stepped back when a request fails. A further page is asked for only while every page
 * so far came back full.
 */
package com.valrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrolor.R;
import com.valrolor.adapter.AdapterCryptoNews;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseFragment;
import com.valrolor.model.Response.cryptoNews.ResponseCryptoNews;
import com.valrolor.model.Response.cryptoNews.ResultsItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CryptoNews extends BaseFragment {


    private Unbinder unbinder;
    @BindView(R.id.rv_news)
    RecyclerView rvPosts;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private LinearLayoutManager layoutManager;
    AdapterCryptoNews adapterCryptoNews;
    public ArrayList<ResultsItem> itemArrayList;
    /**
     * Used only to judge whether the last page was full; it is never sent with the request.
     */
    private int pageSize = 20;
    /**
     * Each visit of the tab is a new fragment, so it starts from page 1; so does a refresh.
     */
    private int pageNo = 1;
    private boolean once = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crypto_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipe.setOnRefreshListener(() -> {
            // The swipe spinner is dropped at once because pageNo becomes 1, so getPosts shows its
            // own loading indicator.
            swipe.setRefreshing(false);
            // Resetting to 1 makes the callback take the page-one branch, which replaces the list
            // instead of appending.
            pageNo = 1;
            getPosts();
        });
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        rvPosts.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // layoutManager is set only in updateScroll, so before the first page arrives
                    // this call throws and the catch leaves swipe as it was.
                    int firstVisiblePositions = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisiblePositions > 0) {
                        swipe.setEnabled(false);
                    } else {
                        swipe.setEnabled(true);
                        // A drag is stopped so it does not fight an active refresh.
                        if (rvPosts.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && swipe.isRefreshing()) {
                            rvPosts.stopScroll();
                        }
                    }
                } catch (Exception e) {
                }

            }
        });

        return view;
    }

    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {
        getPosts();
    }

    private void updateScroll() {
        // Runs on each page-one response, so a refresh gets a fresh layout manager and scroll
        // listener.
        layoutManager = new LinearLayoutManager(context);
        rvPosts.setLayoutManager(layoutManager);
        rvPosts.addOnScrollListener(new HidingScrollListener(layoutManager) {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onLoadMore(int currentpage) {
                // While offline nothing is requested and pageNo is left unchanged.
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // Example: page 1 gives 20 items, 20 == 20 * 1, so page 2 is requested; if
                    // page 2 gives 15, 35 != 40 and no more pages load.
                    if (itemArrayList.size() == pageSize * pageNo) {
                        // Blocks repeat requests while one is in flight; onResponse and onFailure
                        // set it back to true.
                        if (once) {
                            once = false;
                            pageNo++;
                            LoggerUtil.logItem("Reach= " + pageNo);
                            LoggerUtil.logItem("PageSize====>" + pageSize);
                            getPosts();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void getPosts() {
        if (pageNo == 1) {
            showLoading();
        }

        apiServicesNews.getCryptoNews(pageNo).enqueue(new Callback<ResponseCryptoNews>() {
            @Override
            public void onResponse(Call<ResponseCryptoNews> call, Response<ResponseCryptoNews> response) {
                // Called on every response, although showLoading runs only for page one.
                hideLoading();
                LoggerUtil.logItem(response.body());
                once = true;
                try {
                    // Only a count of exactly 200 counts as data; any other count goes to the
                    // no-data branch.
                    if (response.body().getCount() == 200) {
                        // Page 1 replaces the list, adapter and load-more listener; later pages
                        // append to the same list.
                        if (pageNo == 1) {
                            updateScroll();
                            rvPosts.setVisibility(View.VISIBLE);
                            itemArrayList = (ArrayList<ResultsItem>) response.body().getResults();
                            adapterCryptoNews = new AdapterCryptoNews(context, itemArrayList);
                            rvPosts.setAdapter(adapterCryptoNews);
                        } else {
                            rvPosts.setVisibility(View.VISIBLE);
                            // The same list object the adapter was built with grows here before
                            // the adapter is told to update.
                            itemArrayList.addAll(response.body().getResults());
                            adapterCryptoNews.updateList(itemArrayList);
                        }

                    } else {
                        // On later pages the items already shown stay visible and only the message
                        // appears.
                        if (pageNo == 1) {
                            rvPosts.setVisibility(View.GONE);
                        }
                        showMessage("No data found!");
                    }

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<ResponseCryptoNews> call, Throwable t) {
                hideLoading();
                // The failed page is asked for again on the next load-more.
                once = true;
                // Example: page 3 fails, pageNo returns to 2, the list still holds 40 = 20 * 2, so
                // the next load-more asks for page 3 again.
                if (pageNo > 1) pageNo--;
            }
        });
    }
}
