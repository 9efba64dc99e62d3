/*
 * Connects ActivityChat to its inflated layout. The constructor looks up eight views by id and
 * stores five of them in the activity's fields. It also gives five clickable views a debouncing
 * listener that forwards each click to the activity's single onViewClicked method, which tells the
 * views apart by id. unbind undoes both steps, nulling the activity's fields and detaching every
 * listener, and can succeed only once per binding.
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

public class ActivityChat_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared, so a second
     * unbind throws.
     */
    private ActivityChat target;

    /**
     * References to the five clickable views, kept only so unbind can remove their listeners after
     * the activity's own fields are cleared.
     */
    private View imgUserView;
    private View tvUserNameView;
    private View imgBackView;
    private View imgCameraView;
    private View imgPostCmtView;

    public ActivityChat_ViewBinding(ActivityChat target) {
        // Searches the window's decor view, so the activity must already have called
        // setContentView or the required views will not be found.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityChat_ViewBinding(final ActivityChat target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes this description when the id is absent
        // from the layout, and castView does the same when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
        target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
        imgUserView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img_online = Utils.findRequiredViewAsType(source, R.id.img_online, "field 'img_online'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
        // Back, camera and send views are click-only: they are looked up and given listeners but
        // not assigned to any activity field.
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
        ActivityChat target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the guard above also catches a
        // re-entrant unbind.
        this.target = null;

        target.imgUser = null;
        target.img_online = null;
        target.tvUserName = null;
        target.etComment = null;
        target.rvMessages = null;

        // Removing each listener drops the anonymous listener's captured reference to the activity
        // along with the view reference.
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
