/*
 * Connects the blocked-users screen to its layout. The title text and the list are found by id and
 * stored into the activity's fields, and the back control's listener calls onViewClicked with no
 * argument. Unbind detaches that listener, clears the fields and throws IllegalStateException if
 * it runs a second time.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class BlockedUsers_ViewBinding implements Unbinder {
  private BlockedUsers target;

  private View ivBackView;

  /**
   * No root is given, so the window's decor view is searched for every id.
   */
  public BlockedUsers_ViewBinding(BlockedUsers target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlockedUsers_ViewBinding(final BlockedUsers target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBlockedUsers = Utils.findRequiredViewAsType(source, R.id.rv_blocked_users, "field 'rvBlockedUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken and cleared before anything else, so only the first call reaches the
    // views.
    BlockedUsers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBlockedUsers = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
