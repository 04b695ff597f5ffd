/*
 * Lists promoted apps from SplashActivity.moreAppList in a vertical RecyclerView, or shows a
 * message view when that list is empty. A native banner ad sits above the list. With ads enabled,
 * both banner containers start hidden and only facebookBannerText shows until a Facebook
 * NativeBannerAd or loadBannerAd's Google banner responds. loadBannerAd shows only the Google
 * container on success, and all three banner views on failure. With ads disabled, all three banner
 * views stay hidden.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import base.BaseActivity;

import config.AdConfig;

import logging.AdLogger;

import ads.AdLoader;
import ads.AdRequest;
import ads.InterstitialAdListener;

import adinternal.AdClientFactory;
import adinternal.AdClients;
import adinternal.AdListenerAdapter;
import adinternal.AdLoaderBuilderService;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdmobNativeAd;
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerAdapter;

import nativead.NativeAdModel;

import common.Preconditions;

import ads.ui.MoreAppAdListener;

import adapters.ListAppAdapter;

public class MoreAppActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ImageView backImage;
    public TextView internetText, facebookBannerText;
    public NativeAdLayout facebookBannerLayout;
    public FrameLayout googleBannerContainer;



    @Override
    public void onBackPressed() {
        // The toolbar arrow reaches this dispatcher path too, so back callbacks run the same way
        // for both.
        onBackPressedDispatcher.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, which the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_moreapp_list);
        // Logs three frames from the current thread's stack for debugging only.
        StackTraceElement[] stackTraceElements =Thread.currentThread().getStackTrace();
        for (int i = 2; i<5 ; i++){
            Log.d(">>>>>>>>>>>....thread..",String.valueOf(i)+" : "+stackTraceElements[i].toString());
        }

        recyclerView = findViewById(R.id.recycler_view);
        internetText = findViewById(R.id.txt_internet);
        backImage = (ImageView) findViewById(R.id.toolbar_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        facebookBannerLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_layout_facebook);
        facebookBannerText = findViewById(R.id.text_view_facebook_native_banner);
        googleBannerContainer = findViewById(R.id.frame_layout_google);


        // Starting state while an ad loads: both containers are hidden and only the text view is
        // shown.
        if (AdConfig.isAdEnabled(this)) {
            googleBannerContainer.setVisibility(View.GONE);
            facebookBannerLayout.setVisibility(View.GONE);
            facebookBannerText.setVisibility(View.VISIBLE);
            
            // The listener is attached before loadAd, so MoreAppAdListener, which also receives
            // the banner object, gets this request's callbacks.
            if (AdConfig.useFacebookNativeBanner) {
                NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AdConfig.facebookNativeBannerId);
                
                nativeBannerAd.setAdListener(new MoreAppAdListener(this, nativeBannerAd));
                nativeBannerAd.loadAd();

            } else {
                loadBannerAd();
            }
        } else {
            googleBannerContainer.setVisibility(View.GONE);
            facebookBannerLayout.setVisibility(View.GONE);
            facebookBannerText.setVisibility(View.GONE);
        }

        Log.e("llll....", "........use_app_List ::: " + SplashActivity.moreAppList);
        // Unlike the exit screen there is no exception guard here, so moreAppList must be non-null
        // when this screen opens.
        if (!SplashActivity.moreAppList.isEmpty()) {
            internetText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new ListAppAdapter(this, SplashActivity.moreAppList));
        } else {
            internetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }// end of on create

    /**
     * Requests one Google native ad for AdConfig.googleNativeBannerId, with inline listeners that
     * switch the banner views between the Facebook and Google states.
     */
    public void loadBannerAd() {
        String adUnitId = AdConfig.googleNativeBannerId;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClients.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderService builderService = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).create(this, false);
        NativeAdModel.AdLoadListener nativeAdListener = new NativeAdModel.AdLoadListener() {
            @Override
            public void onAdLoaded(NativeAdModel unifiedNativeAd) {
                Log.e("MoreAppActivity", "home activity google banner load.");
                // A loaded Google ad replaces the Facebook views, so only the Google container
                // stays visible.
                facebookBannerLayout.setVisibility(View.GONE);
                facebookBannerText.setVisibility(View.GONE);
                googleBannerContainer.setVisibility(View.VISIBLE);

                // Inflates the banner layout and registers its headline, body, call-to-action and
                // icon views with the ad view before the ad texts are copied into them.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.layout_google_native_banner, null);
                adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
                adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

                ((TextView)adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // The icon is read from the AdmobNativeAd subtype, so the loaded model must be an
                // AdmobNativeAd or this cast throws ClassCastException; a null icon makes the view
                // INVISIBLE, which keeps its space in the layout.
                AdmobNativeAd admobNativeAd = (AdmobNativeAd) unifiedNativeAd;
                if (admobNativeAd.icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            admobNativeAd.icon.drawable);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                // setNativeAd binds the loaded ad to the populated view; the container is then
                // cleared, so a repeated load replaces the previous banner instead of stacking it.
                adView.setNativeAd(unifiedNativeAd);
                googleBannerContainer.removeAllViews();
                googleBannerContainer.addView(adView);
            }
        };
        try {
            builderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure all three banner views become visible, so the Facebook layout, its
                // text and the empty Google container all show.
                Log.e("MoreAppActivity", "home activity google banner load failed.");
                facebookBannerLayout.setVisibility(View.VISIBLE);
                facebookBannerText.setVisibility(View.VISIBLE);
                googleBannerContainer.setVisibility(View.VISIBLE);
            }
        };
        try {
            builderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader bannerAdLoader;
        try {
            // If building throws, bannerAdLoader is null and no request is sent, leaving the
            // starting state in place.
            bannerAdLoader = new AdLoader(this, builderService.buildAdLoader());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
            bannerAdLoader = null;
        }
        if (bannerAdLoader != null) {
            bannerAdLoader.loadAd(new AdRequest.AdRequestBuilder().build());
        }
    }

}
