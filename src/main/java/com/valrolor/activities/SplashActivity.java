/*
 * Runs the launch sequence with four stages: optional deep-link capture, a delayed connectivity
 * check, a Play Store update check, then a device-based login that leads to a first page of posts.
 * Each stage starts the next from its asynchronous callback. The chain stops at a forced update
 * dialog, at an offline or login-failure message, or by finishing into Main, MainActivity or
 * SinglePost. The Firebase link lookup runs at the same time as this chain. It writes the static
 * `postId` and `referralId`, and `openFeedOrPost` reads `postId` at the end to choose the
 * destination.
 */
package com.valrolor.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.fragments.Dashboard;
import com.valrolor.model.Response.login.ResponseLogin;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.model.Response.updatedAllPosts.ResponseUpdatedAllPosts;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    Handler handler;
    /**
     * Public and static so the values outlive this activity and other classes can read them. Each
     * stays at its initial value when no matching link arrives.
     */
    public static String postId = "";
    public static String referralId = "";
    private AppUpdater updater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_splash);

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    // Get deep link from result (may be null if no link is found)
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();

                        LoggerUtil.logItem(deepLink.toString());

                        String deepLinkUrl = deepLink.toString();

                        // `postId` is tested before `userId`, so a link containing both sets only
                        // `postId`.
                        if (deepLinkUrl.contains("postId")) {
                            // The text after the last '=' in the whole URL becomes the id,
                            // whatever parameter that '=' belongs to. A link ending in
                            // "?postId=42" gives "42".
                            postId = deepLinkUrl.substring(deepLinkUrl.lastIndexOf("=") + 1);
                            LoggerUtil.logItem(postId);
                        } else if (deepLinkUrl.contains("userId")) {
                            referralId = deepLinkUrl.substring(deepLinkUrl.lastIndexOf("=") + 1);
                            LoggerUtil.logItem(referralId);
                        }
                    }
                });

        // The no-argument Handler uses the looper of the current thread, which is the main thread
        // in `onCreate`, so the delayed block can touch the UI.
        handler = new Handler();
        handler.postDelayed(() -> {
            // Connectivity is checked only once, after the splash delay rather than at creation.
            // Nothing here schedules a retry.
            if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                checkUpdate();
            } else {
                showMessage(getString(R.string.alert_internet));
            }
        }, Utils.SPLASHTIMEOUT);
    }


    /**
     * Identifies the user by the Android device id alone. A response without the error flag means
     * a known account, which leads to `getPosts`; an error flag sends the user to Main.
     */
    private void getLogin() {
        hideKeyboard();
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", Utils.getAndroidDeviceId(context));

        LoggerUtil.logItem(jsonObject);

        Call<ResponseLogin> rsp = apiServices.checkLoginStatus(jsonObject);
        rsp.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    // The profile must be stored before `getPosts`, because `getPosts` reads
                    // `user_id` back from PreferencesManager.
                    PreferencesManager.getInstance(context).setUserid(response.body().getData().getUserId());
                    PreferencesManager.getInstance(context).setMobileno(response.body().getData().getPhone());
                    PreferencesManager.getInstance(context).setEmail(response.body().getData().getEmail());
                    PreferencesManager.getInstance(context).setFullname(response.body().getData().getName());
                    PreferencesManager.getInstance(context).setCiN(response.body().getData().getCin());
                    PreferencesManager.getInstance(context).setImage(response.body().getData().getImage());
                    PreferencesManager.getInstance(context).setDesignation(response.body().getData().getDesignation());
                    PreferencesManager.getInstance(context).setVerificationRequested(response.body().getData().getVerification());

                    getPosts();

                } else {
                    // Finishing the splash means Back from Main does not return here.
                    goToActivityWithFinish(SplashActivity.this, Main.class, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                hideLoading();
                // As with no connection at start, the message is shown and the splash stays.
                showMessage("Something went wrong");
            }
        });
    }

    /**
     * Always fetches page 1 for the user id saved by `getLogin`.
     */
    private void getPosts() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("page_no", 1);
        LoggerUtil.logItem(jsonObject);
        Call<ResponseUpdatedAllPosts> rsp = apiServices.getPostsWithRepost(jsonObject);
        rsp.enqueue(new Callback<ResponseUpdatedAllPosts>() {
            @Override
            public void onResponse(Call<ResponseUpdatedAllPosts> call, Response<ResponseUpdatedAllPosts> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // An exception anywhere in this block is caught and discarded. If it comes before
                // or inside `openFeedOrPost`, no screen change happens.
                try {


                    if (!response.body().isError() && response.body().getData() != null) {
                        // The first page reaches Dashboard through its static field.
                        Dashboard.itemArrayList = (ArrayList<PostsItem>) response.body().getData().getPosts();
                    }

                    // postId is read only here, so a link resolved after this point has no effect.
                    // Navigation also happens when the error flag is set or the data is missing,
                    // using whatever list Dashboard already has; so it does on a failure.
                    openFeedOrPost(SplashActivity.this);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseUpdatedAllPosts> call, Throwable t) {
                // Unlike a failed login, a failed post fetch still moves on to the feed or post
                // screen.
                LoggerUtil.logItem(call.request());
                LoggerUtil.logItem(t.getMessage());
                hideLoading();
                openFeedOrPost(SplashActivity.this);
            }
        });
    }


    /**
     * Closes the given screen and opens the feed, or SinglePost when a post link was opened.
     */
    static void openFeedOrPost(BaseActivity from) {
        // An unchanged `postId` opens the feed. Any other value, whatever its content, opens
        // SinglePost. Both paths finish the calling screen.
        if (postId.equalsIgnoreCase("")) {
            from.goToActivityWithFinish(from, MainActivity.class, null);
        } else {
            from.goToActivityWithFinish(from, SinglePost.class, null);
        }
    }

    /**
     * Compares the installed app with its Google Play listing. Only a "no update" result or a
     * failed check continues to `getLogin`.
     */
    private void checkUpdate() {


        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        Log.d("Latest Version", update.getLatestVersion());
                        Log.d("Latest Version Code", "=" + update.getLatestVersionCode());
                        Log.d("Release notes", update.getReleaseNotes());
                        Log.d("URL", "=" + update.getUrlToDownload());
                        Log.d("Is update available?", Boolean.toString(isUpdateAvailable));
                        if (isUpdateAvailable) {
                            // The dialog is built once and reused if this callback fires again. It
                            // is not cancellable and its dismiss and do-not-show-again buttons get
                            // empty labels. This branch never calls `getLogin`, so the splash does
                            // not move past an available update.
                            if (updater == null) {
                                updater = new AppUpdater(SplashActivity.this).setDisplay(Display.DIALOG);
                                updater.setContentOnUpdateAvailable("Update " + update.getLatestVersion() + " is available to download. Download the latest version of ValroLor to get latest features, improvements and bug fixes.");
                                updater.setButtonDoNotShowAgain("");
                                updater.setButtonDismiss("");
                                updater.setCancelable(false);
                            }
                            updater.start();
                        } else {
                            getLogin();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        // Without an answer from the store, the login goes ahead.
                        Log.d("AppUpdater Error", "Something went wrong");
                        getLogin();
                    }
                });
        // The check runs asynchronously, and its result arrives later through the listener above.
        appUpdaterUtils.start();
    }
}
