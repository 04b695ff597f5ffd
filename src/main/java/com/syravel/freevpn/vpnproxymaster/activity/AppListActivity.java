/*
 * Shows SplashActivity.moreAppList as a vertical list under the toolbar's back arrow, with a
 * Facebook native banner above it when initBanner asks for one.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_list);
        initToolbar();

        // On false, initBanner has already started the Google fallback or hidden the slot, so only
        // the Facebook case is handled here.
        if (initBanner()) {
            NativeBannerAd bannerAd = new NativeBannerAd(this, AdConfig.facebookNativeBannerId);
            bannerAd.setAdListener(new AppListBannerAdListener(this, bannerAd));
            bannerAd.loadAd();
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows whatever the shared static list holds; an empty moreAppList gives an
        // empty screen.
        recyclerView.setAdapter(new ListAppAdapter(this, SplashActivity.moreAppList));
    }
}
