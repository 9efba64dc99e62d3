/*
 * Copies the six views of a conversation list row into the holder, including the preview as a
 * JustifiedTextView, and nulls them all again on unbind. Each lookup is by id inside the row and
 * fails immediately, naming the field, when the view is absent or of another type.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;
import com.valrolor.R;

public class AdapterChatUsers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterChatUsers.ViewHolder target;

  public AdapterChatUsers$ViewHolder_ViewBinding(AdapterChatUsers.ViewHolder target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvUserMsg'", JustifiedTextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.imgOnline = Utils.findRequiredViewAsType(source, R.id.img_online, "field 'imgOnline'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChatUsers.ViewHolder target = this.target;
    // target also serves as the bound flag. Once it is null, any further unbind throws instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.tvUserMsg = null;
    target.tvUnreadCount = null;
    target.tvMsgTime = null;
    target.imgOnline = null;
  }
}
