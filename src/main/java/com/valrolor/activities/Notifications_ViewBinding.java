/*
 * Binds the Notifications title and list fields by id and routes the back button's debounced
 * clicks to onViewClicked. The back view is kept so unbind can remove its listener after nulling
 * the fields.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Notifications_ViewBinding implements Unbinder {
  private Notifications target;

  private View backView;

  public Notifications_ViewBinding(Notifications target) {
    this(target, target.getWindow().getDecorView());
  }

  public Notifications_ViewBinding(final Notifications target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no view argument, since Notifications' onViewClicked takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Notifications target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvNotifications = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
