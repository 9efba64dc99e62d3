/*
 * Connects the home screen's toolbar and bottom navigation bar to MainActivity's fields by id,
 * with no click listeners. Unbind clears both fields and throws IllegalStateException if the
 * binding was already cleared.
 */
package com.valrolor.activities;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both fields are set only here, so binding must run before onCreate uses the toolbar or the
   * navigation bar.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomNavigation = null;
  }
}
