/*
 * Connects a CreateGroup to its layout. The title, a list and the group-name input are found by id
 * and stored into its fields. The back and create controls both send their clicks to onViewClicked
 * with the tapped view, so that method has to branch on the view id. Unbind releases both
 * listeners and the three fields, and a second call throws IllegalStateException.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class CreateGroup_ViewBinding implements Unbinder {
  private CreateGroup target;

  private View ivBackView;

  private View btnCreateView;

  /**
   * The decor view is the root, so the ids are looked up in the whole activity layout.
   */
  public CreateGroup_ViewBinding(CreateGroup target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroup_ViewBinding(final CreateGroup target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list field is filled from the view whose id is rv_transactions, so the layout must
    // contain a RecyclerView with that id.
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rvMembers'", RecyclerView.class);
    target.etGrpName = Utils.findRequiredViewAsType(source, R.id.et_grp_name, "field 'etGrpName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for each control, and each view is also kept in its own
    // field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMembers = null;
    target.etGrpName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
