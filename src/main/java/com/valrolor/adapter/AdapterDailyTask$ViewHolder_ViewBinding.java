/*
 * Binds the task text and claim button views of a daily-task row to an
 * AdapterDailyTask.ViewHolder, then releases them on unbind. Each binding can be unbound only
 * once.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterDailyTask$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDailyTask.ViewHolder target;

  @UiThread
  public AdapterDailyTask$ViewHolder_ViewBinding(AdapterDailyTask.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if tv_daily_task or tv_claim is missing or is not a TextView.
    target.tvDailyTask = Utils.findRequiredViewAsType(source, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tv_claim, "field 'tvClaim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDailyTask.ViewHolder target = this.target;
    // Reached on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDailyTask = null;
    target.tvClaim = null;
  }
}
