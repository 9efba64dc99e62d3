/*
 * Binds Settings' two view fields and routes clicks on six views to Settings.onViewClicked,
 * keeping a reference to each clicked view so unbind can detach its listener. The two-argument
 * constructor finds each view by id within source, which the one-argument form takes from the
 * window decor view. findRequiredView fails when an id is missing. Each listener is a ButterKnife
 * DebouncingOnClickListener, which drops a quick repeat click before passing the view on.
 */
package com.valrolor.fragments;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class Settings_ViewBinding implements Unbinder {
  private Settings target;

  private View reqVerificationView;

  private View nightModeView;

  private View emailView;

  private View phoneView;

  private View changePswdView;

  private View closeAcntView;

  public Settings_ViewBinding(Settings target) {
    this(target, target.getWindow().getDecorView());
  }

  public Settings_ViewBinding(final Settings target, View source) {
    this.target = target;

    View view;
    // The verification label and the night-mode switch get both a typed field and a click
    // listener; castView checks that the found view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_req_verification, "field 'tvReqVerification' and method 'onViewClicked'");
    target.tvReqVerification = Utils.castView(view, R.id.tv_req_verification, "field 'tvReqVerification'", TextView.class);
    reqVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_night_mode, "field 'switch_night_mode' and method 'onViewClicked'");
    target.switch_night_mode = Utils.castView(view, R.id.switch_night_mode, "field 'switch_night_mode'", Switch.class);
    nightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four ids get only a listener and no field, since Settings reacts to them
    // solely through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'onViewClicked'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pswd, "method 'onViewClicked'");
    changePswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_acnt, "method 'onViewClicked'");
    closeAcntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Settings target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReqVerification = null;
    target.switch_night_mode = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released target.
    reqVerificationView.setOnClickListener(null);
    reqVerificationView = null;
    nightModeView.setOnClickListener(null);
    nightModeView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    changePswdView.setOnClickListener(null);
    changePswdView = null;
    closeAcntView.setOnClickListener(null);
    closeAcntView = null;
  }
}
