/*
 * Copies the four row views of a blocked-user list item into the holder's fields and nulls them
 * again on unbind. Each view is looked up by id inside the row, and the lookup fails at once,
 * naming the field, if the view is missing or of another type.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterBlockedUsers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBlockedUsers.ViewHolder target;

  public AdapterBlockedUsers$ViewHolder_ViewBinding(AdapterBlockedUsers.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOrganisation = Utils.findRequiredViewAsType(source, R.id.tv_organisation, "field 'tvOrganisation'", TextView.class);
    target.tv_unblock = Utils.findRequiredViewAsType(source, R.id.tv_unblock, "field 'tv_unblock'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterBlockedUsers.ViewHolder target = this.target;
    // The cleared target marks a spent binding, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.tvOrganisation = null;
    target.tv_unblock = null;
  }
}
