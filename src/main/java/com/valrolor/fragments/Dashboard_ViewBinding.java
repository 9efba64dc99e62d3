/*
 * Connects Dashboard's bound view fields and click handler to the views of its layout, and undoes
 * that when Dashboard's view is destroyed. The constructor looks up each required view, throwing
 * if an id is missing from the layout, and sends clicks on the avatar, the load-more label and the
 * search view to onViewClicked. unbind clears the fields and listeners, and a second call throws.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated unbind.
   */
  private Dashboard target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View imgUserClickView;

  private View tvLoadMoreClickView;

  private View searchViewClickView;

  @UiThread
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    View view;
    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rv_posts, "field 'rvPosts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    imgUserClickView = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
    // quick double tap on load more fetches one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore' and method 'onViewClicked'");
    target.tvLoadMore = Utils.castView(view, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    tvLoadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // search_view is bound only for its click, so Dashboard has no field for it.
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    searchViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, Dashboard callbacks that touch these views find null fields.
    target.rvPosts = null;
    target.imgUser = null;
    target.progress = null;
    target.tvLoadMore = null;
    target.swipe = null;

    imgUserClickView.setOnClickListener(null);
    imgUserClickView = null;
    tvLoadMoreClickView.setOnClickListener(null);
    tvLoadMoreClickView = null;
    searchViewClickView.setOnClickListener(null);
    searchViewClickView = null;
  }
}
