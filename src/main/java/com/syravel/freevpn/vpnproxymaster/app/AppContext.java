package com.syravel.freevpn.vpnproxymaster.app;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;

/**
 * The application. Sets the analytics instance before any screen or listener logs to it.
 */
public class AppContext extends Application {
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
