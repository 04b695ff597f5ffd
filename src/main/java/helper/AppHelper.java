package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;

/**
 * Small jobs that several screens share.
 */
public class AppHelper {
    public static final String ACTION_OPERATION = "handler_operation_on_mainactivity";

    /**
     * Gives the screen the app's status bar colour.
     */
    public static void setupActivity(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Tells the open screens of an operation: 105 the server list loaded, 107 a server was picked.
     */
    public static void sendOperation(Context context, int operation) {
        context.sendBroadcast(new Intent(ACTION_OPERATION).putExtra("operation", operation));
    }

    /**
     * The settings screen saves 0 when auto-connect is switched on.
     */
    public static boolean isAutoConnectEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("vpn_auto_connect_when_starts_1", 1) == 0;
    }
}
