package config;

import android.content.Context;

import com.signallab.lib.utils.NetUtil;

import ads.InterstitialAd;

/**
 * Ad unit ids and switches, copied from the remote config by RemoteConfigCallback.
 */
public class AdConfig {
    public static String appOpenAdId;
    public static String googleInterSplashId;
    public static String googleInterId;
    public static String googleNativeBannerId;
    public static String googleNativeId;
    public static String googleNativeExitId;
    public static String facebookNativeBannerId;
    public static String facebookNativeId;
    public static String facebookNativeExitId;
    public static String random;
    /** Remote "native_bool": big native ads from Facebook, else Google. */
    public static boolean useFacebookNative;
    /** Remote "native_banner_bool": native banners from Facebook, else Google. */
    public static boolean useFacebookNativeBanner;

    public static InterstitialAd interstitialAd;
    public static boolean interstitialShowing;
    /** Set once the rate dialog was cancelled, so it does not come back. */
    public static boolean rateShown;

    /**
     * Ads can load only over a network connection.
     */
    public static boolean isAdEnabled(Context context) {
        return NetUtil.isNetConnected(context);
    }
}
