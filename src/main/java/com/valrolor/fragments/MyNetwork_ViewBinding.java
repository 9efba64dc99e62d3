/*
 * Connects MyNetwork's four annotated view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class MyNetwork_ViewBinding implements Unbinder {
  private MyNetwork target;

  public MyNetwork_ViewBinding(MyNetwork target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNetwork_ViewBinding(MyNetwork target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TextView.class);
    target.rvFollowing = Utils.findRequiredViewAsType(source, R.id.rv_following, "field 'rvFollowing'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNetwork target = this.target;
    // unbind can succeed only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; this binding sets no listeners.
    target.searchView = null;
    target.rvFollowing = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
