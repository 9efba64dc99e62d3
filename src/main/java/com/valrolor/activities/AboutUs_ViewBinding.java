/*
 * ButterKnife binding for AboutUs. The constructor looks up the title view and the back icon under
 * the given root, which defaults to the window's decor view, and stores the title in the activity.
 * Back-icon taps go through a debouncing listener to onViewClicked, and unbind clears all of
 * these.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  private View view1586;

  public AboutUs_ViewBinding(AboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUs target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view1586.setOnClickListener(null);
    view1586 = null;
  }
}
