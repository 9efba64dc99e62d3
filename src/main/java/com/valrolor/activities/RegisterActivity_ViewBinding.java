/*
 * Connects RegisterActivity's eight annotated fields to its layout views and sends clicks from
 * five views (login link, country code, back icon, signup button, Google button) to onViewClicked.
 * Two of the clickable views are also fields, so they are found once and then cast; the other
 * three are looked up only to attach listeners. unbind nulls every field, detaches each listener
 * and throws if it is called twice.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * References to the clickable views, kept so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View view2131296363;

  private View view2131296399;

  private View view2131296527;

  private View view2131296367;

  private View view2131296360;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the content view must already be set, as it is in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so a missing or mistyped view produces
    // an exception that points to this binding.
    view = Utils.findRequiredView(source, R.id.btn_loginnow, "field 'btnLoginnow' and method 'onViewClicked'");
    target.btnLoginnow = Utils.castView(view, R.id.btn_loginnow, "field 'btnLoginnow'", TextView.class);
    view2131296363 = view;
    // Each listener debounces repeated taps and then calls the one onViewClicked, which tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and type-checked, with no listener attached.
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.countrycode, "field 'countrycode' and method 'onViewClicked'");
    target.countrycode = Utils.castView(view, R.id.countrycode, "field 'countrycode'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.etCnfPassword = Utils.findRequiredViewAsType(source, R.id.et_cnf_password, "field 'etCnfPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_googlelogin, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The first call nulls target, so a later call fails here instead of touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginnow = null;
    target.flag = null;
    target.countrycode = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etName = null;
    target.etPassword = null;
    target.etCnfPassword = null;

    // Each stored view has its listener removed and its reference dropped, so no later click
    // reaches the activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
