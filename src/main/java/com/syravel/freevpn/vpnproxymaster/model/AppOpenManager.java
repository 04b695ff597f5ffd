/*
 * Watches activity starts and stops to detect a return from the background, then shows a preloaded
 * ad unless an interstitial is up or there is no network. The ad loads at construction and again
 * each time one closes, so one is ready for the next return. The constructor registers the
 * callbacks itself, so building one instance is all the setup needed.
 */
package com.syravel.freevpn.vpnproxymaster.model;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import ads.AdRequest;
import ads.InterstitialAd;
import ads.InterstitialAdListener;
import config.AdConfig;

/**
 * Shows the app-open ad (AdConfig.appOpenAdId) when the app comes back to the foreground, unless
 * an interstitial is showing. A new ad is loaded after each one closes.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final InterstitialAd appOpenAd;
    /** The started screens; none means the app is in the background. */
    public final Set<Activity> startedActivities = new HashSet<>();
    /**
     * False at construction, so the first screen start after it is built shows nothing; it turns
     * true only when the last started screen stops.
     */
    public boolean inBackground;

    public AppOpenManager(Application application) {
        appOpenAd = new InterstitialAd(application);
        appOpenAd.setAdUnitId(AdConfig.appOpenAdId);
        appOpenAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                appOpenAd.loadAd(new AdRequest.AdRequestBuilder().build());
            }
        });
        appOpenAd.loadAd(new AdRequest.AdRequestBuilder().build());
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Moving between screens starts the new one before the old one stops, so the set never
        // empties and no ad shows.
        if (startedActivities.isEmpty() && inBackground && !AdConfig.interstitialShowing && AdConfig.isAdEnabled(activity)) {
            appOpenAd.show(activity);
        }
        inBackground = false;
        // Being a set, a screen that is started twice counts only once.
        startedActivities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities.remove(activity);
        inBackground = startedActivities.isEmpty();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
