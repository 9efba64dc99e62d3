package com.valrolor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.util.Patterns;

import java.util.Locale;

public class Utils {
    /**
     * How long the splash screen shows, in milliseconds.
     */
    public static final int SPLASHTIMEOUT = 2000;
    private static final int MAX_PREVIEW_SIDE = 1024;

    public static String getAndroidDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Decodes the picture at path, sampled down so that no side is above 1024 pixels.
     */
    public static Bitmap getCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_PREVIEW_SIDE || options.outHeight / sample > MAX_PREVIEW_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A date picker's day, zero-based month and year as dd-MM-yyyy.
     */
    public static String changeDateFormat(int day, int month, int year) {
        return String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year);
    }
}
