/*
 * Attaches click listeners to the sign-up, login and skip controls of a Main screen. All three
 * pass the tapped view to the same onViewClicked, which tells them apart by id. No fields of the
 * target are set, so unbind only detaches and drops the three listeners, after refusing a second
 * call with IllegalStateException.
 */
package com.valrolor.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Main_ViewBinding implements Unbinder {
  private Main target;

  private View btnSingupView;

  private View btnLoginView;

  private View btnSkipnowView;

  public Main_ViewBinding(Main target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main_ViewBinding(final Main target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming onViewClicked if its id is missing from the
    // layout, so all three controls must exist.
    view = Utils.findRequiredView(source, R.id.btn_singup, "method 'onViewClicked'");
    btnSingupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skipnow, "method 'onViewClicked'");
    btnSkipnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnSingupView.setOnClickListener(null);
    btnSingupView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSkipnowView.setOnClickListener(null);
    btnSkipnowView = null;
  }
}
