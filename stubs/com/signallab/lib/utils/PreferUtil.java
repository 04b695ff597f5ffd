package com.signallab.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for signallab's PreferUtil (an outside library no registry serves): values in
 * SharedPreferences, the app's default file when no file is named.
 */
public final class PreferUtil {
    public static void saveBooleanValue(Context context, String file, String key, boolean value) {
        preferences(context, file).edit().putBoolean(key, value).apply();
    }

    public static void saveIntValue(Context context, String file, String key, int value) {
        preferences(context, file).edit().putInt(key, value).apply();
    }

    private static SharedPreferences preferences(Context context, String file) {
        return file == null ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
