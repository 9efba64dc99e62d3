/*
 * Copies the eight views of a chat message row into the holder: the received and sent containers
 * with their text, time and image views. It nulls them all again on unbind. Each lookup is by id
 * inside the row view and fails at once if the view is missing or of the wrong type, naming the
 * field in the error.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterChat$CityViewHolder_ViewBinding implements Unbinder {
  private AdapterChat.CityViewHolder target;

  public AdapterChat$CityViewHolder_ViewBinding(AdapterChat.CityViewHolder target, View source) {
    this.target = target;

    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvRecTime = Utils.findRequiredViewAsType(source, R.id.tv_rec_time, "field 'tvRecTime'", TextView.class);
    target.lvReceive = Utils.findRequiredViewAsType(source, R.id.lv_receive, "field 'lvReceive'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.lvSend = Utils.findRequiredViewAsType(source, R.id.lv_send, "field 'lvSend'", LinearLayout.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChat.CityViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw, so the holder's fields are released
    // once and stay null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceive = null;
    target.tvRecTime = null;
    target.lvReceive = null;
    target.tvSend = null;
    target.tvSendTime = null;
    target.lvSend = null;
    target.imgRec = null;
    target.imgSend = null;
  }
}
