/*
 * Two switches read from the default preferences: the update notice stays shown and the
 * notification stays on when nothing was saved.
 */
package helper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the switches that the settings screen saves through PreferUtil.
 */
public class PrefHelper {
    public static boolean isUpdateHidden(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("update_switch_show", false);
    }

    public static boolean isNotificationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_net_speed_notification", true);
    }
}
