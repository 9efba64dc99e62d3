/*
 * Binds the three views of one search-result row to the holder's fields and releases them again.
 * The constructor looks each id up inside the row view passed in and assigns it to the target.
 * unbind can run only once: it clears this.target first, so a second call finds null and throws.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterSearchUsers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchUsers.ViewHolder target;

  public AdapterSearchUsers$ViewHolder_ViewBinding(AdapterSearchUsers.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name appears in that error message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrganisation = Utils.findRequiredViewAsType(source, R.id.tv_organisation, "field 'tvOrganisation'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchUsers.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvName = null;
    target.tvOrganisation = null;
  }
}
