/*
 * Connects MyProfile's annotated fields to views in its layout and sends clicks on twelve views to
 * MyProfile.onViewClicked. The constructor looks up each view by id through Utils, which throws
 * when a required view is missing or has the wrong type, and stores it in the target's field. Each
 * clickable view is also kept in one of the view7f fields so unbind can detach its listener later.
 * unbind clears the target's view fields and all twelve listeners, and it can succeed only once.
 */
package com.valrolor.profile_container;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrolor.R;

public class MyProfile_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private MyProfile target;

    /**
     * Each field holds one clickable view so unbind can remove its listener; the names stand as
     * they are.
     */
    private View view7f09010f;
    private View view7f090110;
    private View view7f09021f;
    private View view7f09023e;
    private View view7f09022a;
    private View view7f090206;
    private View view7f090258;
    private View view7f090219;
    private View view7f090275;
    private View view7f09021d;
    private View view7f0900fc;
    private View view7f09011c;

    /**
     * Uses the window's decor view as the root for lookups, so it only works after the activity's
     * content view has been set.
     */
    public MyProfile_ViewBinding(MyProfile target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyProfile_ViewBinding(final MyProfile target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the exception message
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09010f = view;
        // The debouncing listener drops clicks that arrive before its posted reset runs, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are fetched already cast to their type, with no listener attached.
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_profile_hashtag = Utils.findRequiredViewAsType(source, R.id.tv_profile_hashtag, "field 'tv_profile_hashtag'", TextView.class);
        target.tv_designation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tv_designation'", TextView.class);
        target.tv_organisation = Utils.findRequiredViewAsType(source, R.id.tv_organisation, "field 'tv_organisation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_create_profile, "field 'ivCreateProfile' and method 'onViewClicked'");
        target.ivCreateProfile = Utils.castView(view, R.id.iv_create_profile, "field 'ivCreateProfile'", ImageView.class);
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDob'", TextView.class);
        target.tvJoinedDate = Utils.findRequiredViewAsType(source, R.id.tv_joined_date, "field 'tvJoinedDate'", TextView.class);
        target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tvFollowers'", TextView.class);
        // tv_following is both a text field that setData fills and a click target that opens the
        // following list.
        view = Utils.findRequiredView(source, R.id.tv_following, "field 'tvFollowing' and method 'onViewClicked'");
        target.tvFollowing = Utils.castView(view, R.id.tv_following, "field 'tvFollowing'", TextView.class);
        view7f09021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        view7f09023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onViewClicked'");
        target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
        view7f090206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'onViewClicked'");
        target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_website, "field 'tv_website' and method 'onViewClicked'");
        target.tv_website = Utils.castView(view, R.id.tv_website, "field 'tv_website'", TextView.class);
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the field is bound here; MyProfile's fragment transactions refer to the container
        // by id.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
        target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_followers has no field in MyProfile; the view is kept only here so its listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.ll_followers, "method 'onViewClicked'");
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and then nulling the field makes any second unbind throw
        // IllegalStateException.
        MyProfile target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.ivBack = null;
        target.imageProfile = null;
        target.tvName = null;
        target.tv_profile_hashtag = null;
        target.tv_designation = null;
        target.tv_organisation = null;
        target.ivCreateProfile = null;
        target.tvAddress = null;
        target.tvDob = null;
        target.tvJoinedDate = null;
        target.tvFollowers = null;
        target.tvFollowing = null;
        target.tvPost = null;
        target.tvLike = null;
        target.tvComments = null;
        target.tvShare = null;
        target.tv_email = null;
        target.tv_website = null;
        target.container = null;
        target.tvFollow = null;
        target.imgMessage = null;

        // Removing each listener stops the views from calling back into the activity after
        // unbinding; each view reference is then dropped as well.
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f090110.setOnClickListener(null);
        view7f090110 = null;
        view7f09021f.setOnClickListener(null);
        view7f09021f = null;
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f090206.setOnClickListener(null);
        view7f090206 = null;
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
    }
}
