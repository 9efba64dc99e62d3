/*
 * Wires a RequestVerification instance to its layout. The constructor finds each bound view by id,
 * stores it in the activity's fields and gives the four clickable views debounced listeners that
 * forward to onViewClicked. Those four views are also kept here so that unbind can detach their
 * listeners after clearing the activity's fields. unbind works only once.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class RequestVerification_ViewBinding implements Unbinder {
    private RequestVerification target;

    private View view7f0901fc;

    private View view7f0900a0;

    private View view7f090072;

    private View view7f09010f;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * window.
     */
    public RequestVerification_ViewBinding(RequestVerification target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired or cast call throws if its id is missing or the view has the wrong type,
     * naming the field or method from the quoted text. A layout that loses an id therefore fails
     * at bind time.
     */
    public RequestVerification_ViewBinding(final RequestVerification target, View source) {
        this.target = target;

        View view;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
        target.tvBio = Utils.findRequiredViewAsType(source, R.id.tv_bio, "field 'tvBio'", EditText.class);
        // tv_category is both a field and a click source, so it is found once, cast for the field,
        // and kept in view7f0901fc for unbind.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        view7f0901fc = view;
        // The debouncing listener ignores clicks that follow too quickly, which keeps a double tap
        // from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_upload_pic, "field 'cvUploadPic' and method 'onViewClicked'");
        target.cvUploadPic = Utils.castView(view, R.id.cv_upload_pic, "field 'cvUploadPic'", ConstraintLayout.class);
        view7f0900a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        // btn_submit and iv_back have no activity field, so only this object keeps a reference to
        // them.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null first, so a second unbind throws; afterwards the activity's view
        // fields are null.
        RequestVerification target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvFullName = null;
        target.tvBio = null;
        target.tvCategory = null;
        target.cvUploadPic = null;
        target.tvTitle = null;
        target.imageView2 = null;

        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
    }
}
