/*
 * Binds the six network-row views (avatar, name, organization, mutual count, follow button and
 * follows-you badge) into the holder used by AdapterFreshFollow, and nulls them on unbind. Each
 * view is required under its id with the stated type, so a row layout that lacks one of these ids
 * fails during construction of this binding.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterFreshFollow$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFreshFollow.ViewHolder target;

  public AdapterFreshFollow$ViewHolder_ViewBinding(AdapterFreshFollow.ViewHolder target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPost = Utils.findRequiredViewAsType(source, R.id.tv_user_post, "field 'tvUserPost'", TextView.class);
    target.tvNumberMutual = Utils.findRequiredViewAsType(source, R.id.tv_number_mutual, "field 'tvNumberMutual'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tv_follows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tv_follows'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFreshFollow.ViewHolder target = this.target;
    // Only one unbind is allowed; the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.tvUserPost = null;
    target.tvNumberMutual = null;
    target.tvFollow = null;
    target.tv_follows = null;
  }
}
