/*
 * Runs a market screen with three tabs that share one RecyclerView: a paged cryptocurrency list,
 * an exchanges list and a DeFi summary card. The tab in use is kept in calledAPI (0, 1 or 2), and
 * swipe refresh and the search box read it to choose which request to repeat or which list to
 * filter. getCrypto loads pages of pageSize items, and each answer calls updateScroll.
 * updateScroll attaches a HidingScrollListener whose onLoadMore asks for the next page. Retrofit
 * callbacks replace or extend the stored lists and rebuild the adapter. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView.
 */
package com.valrolor.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrolor.R;
import com.valrolor.adapter.AdapterCryptoCurrencies;
import com.valrolor.adapter.AdapterExchanges;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseFragment;
import com.valrolor.model.Response.cryptocurrencies.ResponseCryptocurrencies;
import com.valrolor.model.Response.defiGlobal.ResponseDefiGloobal;
import com.valrolor.model.Response.exchanges.ResponseExchanges;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Market extends BaseFragment {

    @BindView(R.id.tv_crypto_cur)
    TextView tvCryptoCur;
    @BindView(R.id.tv_watch_list)
    TextView tvWatchList;
    @BindView(R.id.tv_exchanges)
    TextView tvExchanges;
    Unbinder unbinder;


    @BindView(R.id.rv_crypto)
    RecyclerView rvCrypto;
    @BindView(R.id.tv_defi_market_cap)
    TextView tvDefiMarketCap;
    @BindView(R.id.tv_eth_market_cap)
    TextView tvEthMarketCap;
    @BindView(R.id.tv_delfi_e_ratio)
    TextView tvDelfiERatio;
    @BindView(R.id.tv_trading_vol)
    TextView tvTradingVol;
    @BindView(R.id.tv_defi_dominance)
    TextView tvDefiDominance;
    @BindView(R.id.tv_chkin_defi_dominance)
    TextView tvChkinDefiDominance;
    @BindView(R.id.cv_defii)
    ConstraintLayout cvDefii;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Static list of every crypto item loaded so far. The page 1 answer replaces it, later pages
     * are appended to it, and search filters it by name.
     */
    public static List<ResponseCryptocurrencies> itemArrayList;
    /**
     * Page size asked of getCrypto and used for the load-more check.
     */
    private int pageSize = 250;

    /**
     * Static, so every Market instance shares it. A new view, the tab click and swipe refresh all
     * reset it to 1 before loading.
     */
    private static int pageNo = 1;
    /**
     * Blocks a second load-more request until getCrypto's answer sets it back to true.
     */
    private boolean once = true;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.et_search)
    EditText etSearch;
    AdapterCryptoCurrencies adapterCryptoCurrencies;
    /**
     * Static list that is cleared and refilled on each search change while the crypto tab is
     * active.
     */
    public  static List<ResponseCryptocurrencies> filterCrypto=new ArrayList<>();
    /**
     * Whole exchanges answer, replaced on each getExchanges response and used as the source for
     * exchange search.
     */
    List<ResponseExchanges> responseExchanges;
    AdapterExchanges adapterExchanges;
    List<ResponseExchanges> filterResponseExchanges = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_market, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Stops the pull spinner at once and repeats the current tab's request. The crypto tab
        // restarts from page 1, so its answer replaces itemArrayList rather than being appended to
        // it.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(false);
            if (calledAPI == 0) {
                pageNo = 1;
                getCrypto();
            } else if (calledAPI == 1) {
                getExchanges();
            } else getDefi();

        });

        rvCrypto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition is 0 only while the top item is fully
                // shown, so pulling down starts a refresh only from the top of the list.
                swipe.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);

            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or whitespace-only query shows the list again with the full, unfiltered
                // adapter for the current tab.
                if (!(etSearch.getText().toString().trim().length() > 0)) {
                    rvCrypto.setVisibility(View.VISIBLE);
                    if (calledAPI == 0) {
                        adapterCryptoCurrencies = new AdapterCryptoCurrencies(context, itemArrayList);
                        rvCrypto.setAdapter(adapterCryptoCurrencies);

                    } else if (calledAPI == 1) {
                        adapterExchanges = new AdapterExchanges(context, responseExchanges);
                        rvCrypto.setAdapter(adapterExchanges);
                    }


                } else {
                    // Matching is a case-insensitive substring test of the trimmed query against
                    // each name. For example, "bit" matches "Bitcoin". On calledAPI 2 typing
                    // changes nothing, and the search box is hidden on that tab.
                    if (calledAPI == 0) {

                        // Cleared first so that matches from the previous query don't carry over.
                        filterCrypto.clear();
                        for (int i = 0; i < itemArrayList.size(); i++) {
                            if (itemArrayList.get(i).getName().toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase()))
                                filterCrypto.add(itemArrayList.get(i));
                            if (filterCrypto.size() > 0) {
                                rvCrypto.setVisibility(View.VISIBLE);
                                adapterCryptoCurrencies = new AdapterCryptoCurrencies(context, filterCrypto);
                                rvCrypto.setAdapter(adapterCryptoCurrencies);
                            } else rvCrypto.setVisibility(View.GONE);


                        }
                    } else if (calledAPI == 1) {

                        // Same name filter as the crypto branch, applied to the exchanges answer.
                        filterResponseExchanges.clear();
                        for (int i = 0; i < responseExchanges.size(); i++) {
                            if (responseExchanges.get(i).getName().toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase()))
                                filterResponseExchanges.add(responseExchanges.get(i));
                            if (filterResponseExchanges.size() > 0) {
                                rvCrypto.setVisibility(View.VISIBLE);
                                adapterExchanges = new AdapterExchanges(context, filterResponseExchanges);
                                rvCrypto.setAdapter(adapterExchanges);
                            } else rvCrypto.setVisibility(View.GONE);
                        }


                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {

        // The scroll listener reads layoutManager, even before the first page arrives. A view
        // recreated from the back stack starts again from page 1, since it has no adapter yet.
        layoutManager = new LinearLayoutManager(context);
        rvCrypto.setLayoutManager(layoutManager);
        pageNo = 1;
        // When offline at creation no request is sent, and the list stays empty until a refresh or
        // a tab click.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED)
            getCrypto();

    }


    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }


    /**
     * Each tab clears the search text before calledAPI changes, so afterTextChanged runs with the
     * previous tab and restores that tab's full list. It then sets calledAPI, hides the list and
     * the DeFi card until the new answer shows them, and marks the tapped tab with the btn_signup
     * background and white text. The other two tabs get no background and the textcolor color.
     */
    @OnClick({R.id.tv_crypto_cur, R.id.tv_exchanges, R.id.tv_watch_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_crypto_cur:
                etSearch.setText("");
                etSearch.setVisibility(View.VISIBLE);
                calledAPI = 0;
                cvDefii.setVisibility(View.GONE);
                pageNo = 1;
                // The request is asynchronous and its callback runs later on the main thread, so
                // the hide on the next line happens first. The answer then makes the list visible
                // again.
                getCrypto();
                rvCrypto.setVisibility(View.GONE);
                tvCryptoCur.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                tvWatchList.setBackground(null);
                tvExchanges.setBackground(null);
                tvCryptoCur.setTextColor(getResources().getColor(R.color.white));
                tvWatchList.setTextColor(getResources().getColor(R.color.textcolor));
                tvExchanges.setTextColor(getResources().getColor(R.color.textcolor));

                break;
            case R.id.tv_exchanges:
                etSearch.setText("");
                etSearch.setVisibility(View.VISIBLE);
                calledAPI = 1;
                getExchanges();
                cvDefii.setVisibility(View.GONE);
                rvCrypto.setVisibility(View.GONE);
                tvExchanges.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                tvCryptoCur.setBackground(null);
                tvWatchList.setBackground(null);
                tvExchanges.setTextColor(getResources().getColor(R.color.white));
                tvCryptoCur.setTextColor(getResources().getColor(R.color.textcolor));
                tvWatchList.setTextColor(getResources().getColor(R.color.textcolor));

                break;
            case R.id.tv_watch_list:
                etSearch.setText("");
                etSearch.setVisibility(View.GONE);
                calledAPI = 2;
                getDefi();
                cvDefii.setVisibility(View.GONE);
                rvCrypto.setVisibility(View.GONE);
                tvWatchList.setBackground(getResources().getDrawable(R.drawable.btn_signup));
                tvCryptoCur.setBackground(null);
                tvExchanges.setBackground(null);
                tvWatchList.setTextColor(getResources().getColor(R.color.white));
                tvCryptoCur.setTextColor(getResources().getColor(R.color.textcolor));
                tvExchanges.setTextColor(getResources().getColor(R.color.textcolor));

                break;
        }
    }

    /**
     * Tab selector: 0 for crypto, 1 for exchanges, 2 for DeFi. It starts at 0 to match the crypto
     * load made when the view is created.
     */
    private int calledAPI = 0;

    /**
     * Runs on every getCrypto answer. It gives rvCrypto a new LinearLayoutManager, stores it in
     * layoutManager for the swipe check, and adds a HidingScrollListener built on that manager.
     */
    private void updateScroll() {


        layoutManager = new LinearLayoutManager(context);
        rvCrypto.setLayoutManager(layoutManager);
        rvCrypto.setNestedScrollingEnabled(false);
        HidingScrollListener scrollListener = new HidingScrollListener(layoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int currentPage) {
                // Load-more is skipped while a search is typed, because the adapter then shows
                // filtered results.
                if ((etSearch.getText().toString().trim().length() == 0)) {

                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        // A full previous page means more items may exist. With pageSize 250, page
                        // 2 is requested only when exactly 250 items are held, and page 3 only at
                        // 500. A short last page stops all further requests.
                        if (itemArrayList.size() == (pageNo * pageSize)) {
                            // Scrolling can call onLoadMore many times before the answer comes
                            // back, so once allows only the first of those calls through.
                            if (once) {
                                once = false;
                                LoggerUtil.logItem("Reach= " + pageNo);
                                pageNo++;
                                LoggerUtil.logItem("pageNo====>" + pageNo);
                                getCrypto();
                            }
                        }
                    }
                }
            }
        };


        rvCrypto.addOnScrollListener(scrollListener);


    }


    /**
     * Requests page pageNo of size pageSize. Only page 1 shows the loading view, so later pages
     * load quietly while the user scrolls.
     */
    private void getCrypto() {
        if (pageNo == 1) showLoading();
        apiServicesMarket.getCrypto(pageSize, pageNo, false).enqueue(new Callback<List<ResponseCryptocurrencies>>() {
            @Override
            public void onResponse(Call<List<ResponseCryptocurrencies>> call, Response<List<ResponseCryptocurrencies>> response) {
                hideLoading();
                LoggerUtil.logItem(response.raw());
                LoggerUtil.logItem(response.body());
                // Reset on every answer, so that the next load-more can fire.
                once = true;
                try {


                    updateScroll();
                    // Page 1 replaces the list and builds a new adapter. Later pages are appended,
                    // and the grown list is handed to updateList.
                    if (pageNo == 1) {
                        rvCrypto.setVisibility(View.VISIBLE);

                        itemArrayList = response.body();
                        adapterCryptoCurrencies = new AdapterCryptoCurrencies(context, itemArrayList);
                        rvCrypto.setAdapter(adapterCryptoCurrencies);

                    } else {

                        itemArrayList.addAll(response.body());
                        adapterCryptoCurrencies.updateList(itemArrayList);

                        // Each index is the last item of the previous page, (pageNo-1)*250-1: 249
                        // for page 2, 499 for page 3 and 749 for page 4. Pages after 4 get no
                        // scroll.
                        if (pageNo == 2) {
                            rvCrypto.scrollToPosition(249);
                        }
                        if (pageNo == 3) {
                            rvCrypto.scrollToPosition(499);
                        }
                        if (pageNo == 4) {
                            rvCrypto.scrollToPosition(749);
                        }

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<List<ResponseCryptocurrencies>> call, Throwable t) {
                hideLoading();
                // The failed page is asked for again on the next load-more.
                once = true;
                if (pageNo > 1) pageNo--;

            }
        });
    }

    /**
     * Sends a single request with the fixed arguments 1000 and 1 and no paging. Every answer
     * replaces the exchanges list and its adapter.
     */
    private void getExchanges() {
        showLoading();
        apiServicesMarket.getExchanges(1000, 1).enqueue(new Callback<List<ResponseExchanges>>() {
            @Override
            public void onResponse(Call<List<ResponseExchanges>> call, Response<List<ResponseExchanges>> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                rvCrypto.setVisibility(View.VISIBLE);

                responseExchanges = response.body();
                adapterExchanges = new AdapterExchanges(context, responseExchanges);
                rvCrypto.setAdapter(adapterExchanges);
            }

            @Override
            public void onFailure(Call<List<ResponseExchanges>> call, Throwable t) {
                hideLoading();

            }
        });
    }

    /**
     * Fills the six text views of the DeFi card from the answer's data. Money values get a "$"
     * prefix and ratios a "%" suffix.
     */
    private void getDefi() {
        showLoading();
        apiServicesMarket.getDefiGlobal().enqueue(new Callback<ResponseDefiGloobal>() {
            @Override
            public void onResponse(Call<ResponseDefiGloobal> call, Response<ResponseDefiGloobal> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                cvDefii.setVisibility(View.VISIBLE);
                // Each value is cut at its first "." to drop the fraction. For example, "12.78" is
                // shown as "12%", and "12" as it is. The ETH market cap below is shown uncut.
                tvChkinDefiDominance.setText(response.body().getData().getTopCoinDefiDominance().split("\\.")[0] + "%");
                tvDefiDominance.setText(response.body().getData().getDefiDominance().split("\\.")[0] + "%");
                tvDefiMarketCap.setText("$" + response.body().getData().getDefiMarketCap().split("\\.")[0]);
                tvDelfiERatio.setText(response.body().getData().getDefiToEthRatio().split("\\.")[0] + "%");
                tvEthMarketCap.setText("$" + response.body().getData().getEthMarketCap());
                tvTradingVol.setText("$" + response.body().getData().getTradingVolume24h().split("\\.")[0]);

            }

            @Override
            public void onFailure(Call<ResponseDefiGloobal> call, Throwable t) {
                hideLoading();

            }
        });
    }
}
