/*
 * Binds the six views of one wallet-transaction row to the holder's fields and releases them. The
 * constructor looks each id up in the given row view and assigns it to the target. unbind nulls
 * target before clearing the fields, so only the first call succeeds; any later call throws
 * IllegalStateException.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterWalletTransactions$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWalletTransactions.ViewHolder target;

  public AdapterWalletTransactions$ViewHolder_ViewBinding(
      AdapterWalletTransactions.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from adapter_wallet or the view is not of the
    // requested type. That way a layout mismatch fails when the holder is created, not later
    // during a bind.
    target.imgTransferTo = Utils.findRequiredViewAsType(source, R.id.img_transfer_to, "field 'imgTransferTo'", ImageView.class);
    target.tvTransferTo = Utils.findRequiredViewAsType(source, R.id.tv_transfer_to, "field 'tvTransferTo'", TextView.class);
    target.tvTransStatus = Utils.findRequiredViewAsType(source, R.id.tv_trans_status, "field 'tvTransStatus'", TextView.class);
    target.tvTransAmt = Utils.findRequiredViewAsType(source, R.id.tv_trans_amt, "field 'tvTransAmt'", TextView.class);
    target.tvTransDate = Utils.findRequiredViewAsType(source, R.id.tv_trans_date, "field 'tvTransDate'", TextView.class);
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterWalletTransactions.ViewHolder target = this.target;
    // Guards against a second unbind, since this.target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTransferTo = null;
    target.tvTransferTo = null;
    target.tvTransStatus = null;
    target.tvTransAmt = null;
    target.tvTransDate = null;
    target.tv_redeem = null;
  }
}
