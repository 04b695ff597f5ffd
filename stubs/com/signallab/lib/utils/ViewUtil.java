package com.signallab.lib.utils;

import android.view.View;

/**
 * Stand-in for signallab's ViewUtil (an outside library no registry serves).
 */
public final class ViewUtil {
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
