/*
 * Connects ActivityGroupInfo's view fields and click handling to its inflated layout, and undoes
 * both on unbind. The constructor looks up each required view by id and assigns it to the matching
 * activity field. It puts debounced click listeners on the leave button, the icon-change view and
 * the back button, and all three forward to onViewClicked, which tells them apart by id. The three
 * stored views are kept only so unbind can detach those listeners.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class ActivityGroupInfo_ViewBinding implements Unbinder {
  private ActivityGroupInfo target;

  private View view7f090069;

  private View view7f0900f6;

  private View view7f09005d;

  public ActivityGroupInfo_ViewBinding(ActivityGroupInfo target) {
    // Uses the activity window's decor view as the root to search, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGroupInfo_ViewBinding(final ActivityGroupInfo target, View source) {
    this.target = target;

    View view;
    target.imgGroupIcon = Utils.findRequiredViewAsType(source, R.id.productSlider, "field 'imgGroupIcon'", ImageView.class);
    target.tvGrpName = Utils.findRequiredViewAsType(source, R.id.tv_grp_name, "field 'tvGrpName'", TextView.class);
    target.tvGrpByDate = Utils.findRequiredViewAsType(source, R.id.tv_grp_by_date, "field 'tvGrpByDate'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.rvAddMembers = Utils.findRequiredViewAsType(source, R.id.rv_add_members, "field 'rvAddMembers'", RecyclerView.class);
    // btn_leave is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_leave, "field 'btnLeave' and method 'onViewClicked'");
    target.btnLeave = Utils.castView(view, R.id.btn_leave, "field 'btnLeave'", Button.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_change and back_btn have no field and only receive a click listener.
    view = Utils.findRequiredView(source, R.id.img_change, "method 'onViewClicked'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGroupInfo target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupIcon = null;
    target.tvGrpName = null;
    target.tvGrpByDate = null;
    target.rvMembers = null;
    target.text1 = null;
    target.rvAddMembers = null;
    target.btnLeave = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
