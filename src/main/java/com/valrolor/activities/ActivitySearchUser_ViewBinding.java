/*
 * Connects the search screen to its layout. The query box and the results list are found by id and
 * stored into the activity's fields, and the back control's listener calls onViewClicked with no
 * argument. Unbind detaches that listener, clears the fields and throws IllegalStateException on a
 * second call.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class ActivitySearchUser_ViewBinding implements Unbinder {
  private ActivitySearchUser target;

  private View ivBackView;

  /**
   * The decor view is used as the root, so the ids are searched in the whole window.
   */
  public ActivitySearchUser_ViewBinding(ActivitySearchUser target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySearchUser_ViewBinding(final ActivitySearchUser target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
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
    // The target is cleared first, so a repeated unbind is refused before it touches any view.
    ActivitySearchUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvUsers = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
