/*
 * Sets FragmentContent's text view from the inflated layout by id and fails at bind time if it is
 * missing or not a TextView. It clears the field on unbind, which throws if called a second time.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class FragmentContent_ViewBinding implements Unbinder {
  private FragmentContent target;

  public FragmentContent_ViewBinding(FragmentContent target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
