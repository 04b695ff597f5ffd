package ads.ui;

import android.os.Bundle;
import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import config.AdConfig;
import h4.c_2;

public class SplashInterstitialListener extends c_2 {
   public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity     activity) {
        this.activity = activity;
    }

    /**
     * Records the analytics event with an empty Bundle; no screen change happens here.
     */
    @Override
    public void g() {
        Bundle params = new Bundle();
        MainActivity.analytics.a("Splash_inter_loaded", params);
        Log.d(">>>>----", "intres===loaded.");
    }

    /**
     * The error code is appended to the event name, for example "Splash_inter_failed3". The splash
     * then moves on whatever the code.
     */
    @Override
    public void c(int errorCode) {
        Log.d(">>>>----", "======intre failED.---." +  errorCode);
        Bundle params = new Bundle();
        MainActivity.analytics.a("Splash_inter_failed" +  errorCode, params);
        Log.e("GOOGLE_INTER-", "=====intres GoogleInter.---." + SplashActivity.googleInter);
        SplashActivity.openNextScreen(activity);
    }

    @Override
    public void f() {
    }

    @Override
    public void h() {
    }

    @Override
    public void k() {
    }
    @Override
    public void b() {
        // f, h and k do nothing; only this method clears the shared flag.
        AdConfig.interstitialShowing = false;
    }


}
