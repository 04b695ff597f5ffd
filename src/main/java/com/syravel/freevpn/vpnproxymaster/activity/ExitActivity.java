/*
 * Runs the exit screen. It shows a native ad, a three-column grid of promoted apps from
 * SplashActivity.moreAppList, a display-only rating bar and three buttons. btn_ratenow ends the
 * task's activities through finishAffinity, btn_cancel goes back, and btn_rate_us opens the app's
 * store page. The ad follows the same choice as the disconnect screen: a Facebook NativeAd for
 * AdConfig.facebookNativeExitId, or loadNativeAd for the Google exit unit, whose failure callback
 * reveals the ad area.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syravel.freevpn.vpnproxymaster.app.AppContext;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import base.BaseActivity;

import manager.AdManager;

import config.AdConfig;

import ads.AdLoader;
import ads.AdRequest;
import ads.InterstitialAdListener;

import adinternal.AdClientFactory;
import adinternal.AdClients;
import adinternal.AdListenerAdapter;
import adinternal.AdLoaderBuilderService;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerAdapter;

import nativead.NativeAdModel;

import common.Preconditions;

import ads.ui.ExitGoogleAdListener;
import ads.ui.ExitNativeAdListener;

import logging.AdLogger;

import adapters.GridAppAdapter;

public class ExitActivity extends BaseActivity {
    public Dialog adDialog;
    public RecyclerView mRecyclerView;
    public LinearLayout moreLayout;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public NativeAdModel googleNativeAd;
    public Space space;
    public FrameLayout bigAdContainer, adPlaceholder;
    public TextView spaceText;


    @Override
    public void onBackPressed() {
        // The cancel button also reaches this dispatcher path through onBackPressed.
        onBackPressedDispatcher.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exit);
        // Logs three frames from the current thread's stack for debugging; this has no effect on
        // the screen.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>>>>>....thread..", String.valueOf(i) + " : " + stackTraceElements[i].toString());
        }
        // Registration here runs unconditionally at the start of onCreate, whereas the disconnect
        // screen can skip it when its rating dialog opens.
        AdManager.register(this);
        Log.d(">>>>---", " ---- exite on creat = ");


        // Builds adDialog from the ads_dialog layout with a transparent, non-cancelable window;
        // this method only configures it and never calls show.
        adDialog = new Dialog(ExitActivity.this, R.style.DialogTheme);
        adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater factory = getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.ads_dialog, null);
        // The window is sized to wrap its content, so the dialog is only as large as the
        // ads_dialog views rather than the theme's default width.
        adDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        adDialog.setContentView(dialogView);
        adDialog.setCancelable(false);
        ProgressBar donutProgress = dialogView.findViewById(R.id.donut_progress);
        LottieAnimationView animationView = dialogView.findViewById(R.id.lottie_progress1);


        bigAdContainer = (FrameLayout) findViewById(R.id.lytTempBig1);
        space = (Space) findViewById(R.id.space1);
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container1);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1);
        spaceText = (TextView) findViewById(R.id.tvSpace);
        Log.e("kkk...", ".......................space....................." + space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // The spacer gets a fifth of SplashActivity.screenHeight, so 2400 px gives 480 px; a
        // screenHeight of 0 collapses it.
        params.height = SplashActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(params);
        // With ads disabled the ad block is hidden; otherwise AdConfig.useFacebookNative chooses
        // the Facebook request or the Google loader, each for the exit-screen unit.
        if (AdConfig.isAdEnabled(this)) {
            if (AdConfig.useFacebookNative) {
                nativeAd = new NativeAd(this, AdConfig.facebookNativeExitId);
                nativeAd.loadAd();
                nativeAd.setAdListener(new ExitNativeAdListener(this));
            } else {
                loadNativeAd();
            }
        } else {
            bigAdContainer.setVisibility(View.GONE);
        }

        moreLayout = findViewById(R.id.lin_more);
        mRecyclerView = findViewById(R.id.recycler_view);
        Log.e("llll....", "........use_app_List ::: " + SplashActivity.moreAppList);


        // Any exception in this block, such as one thrown on a null moreAppList, is caught and
        // hides the more-apps section instead of crashing the screen.
        try {
            if (!SplashActivity.moreAppList.isEmpty()) {
                moreLayout.setVisibility(View.VISIBLE);
                // Three columns, so seven apps fill three rows with one app in the last row.
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                mRecyclerView.setAdapter(new GridAppAdapter(this, SplashActivity.moreAppList));
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            moreLayout.setVisibility(View.GONE);
        }


        Button cancel = (Button) findViewById(R.id.btn_cancel);
        Button rate = (Button) findViewById(R.id.btn_ratenow);
        Button btn_rate = (Button) findViewById(R.id.btn_rate_us);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rate_bar);
        // The bar only displays a rating; disabling it stops taps from changing the value.
        ratingBar.setEnabled(false);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and the activities below it in the current
                // task that share its affinity.
                finishAffinity();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitActivity.this.onBackPressed();

            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The market: scheme targets an installed store app; ActivityNotFoundException
                    // means no app handles it, so the same details page is opened over https
                    // instead.
                    String appPackageName = AppContext.instance.getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    final String appPackageName = ExitActivity.this.getPackageName();
                    String iurl = "https://play.google.com/store/apps/details?id=" + appPackageName;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(iurl)));
                }  // end of catch

            }  // end of button click
        });

    } // end of oncreat

    public final void loadNativeAd() {
        // Same steps as the disconnect screen's loader, but with the Google exit unit id and
        // ExitGoogleAdListener receiving the loaded ad.
        String adUnitId = AdConfig.googleNativeExitId;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClients.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderService builderService = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).create(this, false);
        ExitGoogleAdListener nativeAdListener = new ExitGoogleAdListener(this);
        try {
            builderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                ExitActivity.this.bigAdContainer.setVisibility(View.VISIBLE);
                ExitActivity.this.adPlaceholder.setVisibility(View.VISIBLE);
                ExitActivity.this.space.setVisibility(View.VISIBLE);
            }
        };
        try {
            builderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // When building throws, the loader is null and no request is sent.
            adLoader = new AdLoader(this, builderService.buildAdLoader());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.AdRequestBuilder().build());
        }
    }
}
