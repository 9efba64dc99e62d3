package com.valrolor.common;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Logs a request, a response body or a text; models are written as JSON.
 */
public class LoggerUtil {
    private static final String TAG = "Valrolor";
    private static final Gson gson = new Gson();

    public static void logItem(Object item) {
        String text;
        if (item instanceof String) {
            text = (String) item;
        } else {
            try {
                text = gson.toJson(item);
            } catch (RuntimeException e) {
                text = String.valueOf(item);
            }
        }
        Log.d(TAG, text);
    }
}
