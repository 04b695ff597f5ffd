/*
 * Sends warnings and errors to Android's log.
 */
package logging;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads logger.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
