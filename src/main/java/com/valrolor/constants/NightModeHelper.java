/*
 * Keeps one process-wide instance that stores the night-mode choice through PreferencesManager and
 * hands it to AppCompatDelegate, which applies it to the app's screens. getInstance(Context) must
 * run before the no-argument form is used.
 */
package com.valrolor.constants;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.valrolor.app.PreferencesManager;

/**
 * Keeps the user's choice of night mode in PreferencesManager and applies it with
 * AppCompatDelegate.
 */
public class NightModeHelper {
    private static NightModeHelper instance;
    private Context context;

    public static NightModeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NightModeHelper();
        }
        // Replaced on every call, and always with the application context, so no Activity is held.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * The helper made by an earlier getInstance(Context).
     */
    public static NightModeHelper getInstance() {
        // Returns null until getInstance(Context) has run once.
        return instance;
    }

    public void setConfigurationMode() {
        AppCompatDelegate.setDefaultNightMode(PreferencesManager.getInstance(context).getUiMode());
    }

    public boolean isNightMode() {
        return PreferencesManager.getInstance(context).getUiMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    public void toggle() {
        // Any stored mode other than MODE_NIGHT_YES, such as following the system, switches to
        // night on toggle.
        PreferencesManager.getInstance(context).setUiMode(isNightMode() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        setConfigurationMode();
    }
}
