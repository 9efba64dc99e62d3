/*
 * Finds the notification row's justified message text and time views by id and stores them in the
 * holder. Unbind clears them and throws if it is called a second time.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;
import com.valrolor.R;

public class AdapterNotifications$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotifications.ViewHolder target;

  public AdapterNotifications$ViewHolder_ViewBinding(AdapterNotifications.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the id is missing or the view is not a JustifiedTextView.
    target.tvNotMsg = Utils.findRequiredViewAsType(source, R.id.tv_not_msg, "field 'tvNotMsg'", JustifiedTextView.class);
    target.tvNotTime = Utils.findRequiredViewAsType(source, R.id.tv_not_time, "field 'tvNotTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotifications.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotMsg = null;
    target.tvNotTime = null;
  }
}
