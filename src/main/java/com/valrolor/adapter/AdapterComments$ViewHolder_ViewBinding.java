/*
 * Binds the four views of a comment row to an AdapterComments.ViewHolder by looking up each one by
 * id in the row view, and later releases them. The constructor fills the holder's fields. unbind
 * nulls them and can run only once per binding.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;
import com.valrolor.R;

public class AdapterComments$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the binding as cleared.
   */
  private AdapterComments.ViewHolder target;

  @UiThread
  public AdapterComments$ViewHolder_ViewBinding(AdapterComments.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted field name goes into that error message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'tvUserComment'", JustifiedTextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterComments.ViewHolder target = this.target;
    // A second unbind call ends up here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.tvUserComment = null;
    target.tvPostTime = null;
  }
}
