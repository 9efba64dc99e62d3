/*
 * Connects ActivityGroupChat to its inflated layout. The constructor looks up eight views by id,
 * stores five of them in the activity's fields, and gives the five clickable ones a debouncing
 * listener that calls onViewClicked. onViewClicked uses the view id to choose back, group info,
 * image pick or send. unbind nulls those fields and removes every listener, and throws if it is
 * called again.
 */
package com.valrolor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class ActivityGroupChat_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ActivityGroupChat target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View imgUserView;
  private View tvUserNameView;
  private View imgBackView;
  private View imgCameraView;
  private View imgPostCmtView;

  public ActivityGroupChat_ViewBinding(ActivityGroupChat target) {
    // Looks up views under the decor view, so this can only run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGroupChat_ViewBinding(final ActivityGroupChat target, View source) {
    this.target = target;

    View view;
    // Fails with an error quoting this description if the layout lacks the id, and castView fails
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    imgUserView = view;
    // Ignores a repeat click that arrives before the previous one has been handled, so one quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // findRequiredViewAsType both finds the view and checks its type, so the layout must contain a
    // TextView with this id.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Click-only views: their listeners are set, but the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "method 'onViewClicked'");
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_post_cmt, "method 'onViewClicked'");
    imgPostCmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGroupChat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so the guard above rejects any further unbind.
    this.target = null;

    target.imgUser = null;
    target.tvUserName = null;
    target.rvMessages = null;
    target.etComment = null;
    target.tv_count = null;

    // Removing the listener drops its captured reference to the activity.
    imgUserView.setOnClickListener(null);
    imgUserView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    imgPostCmtView.setOnClickListener(null);
    imgPostCmtView = null;
  }
}
