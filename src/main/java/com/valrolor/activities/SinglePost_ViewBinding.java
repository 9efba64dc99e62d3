/*
 * Connects a SinglePost screen to its layout: the two-argument constructor finds each required
 * view by id in `source`, stores it in the matching `target` field and attaches click listeners.
 * Six views forward their clicks to `target.onViewClicked(View)`, which must tell them apart by
 * the clicked view's id. `unbind` reverses all of this and may run only once per binding object.
 * Lookups use ButterKnife's required-view helpers, so a missing id or wrong view type fails during
 * construction and does not leave a null field.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;
import com.smarteist.autoimageslider.SliderView;

public class SinglePost_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can clear the activity's fields; it is set to null after the first `unbind`,
   * and that null marks the bindings as cleared.
   */
  private SinglePost target;

  /**
   * The six click-target views are held here so `unbind` can detach their listeners. `ivBackView`
   * and `imgPostCmtView` have no matching field on the activity.
   */
  private View imgMoreOptionsView;

  private View tvLikesView;

  private View tvShareView;

  private View tvFollowView;

  private View ivBackView;

  private View imgPostCmtView;

  @UiThread
  public SinglePost_ViewBinding(SinglePost target) {
    // The default source is the window's decor view, so `setContentView` must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePost_ViewBinding(final SinglePost target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.img_cmt_ser = Utils.findRequiredViewAsType(source, R.id.img_cmt_ser, "field 'img_cmt_ser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPost = Utils.findRequiredViewAsType(source, R.id.tv_user_post, "field 'tvUserPost'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    // One lookup serves both the field and the listener. The description string only appears in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.img_more_options, "field 'imgMoreOptions' and method 'onViewClicked'");
    target.imgMoreOptions = Utils.castView(view, R.id.img_more_options, "field 'imgMoreOptions'", ImageView.class);
    imgMoreOptionsView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before its reset runs,
    // so a quick double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    target.tvPostHeading = Utils.findRequiredViewAsType(source, R.id.tv_post_heading, "field 'tvPostHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_likes, "field 'tvLikes' and method 'onViewClicked'");
    target.tvLikes = Utils.castView(view, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    tvLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_post_cmt, "method 'onViewClicked'");
    imgPostCmtView = view;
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
    SinglePost target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already set
    // `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgUser = null;
    target.img_cmt_ser = null;
    target.tvUserName = null;
    target.tvUserPost = null;
    target.tvPostTime = null;
    target.imgMoreOptions = null;
    target.tvPost = null;
    target.imageSlider = null;
    target.tvPostHeading = null;
    target.tvLikes = null;
    target.tvComments = null;
    target.tvShare = null;
    target.tvFollow = null;
    target.rvComments = null;
    target.etComment = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // old `target`. The view references are then dropped as well.
    imgMoreOptionsView.setOnClickListener(null);
    imgMoreOptionsView = null;
    tvLikesView.setOnClickListener(null);
    tvLikesView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgPostCmtView.setOnClickListener(null);
    imgPostCmtView = null;
  }
}
