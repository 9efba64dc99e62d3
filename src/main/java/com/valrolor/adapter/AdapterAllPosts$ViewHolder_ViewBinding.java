/*
 * Binds the row views of an AdapterAllPosts.ViewHolder to that holder's fields, and later releases
 * them, as the ButterKnife Unbinder for the holder. The constructor looks up each view by id under
 * the given source view and casts it to the field's type. unbind clears the same fields. A binding
 * can be cleared only once, because unbind nulls its own target and then rejects any second call.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;
import com.smarteist.autoimageslider.SliderView;

public class AdapterAllPosts$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. The constructor sets it and unbind resets it to null,
   * which is how a repeated unbind is detected.
   */
  private AdapterAllPosts.ViewHolder target;

  public AdapterAllPosts$ViewHolder_ViewBinding(AdapterAllPosts.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source has no view with the id or
    // the view is of another class. The quoted field description appears in that error.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tv_edited = Utils.findRequiredViewAsType(source, R.id.tv_edited, "field 'tv_edited'", TextView.class);
    target.tvUserPost = Utils.findRequiredViewAsType(source, R.id.tv_user_post, "field 'tvUserPost'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    target.imgMoreOptions = Utils.findRequiredViewAsType(source, R.id.img_more_options, "field 'imgMoreOptions'", ImageView.class);
    // tvPost must be an ExpandableTextView and imageSlider a SliderView in the layout, not plain
    // views, or these casts fail when the row is created.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", ExpandableTextView.class);
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    target.tvPostHeading = Utils.findRequiredViewAsType(source, R.id.tv_post_heading, "field 'tvPostHeading'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvRepost = Utils.findRequiredViewAsType(source, R.id.tv_repost, "field 'tvRepost'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    target.tv_shared_by = Utils.findRequiredViewAsType(source, R.id.tv_shared_by, "field 'tv_shared_by'", TextView.class);
    target.tv_show_more = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tv_show_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAllPosts.ViewHolder target = this.target;
    // Copying target to a local and nulling the field before clearing means a second call meets
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the holder keeps no
    // references to the row's views.
    target.imgUser = null;
    target.img_pin = null;
    target.tvUserName = null;
    target.tv_edited = null;
    target.tvUserPost = null;
    target.tvPostTime = null;
    target.imgMoreOptions = null;
    target.tvPost = null;
    target.imageSlider = null;
    target.tvPostHeading = null;
    target.tvLikes = null;
    target.tvComments = null;
    target.tvShare = null;
    target.tvRepost = null;
    target.tvFollow = null;
    target.tv_view_count = null;
    target.tv_shared_by = null;
    target.tv_show_more = null;
  }
}
