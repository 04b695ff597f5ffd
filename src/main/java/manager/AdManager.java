package manager;

import android.app.Activity;

import config.AdConfig;

/**
 * Shows the loaded interstitial over a screen.
 */
public class AdManager {
    public static void register(Activity activity) {
        if (AdConfig.isAdEnabled(activity) && AdConfig.interstitialAd != null && AdConfig.interstitialAd.isLoaded()) {
            // Cleared by the interstitial's listener when it closes.
            AdConfig.interstitialShowing = true;
            AdConfig.interstitialAd.show(activity);
        }
    }
}
