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
    private final PreferencesManager preferences;

    private NightModeHelper(Context context) {
        preferences = PreferencesManager.getInstance(context.getApplicationContext());
    }

    public static NightModeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NightModeHelper(context);
        }
        return instance;
    }

    /**
     * The helper made by an earlier getInstance(Context).
     */
    public static NightModeHelper getInstance() {
        return instance;
    }

    public void setConfigurationMode() {
        AppCompatDelegate.setDefaultNightMode(preferences.getUiMode());
    }

    public boolean isNightMode() {
        return preferences.getUiMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    public void toggle() {
        preferences.setUiMode(isNightMode() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        setConfigurationMode();
    }
}
