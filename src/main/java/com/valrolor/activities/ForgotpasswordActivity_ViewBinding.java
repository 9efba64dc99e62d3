/*
 * Connects the reset screen to its layout. The email, code and new-password inputs are found by id
 * and stored into the activity's fields. The back, send-code and submit controls each get a
 * listener that hands the tapped view to onViewClicked, where the id picks the action. The three
 * clickable views are kept so unbind can remove their listeners. Unbind also clears the inputs and
 * throws IllegalStateException if it runs a second time.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class ForgotpasswordActivity_ViewBinding implements Unbinder {
  private ForgotpasswordActivity target;

  private View ivBackView;

  private View btnSendCodeView;

  private View btnSubmitView;

  /**
   * With no root given, the activity's decor view is searched, which covers its whole content
   * layout.
   */
  public ForgotpasswordActivity_ViewBinding(ForgotpasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotpasswordActivity_ViewBinding(final ForgotpasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'onViewClicked'");
    btnSendCodeView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // on send code is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call fails before touching views that were
    // already released.
    ForgotpasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etOtp = null;
    target.etNewPassword = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
