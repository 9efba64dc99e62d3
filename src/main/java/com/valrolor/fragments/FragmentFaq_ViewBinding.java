/*
 * Binds FragmentFaq's rvData to the rv_data RecyclerView inside the given view, and clears that
 * field again on unbind.
 */
package com.valrolor.fragments;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class FragmentFaq_ViewBinding implements Unbinder {
  private FragmentFaq target;

  public FragmentFaq_ViewBinding(FragmentFaq target, View source) {
    this.target = target;

    // Throws if the view has no rv_data or it is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentFaq target = this.target;
    // A second unbind throws, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
