/*
 * Small helpers for the screens: one tells whether the current layout runs right to left, and two
 * build and send Firebase Analytics events from plain string maps.
 */
package util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CommonUtil {
    /**
     * In a right-to-left layout the server tabs are shown in swapped order.
     */
    public static boolean isTabOrderSwapped(Context context) {
        // Reads the resource configuration, so a locale such as Arabic gives true even if no view
        // has been laid out yet.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The parameters every event carries.
     */
    public static Map<String, String> getEventParams(Context context) {
        Map<String, String> params = new HashMap<>();
        // Only the country of the default locale is added, so every event map starts with this
        // single key and callers add their own entries.
        params.put("country", Locale.getDefault().getCountry());
        return params;
    }

    public static void logEvent(Context context, String name, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // Each map entry becomes one string value in the bundle, keyed as in the map.
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
