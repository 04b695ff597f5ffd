/*
 * Completion listener for a Firebase Remote Config task on SplashActivity.remoteConfig. On success
 * it activates the fetched values and sets remoteConfigLoaded. It then copies the ad unit ids, the
 * random value and the two native flags into static AdConfig fields. Finally it creates and loads
 * the splash interstitial and constructs an AppOpenManager. Code that reads these AdConfig fields
 * sees their earlier values until this has run successfully.
 */
package ads.ui;

import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.syravel.freevpn.vpnproxymaster.app.AppContext;
import com.syravel.freevpn.vpnproxymaster.model.AppOpenManager;

import ads.AdRequest;
import ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.AdConfig;

public class RemoteConfigCallback implements OnCompleteListener<Void> {


    public final SplashActivity activity;

    public RemoteConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // If the task failed, nothing below runs: AdConfig keeps its earlier values and
        // remoteConfigLoaded stays unchanged.
        if (task.isSuccessful()) {
            // Activate the fetched values when they differ from the active ones
            SplashActivity.remoteConfig.activate();
            SplashActivity.remoteConfigLoaded = true;

            // Concatenating with "" always gives a non-null String for each id.
            AdConfig.appOpenAdId = "" + SplashActivity.remoteConfig.getString("appOpen_ad");
            AdConfig.googleInterSplashId = "" + SplashActivity.remoteConfig.getString("google_inter_splash");
            AdConfig.googleInterId = "" + SplashActivity.remoteConfig.getString("google_inter");
            AdConfig.googleNativeBannerId = "" + SplashActivity.remoteConfig.getString("google_native_banner");
            AdConfig.googleNativeId = "" + SplashActivity.remoteConfig.getString("google_native");
            AdConfig.googleNativeExitId = "" + SplashActivity.remoteConfig.getString("google_native_exite");
            AdConfig.facebookNativeBannerId = "" + SplashActivity.remoteConfig.getString("fb_native_banner");
            AdConfig.facebookNativeId = "" + SplashActivity.remoteConfig.getString("fb_native_big");
            AdConfig.facebookNativeExitId = "" + SplashActivity.remoteConfig.getString("fb_native_exite");
            AdConfig.random = "" + SplashActivity.remoteConfig.getString("random");
            // Remote Config's getBoolean returns false for a key it has no value for, so these two
            // flags are true only when the config sets them.
            AdConfig.useFacebookNative = SplashActivity.remoteConfig.getBoolean("native_bool");
            AdConfig.useFacebookNativeBanner = SplashActivity.remoteConfig.getBoolean("native_banner_bool");
            Log.d(">>>>ss", "=============.fb_native_banner=====" + AdConfig.facebookNativeBannerId);
            Log.d(">>>>ss", "=============.fb_native_big=====" + AdConfig.facebookNativeId);
            Log.d(">>>>ss", "=============.fb_native_exite=====" + AdConfig.facebookNativeExitId);
            Log.d(">>>>ss", "=============.appOpen_ad=====" + AdConfig.appOpenAdId);
            Log.d(">>>>ss", "=============.google_inter_splash=====" + AdConfig.googleInterSplashId);
            Log.d(">>>>ss", "=============.google_inter=====" + AdConfig.googleInterId);
            Log.d(">>>>ss", "=============.google_native_banner=====" + AdConfig.googleNativeBannerId);
            Log.d(">>>>ss", "=============.google_native=====" + AdConfig.googleNativeId);
            Log.d(">>>>ss", "=============.google_native_exite=====" + AdConfig.googleNativeExitId);
            Log.d(">>>>ss", "=============.native_bool=====" + AdConfig.useFacebookNative);
            Log.d(">>>>ss", "=============.native_banner_bool=====" + AdConfig.useFacebookNativeBanner);
            Log.d(">>>>ss", "=============.random=====" + AdConfig.random);

            // Splash interstitial
            Log.d("GOOGLE_INTER----", "init");
            // A new interstitial is created on each successful completion and replaces any earlier
            // one held in AdConfig.interstitialAd.
            AdConfig.interstitialAd = new InterstitialAd(activity);
            AdConfig.interstitialAd.setAdUnitId(AdConfig.googleInterSplashId);
            AdConfig.interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
            // If this load fails, SplashInterstitialListener moves the splash on to the next
            // screen.
            AdConfig.interstitialAd.setAdListener(new SplashInterstitialListener(activity));
            // Built with the application context, and no reference to it is kept here.
            new AppOpenManager(AppContext.instance);

        }
    }
}
