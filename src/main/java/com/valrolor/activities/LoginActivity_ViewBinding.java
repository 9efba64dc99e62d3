/*
 * Wires LoginActivity's views and clicks in ButterKnife's style. The constructor finds each view
 * under a source view, stores the typed ones in the activity's fields, and gives the clickable
 * ones a debounced listener that forwards to onViewClicked. The clickable views are also kept here
 * so unbind can detach their listeners and null the activity's fields, after which a second unbind
 * throws.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * These View fields exist so unbind can remove listeners. iv_back, btn_login, btn_forgotpassword
   * and btn_googlelogin have no field on the activity.
   */
  private View btnRegisternowView;

  private View countrycodeView;

  private View ivBackView;

  private View btnLoginView;

  private View btnForgotpasswordView;

  private View btnGoogleloginView;

  /**
   * Uses the window's decor view as the root, so it only finds the views once setContentView has
   * run.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error message that findRequiredView
    // gives if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_registernow, "field 'btnRegisternow' and method 'onViewClicked'");
    target.btnRegisternow = Utils.castView(view, R.id.btn_registernow, "field 'btnRegisternow'", TextView.class);
    btnRegisternowView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has finished, which guards against double taps starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.countrycode, "field 'countrycode' and method 'onViewClicked'");
    target.countrycode = Utils.castView(view, R.id.countrycode, "field 'countrycode'", TextView.class);
    countrycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextuserid = Utils.findRequiredViewAsType(source, R.id.editTextuserid, "field 'editTextuserid'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    // Click-only binding: the activity gets no field for this view, just the shared onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_forgotpassword, "method 'onViewClicked'");
    btnForgotpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_googlelogin, "method 'onViewClicked'");
    btnGoogleloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading the target into a local and nulling the field first makes a second call fail fast
    // instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegisternow = null;
    target.flag = null;
    target.countrycode = null;
    target.editTextuserid = null;
    target.etPassword = null;
    target.view = null;

    // Removing each listener drops the anonymous class's reference to the old activity held by
    // these views.
    btnRegisternowView.setOnClickListener(null);
    btnRegisternowView = null;
    countrycodeView.setOnClickListener(null);
    countrycodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgotpasswordView.setOnClickListener(null);
    btnForgotpasswordView = null;
    btnGoogleloginView.setOnClickListener(null);
    btnGoogleloginView = null;
  }
}
