/*
 * Looks up the avatar, name and check box of a member selection row and stores them in the
 * holder's fields. Unbind nulls them and the holder reference, and a second unbind throws.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterMembers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMembers.ViewHolder target;

  public AdapterMembers$ViewHolder_ViewBinding(AdapterMembers.ViewHolder target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Throws at once, naming the field checkBox, if the id is missing or the view is not a
    // CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMembers.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.checkBox = null;
  }
}
