/*
 * Finds the member row's avatar, name, organization and remove views by id and stores them in the
 * holder, and clears those fields on unbind. Unbind may run once; a second call throws because the
 * target is already null.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterGroupMembers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGroupMembers.ViewHolder target;

  public AdapterGroupMembers$ViewHolder_ViewBinding(AdapterGroupMembers.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes this throw at once, with the field name in the
    // message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tv_org_hash = Utils.findRequiredViewAsType(source, R.id.tv_org_hash, "field 'tv_org_hash'", TextView.class);
    target.tv_remove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tv_remove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupMembers.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.tv_org_hash = null;
    target.tv_remove = null;
  }
}
