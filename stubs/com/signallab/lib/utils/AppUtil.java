package com.signallab.lib.utils;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for signallab's AppUtil (an outside library no registry serves), doing the real work.
 */
public final class AppUtil {
    public static boolean isRTLDirection() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
