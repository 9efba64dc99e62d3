/*
 * Looks up the nine views of a group chat row in its row view and stores them in the holder's
 * fields, then clears them again on unbind. The constructor must run before any of the holder's
 * view fields are read. Unbind is the only way to drop those references, and it can run only once
 * for each binding.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterGroupChat$CityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private AdapterGroupChat.CityViewHolder target;

  public AdapterGroupChat$CityViewHolder_ViewBinding(AdapterGroupChat.CityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row view or
    // the view has another type, so a layout mismatch fails at bind time and not later as a null.
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvRecTime = Utils.findRequiredViewAsType(source, R.id.tv_rec_time, "field 'tvRecTime'", TextView.class);
    target.lvReceive = Utils.findRequiredViewAsType(source, R.id.lv_receive, "field 'lvReceive'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lvSend = Utils.findRequiredViewAsType(source, R.id.lv_send, "field 'lvSend'", LinearLayout.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupChat.CityViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceive = null;
    target.tvRecTime = null;
    target.lvReceive = null;
    target.tvSend = null;
    target.tvSendTime = null;
    target.tv_name = null;
    target.lvSend = null;
    target.imgRec = null;
    target.imgSend = null;
  }
}
