/*
 * Connects FollowNew's three view fields to views found by id in the inflated layout and clears
 * them again on unbind. Each lookup is required and type-checked, so a missing or mistyped view
 * fails at bind time. unbind may run once; a second call throws because target is already null.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class FollowNew_ViewBinding implements Unbinder {
  private FollowNew target;

  public FollowNew_ViewBinding(FollowNew target, View source) {
    this.target = target;

    target.customAction = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'customAction'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TextView.class);
    target.rvFollowing = Utils.findRequiredViewAsType(source, R.id.rv_following, "field 'rvFollowing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAction = null;
    target.searchView = null;
    target.rvFollowing = null;
  }
}
