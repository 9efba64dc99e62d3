/*
 * Connects the search box, user list and create-group button in the inflated layout to Messages.
 * ButterKnife.bind returns this object as the Unbinder that onDestroyView later calls.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Messages_ViewBinding implements Unbinder {
  private Messages target;

  private View viewCreateGrp;

  public Messages_ViewBinding(Messages target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    viewCreateGrp = Utils.findRequiredView(source, R.id.create_grp, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens a single
    // CreateGroup screen.
    viewCreateGrp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Messages target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvUsers = null;

    // The click listener is removed so the view no longer refers back to the fragment.
    viewCreateGrp.setOnClickListener(null);
    viewCreateGrp = null;
  }
}
