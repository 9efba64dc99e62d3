/*
 * Connects an ActivityRefer to its layout. Two text views are found by id and stored into the
 * activity's fields. The back, copy-and-send and contacts controls each get a click listener that
 * hands the tapped view to onViewClicked, so that one method must tell them apart by id. The
 * clickable views are kept in fields so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class ActivityRefer_ViewBinding implements Unbinder {
  private ActivityRefer target;

  private View ivBackView;

  private View tvCopySendView;

  private View tvInviewContactsView;

  /**
   * With no root given, the window's decor view is searched, so the ids are looked up across the
   * whole activity layout.
   */
  public ActivityRefer_ViewBinding(ActivityRefer target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRefer_ViewBinding(final ActivityRefer target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReferId = Utils.findRequiredViewAsType(source, R.id.tv_refer_id, "field 'tvReferId'", TextView.class);
    // Each click view is stored in its own field before its listener is set, because unbind needs
    // the view again to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_send, "method 'onViewClicked'");
    tvCopySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inview_contacts, "method 'onViewClicked'");
    tvInviewContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRefer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and each listener drops the references between the views and
    // the activity.
    target.tvTitle = null;
    target.tvReferId = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopySendView.setOnClickListener(null);
    tvCopySendView = null;
    tvInviewContactsView.setOnClickListener(null);
    tvInviewContactsView = null;
  }
}
