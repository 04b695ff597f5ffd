package com.syravel.freevpn.vpnproxymaster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import adapters.ListAppAdapter;
import ads.ui.AppListBannerAdListener;
import base.BaseActivity;
import config.AdConfig;

/**
 * The promoted apps under a native banner.
 */
public class AppListActivity extends BaseActivity {
    public TextView loadingView;
    public FrameLayout placeholder;
    public NativeAdLayout bannerContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_list);
        initToolbar();

        loadingView = findViewById(R.id.text_view_facebook_native_banner);
        placeholder = findViewById(R.id.frame_layout_google);
        bannerContainer = findViewById(R.id.native_banner_ad_layout_facebook);
        if (AdConfig.isAdEnabled(this)) {
            if (AdConfig.useFacebookNativeBanner) {
                NativeBannerAd bannerAd = new NativeBannerAd(this, AdConfig.facebookNativeBannerId);
                bannerAd.setAdListener(new AppListBannerAdListener(this, bannerAd));
                bannerAd.loadAd();
            } else {
                loadFallback();
            }
        } else {
            loadingView.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListAppAdapter(this, SplashActivity.moreAppList));
    }

    /**
     * A Google native banner when the Facebook one fails, as on the server picker.
     */
    public void loadFallback() {
        loadGoogleBanner(placeholder, loadingView, bannerContainer);
    }
}
