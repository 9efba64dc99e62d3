/*
 * Connects a Wallet screen to its layout: four activity fields are filled from required views in
 * `source` and three views get click listeners. The back arrow calls the no-argument
 * `onViewClicked`. The coins and tokens rows call `onViewClicked(View)`, which switches on the
 * view id. `unbind` clears the fields and listeners and throws if called twice.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Wallet_ViewBinding implements Unbinder {
  private Wallet target;

  private View ivBackView;

  private View lvCoinsView;

  private View lvTokensView;

  @UiThread
  public Wallet_ViewBinding(Wallet target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wallet_ViewBinding(final Wallet target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tv_coins_count, "field 'tvCoinsCount'", TextView.class);
    target.tvGameTokenCount = Utils.findRequiredViewAsType(source, R.id.tv_game_token_count, "field 'tvGameTokenCount'", TextView.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rvTransactions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes to the no-argument overload, which only calls `onBackPressed`.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_coins, "method 'onViewClicked'");
    lvCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the overload can branch on `R.id.lv_coins`.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_tokens, "method 'onViewClicked'");
    lvTokensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wallet target = this.target;
    // `target` is null after the first call, so a repeated `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCoinsCount = null;
    target.tvGameTokenCount = null;
    target.rvTransactions = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lvCoinsView.setOnClickListener(null);
    lvCoinsView = null;
    lvTokensView.setOnClickListener(null);
    lvTokensView = null;
  }
}
