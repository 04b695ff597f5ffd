package ads.ui;

import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.syravel.freevpn.vpnproxymaster.app.AppContext;
import com.syravel.freevpn.vpnproxymaster.model.AppOpenManager;

import config.AdConfig;
import v5.d_2;
import v5.i_2;

/**
 * After the task, activates changed remote values and copies ad ids and flags into AdConfig. It
 * then starts the splash interstitial and the app-open manager.
 */
public class RemoteConfigCallback implements d_2<Void> {


    public final SplashActivity activity;

    public RemoteConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2<Void> task) {
        // If l() is false, nothing below runs: AdConfig keeps its earlier values and
        // remoteConfigLoaded stays unchanged.
        if (task.l()) {
            // Activate the fetched values when they differ from the active ones
            j8.d_2 remoteConfig = SplashActivity.remoteConfig;
            k8.f_2 fetched = remoteConfig.c.c();
            if (fetched != null) {
                k8.f_2 activated = remoteConfig.d.c();
                // Activation is skipped when the fetched values equal the active ones. It always
                // runs when nothing is active yet.
                if (activated == null || !fetched.c.equals(activated.c)) {
                    k8.e_2 activatedCache = remoteConfig.d;
                    // The cache field is written under the cache's own lock; other code touching
                    // it should hold the same lock.
                    synchronized (activatedCache) {
                        activatedCache.c = f5.f_2.l(fetched);
                    }
                    activatedCache.e(fetched, false).d(remoteConfig.b, new j8.a_2(remoteConfig));
                }
            }
            SplashActivity.remoteConfigLoaded = true;

            // Concatenating with "" makes each value a String. A null value becomes the text
            // "null", not a null id.
            AdConfig.appOpenAdId = "" + SplashActivity.remoteConfig.b("appOpen_ad");
            AdConfig.googleInterSplashId = "" + SplashActivity.remoteConfig.b("google_inter_splash");
            AdConfig.googleInterId = "" + SplashActivity.remoteConfig.b("google_inter");
            AdConfig.googleNativeBannerId = "" + SplashActivity.remoteConfig.b("google_native_banner");
            AdConfig.googleNativeId = "" + SplashActivity.remoteConfig.b("google_native");
            AdConfig.googleNativeExitId = "" + SplashActivity.remoteConfig.b("google_native_exite");
            AdConfig.fbNativeBannerId = "" + SplashActivity.remoteConfig.b("fb_native_banner");
            AdConfig.fbNativeBigId = "" + SplashActivity.remoteConfig.b("fb_native_big");
            AdConfig.fbNativeExitId = "" + SplashActivity.remoteConfig.b("fb_native_exite");
            AdConfig.random = "" + SplashActivity.remoteConfig.b("random");
            AdConfig.nativeBool = SplashActivity.remoteConfig.a("native_bool");
            AdConfig.nativeBannerBool = SplashActivity.remoteConfig.a("native_banner_bool");
            Log.d(">>>>ss", "=============.fb_native_banner=====" + AdConfig.fbNativeBannerId);
            Log.d(">>>>ss", "=============.fb_native_big=====" + AdConfig.fbNativeBigId);
            Log.d(">>>>ss", "=============.fb_native_exite=====" + AdConfig.fbNativeExitId);
            Log.d(">>>>ss", "=============.appOpen_ad=====" + AdConfig.appOpenAdId);
            Log.d(">>>>ss", "=============.google_inter_splash=====" + AdConfig.googleInterSplashId);
            Log.d(">>>>ss", "=============.google_inter=====" + AdConfig.googleInterId);
            Log.d(">>>>ss", "=============.google_native_banner=====" + AdConfig.googleNativeBannerId);
            Log.d(">>>>ss", "=============.google_native=====" + AdConfig.googleNativeId);
            Log.d(">>>>ss", "=============.google_native_exite=====" + AdConfig.googleNativeExitId);
            Log.d(">>>>ss", "=============.native_bool=====" + AdConfig.nativeBool);
            Log.d(">>>>ss", "=============.native_banner_bool=====" + AdConfig.nativeBannerBool);
            Log.d(">>>>ss", "=============.random=====" + AdConfig.random);

            // Splash interstitial
            Log.d("GOOGLE_INTER----", "init");
            // The interstitial must be built after the ids above, since the splash id is passed to
            // it on the next line.
            AdConfig.interstitialAd = new h4.m_2(activity);
            AdConfig.interstitialAd.d(AdConfig.googleInterSplashId);
            AdConfig.interstitialAd.b(new h4.e_2.a_2().a());
            // This listener opens the next screen on failure, so the splash cannot stall on a
            // failed interstitial.
            AdConfig.interstitialAd.c(new SplashInterstitialListener(activity));
            // The app-open manager is created only after AdConfig.appOpenAdId has been assigned
            // above.
            new AppOpenManager(AppContext.application);

        }
    }
}
