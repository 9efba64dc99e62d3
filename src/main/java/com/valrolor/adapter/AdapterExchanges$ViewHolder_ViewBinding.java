/*
 * Binds the six views of an exchange row to an AdapterExchanges.ViewHolder by id lookup and clears
 * them on unbind. The constructor must run first. unbind nulls target before the fields, so a
 * second call throws instead of clearing twice.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterExchanges$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Its fields stay set until unbind.
   */
  private AdapterExchanges.ViewHolder target;

  @UiThread
  public AdapterExchanges$ViewHolder_ViewBinding(AdapterExchanges.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is not in the row or has a different view type, and the field
    // name goes into the message.
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", ImageView.class);
    target.tvNameCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // tv_vol_24 and tv_vol2 are separate ids. The adapter puts the normalized 24h BTC volume in
    // the first and the raw one in the second.
    target.tvVol24 = Utils.findRequiredViewAsType(source, R.id.tv_vol_24, "field 'tvVol24'", TextView.class);
    target.tvVol2 = Utils.findRequiredViewAsType(source, R.id.tv_vol2, "field 'tvVol2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterExchanges.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be released together with the holder.
    target.imgCompany = null;
    target.tvNameCompany = null;
    target.tvCountry = null;
    target.tvRank = null;
    target.tvVol24 = null;
    target.tvVol2 = null;
  }
}
