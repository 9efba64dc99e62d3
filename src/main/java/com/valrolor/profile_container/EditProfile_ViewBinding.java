/*
 * Connects EditProfile's views to its fields and click handler. The constructor looks up each
 * required view under the given root and casts it to the field's type. For the six clickable ids
 * it installs a debouncing listener that forwards to onViewClicked. The views that carry listeners
 * are also kept here, so that unbind can detach those listeners and release every reference.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.valrolor.profile_container;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class EditProfile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EditProfile target;

  /**
   * This field and the five below hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View ivBackView;

  private View tvSaveView;

  private View imageProfileView;

  private View etGenderView;

  private View etDobView;

  private View imgChangeView;

  /**
   * Uses the activity window's decor view as the lookup root.
   */
  public EditProfile_ViewBinding(EditProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up here. findRequiredView fails on a missing one, and its
   * description string names the field and method that needed it.
   */
  public EditProfile_ViewBinding(final EditProfile target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so repeated taps in quick succession do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_profile, "field 'imageProfile' and method 'onViewClicked'");
    target.imageProfile = Utils.castView(view, R.id.image_profile, "field 'imageProfile'", ImageView.class);
    imageProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields have no click binding, so a typed lookup is enough and no view reference is
    // kept.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
    target.etProfileTag = Utils.findRequiredViewAsType(source, R.id.et_profile_tag, "field 'etProfileTag'", EditText.class);
    target.etDesignation = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'etDesignation'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'onViewClicked'");
    target.etGender = Utils.castView(view, R.id.et_gender, "field 'etGender'", TextView.class);
    etGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'etDob' and method 'onViewClicked'");
    target.etDob = Utils.castView(view, R.id.et_dob, "field 'etDob'", TextView.class);
    etDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_change has no field in EditProfile; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_change, "method 'onViewClicked'");
    imgChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so that any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvSave = null;
    target.imageProfile = null;
    target.etName = null;
    target.etEmail = null;
    target.etOrganization = null;
    target.etProfileTag = null;
    target.etDesignation = null;
    target.etWebsite = null;
    target.etGender = null;
    target.etDob = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imageProfileView.setOnClickListener(null);
    imageProfileView = null;
    etGenderView.setOnClickListener(null);
    etGenderView = null;
    etDobView.setOnClickListener(null);
    etDobView = null;
    imgChangeView.setOnClickListener(null);
    imgChangeView = null;
  }
}
