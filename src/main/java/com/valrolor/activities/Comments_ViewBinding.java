/*
 * Connects the fields of Comments to the views of its layout by id. Six views get click listeners
 * that forward to Comments.onViewClicked. The constructor looks up each view, checks its type and
 * stores it in the target. unbind clears those fields, removes the listeners and drops the target,
 * and it can run only once per binding.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;
import com.smarteist.autoimageslider.SliderView;

public class Comments_ViewBinding implements Unbinder {
  /**
   * Held until unbind. null means the bindings were already cleared.
   */
  private Comments target;

  /**
   * Kept only so unbind can detach their listeners. iv_back and img_post_cmt have no field in
   * Comments, so these are their only references.
   */
  private View imgMoreOptionsView;
  private View tvLikesView;
  private View tvShareView;
  private View tvFollowView;
  private View ivBackView;
  private View imgPostCmtView;

  /**
   * Searches the activity's decor view, so the layout must already be set, as Comments does before
   * it binds.
   */
  public Comments_ViewBinding(Comments target) {
    this(target, target.getWindow().getDecorView());
  }

  public Comments_ViewBinding(final Comments target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the stated type. The quoted text names the field in the
    // error raised when the view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.img_cmt_ser = Utils.findRequiredViewAsType(source, R.id.img_cmt_ser, "field 'img_cmt_ser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPost = Utils.findRequiredViewAsType(source, R.id.tv_user_post, "field 'tvUserPost'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    // A view that is both a field and a click source is found once, then cast for the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_more_options, "field 'imgMoreOptions' and method 'onViewClicked'");
    target.imgMoreOptions = Utils.castView(view, R.id.img_more_options, "field 'imgMoreOptions'", ImageView.class);
    imgMoreOptionsView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // then switches on the view id.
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
    target.tv_shared_by = Utils.findRequiredViewAsType(source, R.id.tv_shared_by, "field 'tv_shared_by'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Back and post-comment are bound only for clicks. No field in Comments receives these views.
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
  public void unbind() {
    Comments target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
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
    target.tv_shared_by = null;
    target.rvComments = null;
    target.etComment = null;

    // Removing the listeners breaks the link from each view back to the target activity.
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
