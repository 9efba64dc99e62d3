// Stand-in for AppUpdater (com.github.javiersantos), which no package registry serves.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A plain stand-in for the app store, which can't be reached here: the store's latest version is
 * the installed one, unless the system property "appupdater.latestVersion" names another
 * (for example 1.2.0). An update is available when that version is newer than the installed one.
 * A store that names no version ("Varies with device") fails the check.
 */
public class AppUpdaterUtils {
    public static final String LATEST_VERSION_PROPERTY = "appupdater.latestVersion";
    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String latest = System.getProperty(LATEST_VERSION_PROPERTY, info.versionName);
        if (latest.equals("Varies with device")) {
            listener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
            return;
        }
        listener.onSuccess(new Update(latest, info.versionCode, "", storeUrl(context)),
                isNewer(latest, info.versionName));
    }

    static URL storeUrl(Context context) {
        try {
            return new URL("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compares dotted versions number by number: 1.10 is newer than 1.9.
     */
    static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
