// Stand-in for AppUpdater (com.github.javiersantos), which no package registry serves.
package com.github.javiersantos.appupdater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.github.javiersantos.appupdater.enums.Display;

/**
 * The update dialog: its text, an Update button that opens the store page, and the dismiss and
 * don't-show-again buttons, each left out when its label is empty.
 */
public class AppUpdater {
    private final Activity activity;
    private String content = "";
    private String buttonDoNotShowAgain = "Don't show again";
    private String buttonDismiss = "Dismiss";
    private boolean cancelable = true;

    public AppUpdater(Activity activity) {
        this.activity = activity;
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.content = content;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        this.buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        this.buttonDismiss = text;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void start() {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppUpdaterUtils.storeUrl(activity).toString()))))
                .setNegativeButton(buttonDismiss, null)
                .setNeutralButton(buttonDoNotShowAgain, null)
                .show();
    }
}
