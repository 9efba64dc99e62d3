/*
 * Binds the ten views of a market row to an AdapterCryptoCurrencies.ViewHolder by id lookup in the
 * row view, and releases them on unbind. The lookups include the cv_details layout, which the
 * adapter shows or hides when a row is expanded. unbind nulls the holder reference first, so a
 * second call throws.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterCryptoCurrencies$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is null once unbind has run.
   */
  private AdapterCryptoCurrencies.ViewHolder target;

  @UiThread
  public AdapterCryptoCurrencies$ViewHolder_ViewBinding(AdapterCryptoCurrencies.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is absent from the row or the view is not of the stated class.
    // The quoted field name appears in that error.
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", ImageView.class);
    target.tvNameCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvCompanyPrice = Utils.findRequiredViewAsType(source, R.id.tv_company_price, "field 'tvCompanyPrice'", TextView.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_expand, "field 'imgExpand'", ImageView.class);
    target.tvCirculatingSupply = Utils.findRequiredViewAsType(source, R.id.tv_circulating_supply, "field 'tvCirculatingSupply'", TextView.class);
    target.tvVol2 = Utils.findRequiredViewAsType(source, R.id.tv_vol2, "field 'tvVol2'", TextView.class);
    target.tvVol1 = Utils.findRequiredViewAsType(source, R.id.tv_vol1, "field 'tvVol1'", TextView.class);
    // cv_details is looked up as a ConstraintLayout, so the row layout must use that class for
    // this id.
    target.cvDetails = Utils.findRequiredViewAsType(source, R.id.cv_details, "field 'cvDetails'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCryptoCurrencies.ViewHolder target = this.target;
    // Guards against unbinding twice, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its references to the row's views.
    target.tv_pos = null;
    target.imgCompany = null;
    target.tvNameCompany = null;
    target.tvChange = null;
    target.tvCompanyPrice = null;
    target.imgExpand = null;
    target.tvCirculatingSupply = null;
    target.tvVol2 = null;
    target.tvVol1 = null;
    target.cvDetails = null;
  }
}
