/*
 * Listener for the splash interstitial: loading and failure are logged as Firebase Analytics
 * events, and a failure also moves SplashActivity on through openNextScreen.
 */
package ads.ui;

import android.os.Bundle;
import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import config.AdConfig;
import ads.InterstitialAdListener;

public class SplashInterstitialListener extends InterstitialAdListener {
   public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity     activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Bundle params = new Bundle();
        // A successful load only logs the event; the ad is not shown from this method.
        MainActivity.firebaseAnalytics.logEvent("Splash_inter_loaded", params);
        Log.d(">>>>----", "intres===loaded.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d(">>>>----", "======intre failED.---." +  errorCode);
        Bundle params = new Bundle();
        // The error code is appended to the event name, so each code becomes its own event, for
        // example Splash_inter_failed3 for code 3.
        MainActivity.firebaseAnalytics.logEvent("Splash_inter_failed" +  errorCode, params);
        Log.e("GOOGLE_INTER-", "=====intres GoogleInter.---." + SplashActivity.googleInter);
        SplashActivity.openNextScreen(activity);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }
    @Override
    public void onAdClosed() {
        // The other callbacks do nothing; only this method clears the shared flag.
        AdConfig.interstitialShowing = false;
    }


}
