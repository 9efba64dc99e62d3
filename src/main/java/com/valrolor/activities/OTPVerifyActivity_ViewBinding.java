/*
 * Connects OTPVerifyActivity's annotated fields to the views in its layout and sends clicks on the
 * resend link, the back icon and the verify button to onViewClicked. The one-argument constructor
 * looks views up under the window's decor view, so it needs the content view to be set first.
 * unbind clears the fields and detaches the listeners, and a second call throws.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class OTPVerifyActivity_ViewBinding implements Unbinder {
  private OTPVerifyActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View view2131296607;

  private View view2131296527;

  private View view2131296371;

  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target) {
    // Searches the whole window, which works because onCreate calls setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public OTPVerifyActivity_ViewBinding(final OTPVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the layout lacks the id or the
    // view has a different type.
    target.etOtp1 = Utils.findRequiredViewAsType(source, R.id.et_otp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = Utils.findRequiredViewAsType(source, R.id.et_otp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = Utils.findRequiredViewAsType(source, R.id.et_otp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = Utils.findRequiredViewAsType(source, R.id.et_otp4, "field 'etOtp4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resend, "field 'resend' and method 'onViewClicked'");
    target.resend = Utils.castView(view, R.id.resend, "field 'resend'", TextView.class);
    view2131296607 = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // then calls onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_verify_text = Utils.findRequiredViewAsType(source, R.id.tv_verify_text, "field 'tv_verify_text'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onViewClicked'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OTPVerifyActivity target = this.target;
    // The first call sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;
    target.resend = null;
    target.tv_verify_text = null;
    target.tv_name = null;

    // Listeners are removed so that the views no longer call into the activity after unbinding.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
