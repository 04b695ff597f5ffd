/*
 * Shows a summary of the VPN session that just ended and places a native ad beside it. The
 * server's country, flag, id, duration and traffic strings are read from the "mypref_server"
 * preferences. When ads are enabled, the ad comes from the Facebook NativeAd if
 * AdConfig.useFacebookNative is set, and otherwise from loadNativeAd. loadNativeAd builds a loader
 * from the adinternal classes and reveals the ad area if loading fails. onCreate may also show a
 * rating dialog on a random one-in-five chance, and it registers the activity with AdManager only
 * on launches where that dialog is not shown.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.firebase.analytics.FirebaseAnalytics;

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
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerAdapter;

import java.util.Random;

import manager.AdManager;

import nativead.NativeAdModel;

import common.Preconditions;

import ads.ui.DialogDismissListener;
import ads.ui.DisconnectGoogleAdListener;
import ads.ui.DisconnectNativeAdListener;
import ads.ui.RateClickListener;
import ads.ui.RatingBarListener;

public class DisconnectInfoActivity extends BaseActivity {
    public TextView countryName, countryId, timeText, downloadText, uploadText;
    public ImageView backImage, flagImage;

    public String country, flag, serverId, time, download, upload;
    public SharedPreferences serverPrefs;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public NativeAdModel googleNativeAd;
    public Space space;
    public FrameLayout bigAdContainer, adPlaceholder;
    public TextView spaceText;


    @Override
    public void onBackPressed() {
        // Back presses go through the dispatcher, so any registered back callbacks run before the
        // default finish; the toolbar arrow reaches this same path.
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnect_info);
        // Logs three frames from the current thread's stack to trace how onCreate was reached;
        // this has no effect on the screen.
        StackTraceElement[] stackTraceElements =Thread.currentThread().getStackTrace();
        for (int i = 2; i<5 ; i++){
            Log.d(">>>>>>>>>>>....thread..", String.valueOf(i)+" : "+stackTraceElements[i].toString());
        }
        Log.d(">>>>---","Disconnect Info Activity oncreat == ");


        // MainActivity's static analytics instance may still be unset when this screen runs, so it
        // is created here before the event is logged.
        if (MainActivity.firebaseAnalytics == null) {
            MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle bundle = new Bundle();
        bundle.putString("image_name", "name");
        MainActivity.firebaseAnalytics.logEvent("Disconnect_info_act_oncreat", bundle);



        bigAdContainer = (FrameLayout) findViewById(R.id.lytTempBig1);
        space = (Space) findViewById(R.id.space1);
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container1);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1);
        spaceText = (TextView) findViewById(R.id.tvSpace);
        Log.e("kkk...", ".......................space....................." + space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // The spacer takes a fifth of the height recorded by SplashActivity, so 1920 px gives 384
        // px; if screenHeight is still 0, the spacer collapses to zero height.
        params.height = SplashActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(params);
        // With ads disabled the whole ad block is hidden; otherwise AdConfig.useFacebookNative
        // picks between the Facebook request and the Google loader.
        if (AdConfig.isAdEnabled(this)) {
            if (AdConfig.useFacebookNative) {
                nativeAd = new NativeAd(this, AdConfig.facebookNativeId);
                nativeAd.loadAd();
                nativeAd.setAdListener(new DisconnectNativeAdListener(this));
            } else {
                loadNativeAd();
            }
        } else {
            bigAdContainer.setVisibility(View.GONE);
        }

        // The values are stored as display strings, so they go straight
        // into the text views.
        serverPrefs = getSharedPreferences("mypref_server", MODE_PRIVATE);
        // The flag default is the same "Select Country" text that the check below looks for, so a
        // missing saved server falls back to the generic server icon.
        country = serverPrefs.getString("s_country", "Select Country");
        download = serverPrefs.getString("s_download", "00 kb/s"); //s_download
        upload = serverPrefs.getString("s_upload", "00 kb/s"); //s_upload
        flag = serverPrefs.getString("s_flag", "Select Country"); //s_flag
        serverId = serverPrefs.getString("s_id", "00 kb/s");
        time = serverPrefs.getString("s_time", "00:00:00");

        countryName = (TextView) findViewById(R.id.txt_country_name);
        countryId = (TextView) findViewById(R.id.txt_country_id);
        timeText = (TextView) findViewById(R.id.txt_time);
        downloadText = (TextView) findViewById(R.id.txt_down1);
        uploadText = (TextView) findViewById(R.id.txt_upload1);
        flagImage = (ImageView) findViewById(R.id.flag_img);
        backImage = (ImageView) findViewById(R.id.toolbar_back);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisconnectInfoActivity.this.onBackPressed();

            }
        });

        // A saved flag code such as "de" becomes the drawable name "flag_de"; getIdentifier
        // returns 0 when no drawable has that name.
        if (flag.equals("Select Country")) {
            flagImage.setImageResource(R.drawable.o_servers_ic);
        } else {

            int resIdFlag = getResources().getIdentifier("flag_" + flag, "drawable", getApplicationContext().getPackageName());
            flagImage.setImageResource(resIdFlag);
        }
        countryName.setText(country);
        downloadText.setText(download);
        uploadText.setText(upload);
        timeText.setText(time);
        countryId.setText(serverId);

        // Only 0 opens the rating path, so roughly one launch in five considers showing the
        // dialog.
        int randomNumber = new Random().nextInt(5); // [0, 4]
        Log.d(">>>>rrrrr", "==random=" + randomNumber);


        // The rating dialog is skipped when rate_pref in "mypref" is true or when
        // AdConfig.rateShown is set.
        SharedPreferences prefRate = getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        if (randomNumber == 0) {
            Log.d(">>>>rrrrr", "=random rat value ==  " + randomNumber);

            Log.d(">>>>rrrrr", "==rate_pref = " + prefRate.getBoolean("rate_pref", false));

            if (!prefRate.getBoolean("rate_pref", false)) {

                Log.d(">>>>rrrrr", "===getBoolean " + prefRate.getBoolean("rate_pref", false));

                Log.d(">>>>rrrrr", "=rate== ratig val 00 - " + AdConfig.rateShown);

                if (!AdConfig.rateShown) {

                    // setCancelable(false) blocks back-press and outside-tap dismissal, which
                    // leaves closing to the button listeners that are given the dialog.
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.rate_dialog);
                    dialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    SharedPreferences preferences = getSharedPreferences("mypref",
                            Context.MODE_PRIVATE);
                    // The editor is opened on the same "mypref" file that holds rate_pref and is
                    // handed to RateClickListener together with the dialog.
                    final SharedPreferences.Editor rateEditor = preferences.edit();
                    dialog.setCancelable(false);
                    dialog.show();

                    Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button rate = (Button) dialog.findViewById(R.id.btn_ratenow);
                    RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rate_bar);
                    ratingBar.setOnRatingBarChangeListener(new RatingBarListener());
                    cancel.setOnClickListener(new DialogDismissListener(dialog));

                    rate.setOnClickListener(new RateClickListener(rateEditor, this, dialog));
                    // Returning here skips the AdManager.register call below, so the activity is
                    // registered only on launches that do not show the dialog.
                    return;

                }else{
                    Log.d(">>>>rrrrr", "==else = -- 01");

                }

            }else{
                Log.d(">>>>rrrrr", "==else = -- 02");

            }
        }else{
            Log.d(">>>>rrrrr", "==else = -- 03");

        }

        AdManager.register(this);

    }

    /**
     * Requests one Google native ad for AdConfig.googleNativeId. It attaches
     * DisconnectGoogleAdListener for a loaded ad and a failure listener, then builds the loader
     * and sends an empty request; a RemoteException at either attach step is only logged, so
     * loading continues.
     */
    public final void loadNativeAd() {
        String adUnitId = AdConfig.googleNativeId;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClients.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Both listeners are added to this builder service before buildAdLoader is called on it
        // below.
        AdLoaderBuilderService builderService = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).create(this, false);
        DisconnectGoogleAdListener nativeAdListener = new DisconnectGoogleAdListener(this);
        try {
            builderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                DisconnectInfoActivity.this.bigAdContainer.setVisibility(View.VISIBLE);
                DisconnectInfoActivity.this.adPlaceholder.setVisibility(View.VISIBLE);
                DisconnectInfoActivity.this.space.setVisibility(View.VISIBLE);
            }
        };
        try {
            builderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building throws, adLoader stays null and no request is sent, leaving the ad views
            // as the layout and onCreate set them.
            adLoader = new AdLoader(this, builderService.buildAdLoader());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.AdRequestBuilder().build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
