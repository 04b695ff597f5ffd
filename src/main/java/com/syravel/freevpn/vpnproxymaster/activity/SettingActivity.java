/*
 * Settings screen with switches for update prompts, the net-speed notification, auto-connect and a
 * battery-optimization row, plus an optional native ad area. onCreate sizes a spacer to a fifth of
 * the screen height and loads a Facebook or Google native ad according to AdConfig. It then wires
 * each switch to a stored preference. Switch states set after a listener is attached run that
 * listener whenever the value changes. onResume refreshes the auto-connect switch and the battery
 * row from the current stored and system state.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import ads.ui.SettingAdListener;
import ads.ui.SettingGoogleAdListener;

import base.BaseActivity;

import com.syravel.freevpn.vpnproxymaster.service.AppService;
import com.syravel.freevpn.vpnproxymaster.view.SignalSwitch;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.signallab.lib.utils.AppUtil;
import com.signallab.lib.utils.PreferUtil;
import com.signallab.lib.utils.ViewUtil;

import config.AdConfig;

import helper.AppHelper;
import helper.PrefHelper;
import helper.ServiceState;

import adinternal.AdClientFactory;
import adinternal.AdClients;
import adinternal.AdListenerAdapter;
import adinternal.AdLoaderBuilderService;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerAdapter;

import java.util.Map;

import nativead.NativeAdModel;

import common.Preconditions;

import util.CommonUtil;

import androidx.core.app.NotificationManagerCompat;

import ads.AdLoader;
import ads.AdRequest;
import ads.InterstitialAdListener;

import logging.AdLogger;

public class SettingActivity extends BaseActivity {
    public Switch notificationSwitch;
    public Switch autoConnectSwitch;
    public Switch updatesSwitch;
    public RelativeLayout moreAppLayout;
    public RelativeLayout batteryLayout;
    public SignalSwitch batterySwitch;
    public View batteryDivider;
    public View redPoint;
    /**
     * editor and connectPref both point at the "connect_pref" preferences file; they are used only
     * for the "frist" flag.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences connectPref;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    public NativeAd nativeAd;
    public Space spacer;
    public NativeAdModel googleNativeAd;
    public TextView spaceLabel;
    public FrameLayout bigAdContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        // Debug logging of stack frames 2 to 4 of the current thread.
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i <5; i++) {
            Log.d(">>>>>>>>>>>....thread..", i+" : " +stackElements[i].toString());
        }

        AppHelper.setupActivity(this);
        Log.d(">>>>---", "seting activity oncreate = ");
        Bundle eventParams = new Bundle();
        eventParams.putString("image_name", "name");
        MainActivity.firebaseAnalytics.logEvent("seting_act_oncreat", eventParams);

        bigAdContainer = (FrameLayout) findViewById(R.id.lytTempBig1);
        spacer = (Space) findViewById(R.id.space1);
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container1);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1);
        spaceLabel = (TextView) findViewById(R.id.tvSpace);
        Log.e("kkk...",".......................space....................."+spacer);
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        // Integer division: with a screenHeight of 1920 the spacer becomes 384 pixels tall and
        // full width.
        params.height = (SplashActivity.screenHeight) / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spacer.setLayoutParams(params);

        // With ads enabled, SettingAdListener handles the Facebook native ad result, while the
        // Google path uses loadGoogleNativeAd. With ads disabled, the whole big ad container is
        // hidden.
        if (AdConfig.isAdEnabled(this)) {
            if(AdConfig.useFacebookNative) {
                nativeAd = new NativeAd(this, AdConfig.facebookNativeId);
                nativeAd.loadAd();
                nativeAd.setAdListener(new SettingAdListener(this));
            }else
                loadGoogleNativeAd();
        }else {
            bigAdContainer.setVisibility(View.GONE);
        }


        initToolbar();

        updatesSwitch = findViewById(R.id.setting_updates_switch);
        notificationSwitch = findViewById(R.id.setting_notification_switch);
        autoConnectSwitch = findViewById(R.id.setting_auto_connect_when_start);
        batteryLayout = findViewById(R.id.setting_layout_battery);
        moreAppLayout = findViewById(R.id.setting_layout_moreapp);
        batterySwitch = findViewById(R.id.setting_battery_switch);
        batteryDivider = findViewById(R.id.setting_layout_divider_battery);
        redPoint = findViewById(R.id.setting_red_point);
        redPoint.setVisibility(View.GONE);
        moreAppLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, MoreAppActivity.class);
                startActivity(intent);
            }
        });

        connectPref = getSharedPreferences("connect_pref", MODE_PRIVATE);
        editor = connectPref.edit();
        // Writes "frist" back as its current value, defaulting to true, so on a first run the flag
        // is stored as true before the check below reads it.
        editor.putBoolean("frist", connectPref.getBoolean("frist", true));
        editor.apply();

        // On the first run only, the auto-connect switch is unchecked and "frist" is set to false,
        // so later launches skip this. onResume then sets the switch again from
        // AppHelper.isAutoConnectEnabled.
        if (connectPref.getBoolean("frist",false)){
            autoConnectSwitch.setChecked(false);
            editor.putBoolean("frist",false);
            editor.apply();
        }

        updatesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored inverted: checking the switch saves false under "update_switch_show", and
                // unchecking saves true.
                PreferUtil.saveBooleanValue(context, null, "update_switch_show", !isChecked);
            }
        });

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch off on API 26 and above takes AppService out of the
                // foreground, removing its notification, and records foregroundStopped. Below 26,
                // it cancels the notification with a null tag and id -1.
                PreferUtil.saveBooleanValue(context, null, "show_net_speed_notification", isChecked);
                if (isChecked) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    Service appService = AppService.instance;
                    if (appService != null) {
                        appService.stopForeground(true);
                        ServiceState.getInstance().foregroundStopped = true;
                    }
                    return;
                }
                NotificationManagerCompat.from(context).cancel(null, -1);
            }
        });
        autoConnectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as an inverted int: checked saves 0 and unchecked saves 1. The change is
                // then logged as an "enable_auto_connect" event with the new value.
                PreferUtil.saveIntValue(context, null, "vpn_auto_connect_when_starts_1", isChecked ? 0 : 1);
                Map<String, String> switchState = CommonUtil.getEventParams(context);
                switchState.put("enable", String.valueOf(isChecked));
                CommonUtil.logEvent(context, "enable_auto_connect", switchState);
            }
        });
        // The updates switch starts unchecked when PrefHelper reports updates hidden; because the
        // listener is already attached, a changed state also writes "update_switch_show".
        boolean updateHidden = PrefHelper.isUpdateHidden(context);
        if (updateHidden) {
            updatesSwitch.setChecked(false);

        }
        else {
            updatesSwitch.setChecked(true);

        }
        notificationSwitch.setChecked(PrefHelper.isNotificationEnabled(context));
        // The battery switch is set to ignore checked changes and gets an empty click listener;
        // its state is set only in onResume.
        batterySwitch.setIgnoreCheckedChange(true);
        batterySwitch.setOnSignalSwitchClickListener(new SignalSwitch.OnSignalSwitchClickListener() {
        });
    }

    /**
     * Same loader pattern as elsewhere: listener failures are logged and skipped, and a failed
     * build leaves adLoader null, so no request is made.
     */
    public final void loadGoogleNativeAd() {
        String googleNativeAdId = AdConfig.googleNativeId;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory clientBuilder = AdClients.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderService adLoaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientBuilder, this, googleNativeAdId, adapterCreator).create(this, false);
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerAdapter(new SettingGoogleAdListener( this)));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.setAdListener(new AdListenerAdapter(new GoogleNativeAdListener()));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.buildAdLoader());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.AdRequestBuilder().build());
        }
    }

    /**
     * On a failed Google load, the big container, placeholder and spacer are made visible.
     */
    private class GoogleNativeAdListener extends InterstitialAdListener {

        @Override
        public void onAdFailedToLoad(int i) {
            bigAdContainer.setVisibility(View.VISIBLE);
            adPlaceholder.setVisibility(View.VISIBLE);
            spacer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isAutoConnect = AppHelper.isAutoConnectEnabled(context);
        autoConnectSwitch.setChecked(isAutoConnect);

        // Battery-optimization exemption exists from API 23, so on those versions the row is shown
        // with the current exemption state; on older versions the row and its divider are hidden.
        if (Build.VERSION.SDK_INT >= 23) {
            ViewUtil.showView(batteryLayout);
            ViewUtil.showView(batteryDivider);
            boolean isIgnoringBattery = AppUtil.isIgnoringBatteryOptimizations(context);
            batterySwitch.setChecked(isIgnoringBattery);
        } else {
            ViewUtil.hideView(batteryLayout);
            ViewUtil.hideView(batteryDivider);
        }
    }
}
