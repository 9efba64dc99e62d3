/*
 * Wires NewPost's annotated fields and click handler to the views of its layout. The constructor
 * looks up each required view by id and casts it to the field's type. The upload card, hashtag
 * view, back button and post button get debounced listeners, all forwarding to onViewClicked.
 * These four views are kept in fields so unbind can remove their listeners.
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

public class NewPost_ViewBinding implements Unbinder {
  private NewPost target;

  private View cvUploadPicView;
  private View hashtagView;
  private View backView;
  private View postCmtView;

  public NewPost_ViewBinding(NewPost target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewPost_ViewBinding(final NewPost target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPost = Utils.findRequiredViewAsType(source, R.id.tv_user_post, "field 'tvUserPost'", TextView.class);
    // This view is both a bound field and a click target, so it is found once, cast, and also
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.cv_upload_pic, "field 'cvUploadPic' and method 'onViewClicked'");
    target.cvUploadPic = Utils.castView(view, R.id.cv_upload_pic, "field 'cvUploadPic'", ConstraintLayout.class);
    cvUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hashtag, "field 'et_hashtag' and method 'onViewClicked'");
    target.et_hashtag = Utils.castView(view, R.id.et_hashtag, "field 'et_hashtag'", TextView.class);
    hashtagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.img_to_upload = Utils.findRequiredViewAsType(source, R.id.img_to_upload, "field 'img_to_upload'", ImageView.class);
    // The back and post buttons have listeners only, with no field in NewPost.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_post_cmt, "method 'onViewClicked'");
    postCmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPost target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgUser = null;
    target.tvUserName = null;
    target.tvUserPost = null;
    target.cvUploadPic = null;
    target.et_hashtag = null;
    target.etPost = null;
    target.img_to_upload = null;

    // Listeners are removed so the views no longer call into the released activity.
    cvUploadPicView.setOnClickListener(null);
    cvUploadPicView = null;
    hashtagView.setOnClickListener(null);
    hashtagView = null;
    backView.setOnClickListener(null);
    backView = null;
    postCmtView.setOnClickListener(null);
    postCmtView = null;
  }
}
