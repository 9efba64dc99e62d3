/*
 * Binds Market's fields to its layout. The constructor finds each required view in source by id,
 * casts it, stores it on the target, and sends clicks on the three tab views to onViewClicked.
 * unbind clears those fields and removes the click listeners, and it may run only once: a second
 * call throws IllegalStateException.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Market_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private Market target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTvCryptoCur;
  private View viewTvWatchList;
  private View viewTvExchanges;

  public Market_ViewBinding(final Market target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method in the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_crypto_cur, "field 'tvCryptoCur' and method 'onViewClicked'");
    target.tvCryptoCur = Utils.castView(view, R.id.tv_crypto_cur, "field 'tvCryptoCur'", TextView.class);
    viewTvCryptoCur = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap on a tab
    // doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_list, "field 'tvWatchList' and method 'onViewClicked'");
    target.tvWatchList = Utils.castView(view, R.id.tv_watch_list, "field 'tvWatchList'", TextView.class);
    viewTvWatchList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchanges, "field 'tvExchanges' and method 'onViewClicked'");
    target.tvExchanges = Utils.castView(view, R.id.tv_exchanges, "field 'tvExchanges'", TextView.class);
    viewTvExchanges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks. findRequiredViewAsType finds each one and checks it
    // against the field's type.
    target.rvCrypto = Utils.findRequiredViewAsType(source, R.id.rv_crypto, "field 'rvCrypto'", RecyclerView.class);
    target.tvDefiMarketCap = Utils.findRequiredViewAsType(source, R.id.tv_defi_market_cap, "field 'tvDefiMarketCap'", TextView.class);
    target.tvEthMarketCap = Utils.findRequiredViewAsType(source, R.id.tv_eth_market_cap, "field 'tvEthMarketCap'", TextView.class);
    target.tvDelfiERatio = Utils.findRequiredViewAsType(source, R.id.tv_delfi_e_ratio, "field 'tvDelfiERatio'", TextView.class);
    target.tvTradingVol = Utils.findRequiredViewAsType(source, R.id.tv_trading_vol, "field 'tvTradingVol'", TextView.class);
    target.tvDefiDominance = Utils.findRequiredViewAsType(source, R.id.tv_defi_dominance, "field 'tvDefiDominance'", TextView.class);
    target.tvChkinDefiDominance = Utils.findRequiredViewAsType(source, R.id.tv_chkin_defi_dominance, "field 'tvChkinDefiDominance'", TextView.class);
    target.cvDefii = Utils.findRequiredViewAsType(source, R.id.cv_defii, "field 'cvDefii'", ConstraintLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    Market target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvCryptoCur = null;
    target.tvWatchList = null;
    target.tvExchanges = null;
    target.rvCrypto = null;
    target.tvDefiMarketCap = null;
    target.tvEthMarketCap = null;
    target.tvDelfiERatio = null;
    target.tvTradingVol = null;
    target.tvDefiDominance = null;
    target.tvChkinDefiDominance = null;
    target.cvDefii = null;
    target.swipe = null;
    target.etSearch = null;

    // Removing the listeners stops the views from calling back into the fragment after its view is
    // torn down.
    viewTvCryptoCur.setOnClickListener(null);
    viewTvCryptoCur = null;
    viewTvWatchList.setOnClickListener(null);
    viewTvWatchList = null;
    viewTvExchanges.setOnClickListener(null);
    viewTvExchanges = null;
  }
}
