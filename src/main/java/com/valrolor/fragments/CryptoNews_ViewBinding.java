/*
 * Links CryptoNews's rvPosts and swipe fields to the rv_news and swipe views in its inflated
 * layout; each lookup fails with a message naming the field if the view is missing or of the wrong
 * type. unbind clears both fields and may run only once.
 */
package com.valrolor.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class CryptoNews_ViewBinding implements Unbinder {
  private CryptoNews target;

  public CryptoNews_ViewBinding(CryptoNews target, View source) {
    this.target = target;

    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvPosts'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CryptoNews target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPosts = null;
    target.swipe = null;
  }
}
