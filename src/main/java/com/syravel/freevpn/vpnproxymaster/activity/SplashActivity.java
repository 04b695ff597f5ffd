package com.syravel.freevpn.vpnproxymaster.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syravel.freevpn.vpnproxymaster.Data.ApiService;
import com.syravel.freevpn.vpnproxymaster.Data.AppList;

import java.util.ArrayList;

import ads.ui.AppListCallback;
import ads.ui.RemoteConfigCallback;
import base.BaseActivity;
import helper.AppHelper;

/**
 * The launcher screen: loads the remote config (which sets up the ads) and the promoted app list,
 * then opens the home screen.
 */
public class SplashActivity extends BaseActivity {
    /** The time-out after which the home screen opens when nothing opened it before. */
    public static final long TIMEOUT_MS = 5000;

    public static int screenHeight;
    public static ArrayList<AppList.DATum> moreAppList = new ArrayList<>();
    public static FirebaseRemoteConfig remoteConfig;
    public static boolean remoteConfigLoaded;
    /** Set once the splash has handed over to the home screen. */
    public static boolean googleInter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        AppHelper.setupActivity(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        googleInter = false;

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetch().addOnCompleteListener(this, new RemoteConfigCallback(this));

        ApiService.create(this).getAppList().enqueue(new AppListCallback(this));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextScreen(SplashActivity.this);
            }
        }, TIMEOUT_MS);
    }

    /**
     * Opens the home screen once, whichever of the interstitial's failure or the time-out comes
     * first, and closes the splash. Nothing opens once the splash was left.
     */
    public static void openNextScreen(SplashActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        googleInter = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
