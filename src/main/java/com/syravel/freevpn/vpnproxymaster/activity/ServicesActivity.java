/*
 * Shows a two-page server list with pull-to-refresh and a native ad banner, and hands the chosen
 * server back to the shared ServerManager. onCreate sets up the ad area with either a Facebook
 * native banner or a Google native ad, depending on AdConfig. It then builds two
 * ServerListFragment pages, whose order depends on CommonUtil.isTabOrderSwapped, and registers a
 * broadcast receiver. Refreshes go through onRefresh, which starts a ServerLoader or flags a
 * reload. A "handler_operation_on_mainactivity" broadcast with operation 105 and need_to_update_ui
 * pushes sharedState.serverData into both pages 500 ms later. The receiver is unregistered in
 * onDestroy.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.syravel.freevpn.vpnproxymaster.view.TabSelectView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.signallab.lib.utils.AppUtil;
import com.signallab.lib.utils.NetUtil;
import com.signallab.lib.utils.net.BaseTask;
import com.signallab.lib.utils.view.SignalSwipeRefreshLayout;

import ads.ui.RefreshStopRunnable;
import ads.ui.ServicesAdListener;

import base.BaseActivity;

import config.AdConfig;

import entity.ServerData;

import fragment.BaseServerFragment;
import fragment.ServerListFragment;

import helper.AppHelper;

import adinternal.AdClientFactory;
import adinternal.AdClients;
import adinternal.AdListenerAdapter;
import adinternal.AdLoaderBuilderService;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdmobNativeAd;
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerAdapter;

import nativead.NativeAdModel;

import loader.ServerLoader;

import model.ServerItem;

import common.Preconditions;

import androidx.fragment.app.FragmentPagerAdapter;

import server.ServerManager;

import task.ServerListTask;

import util.CommonUtil;

import ads.AdLoader;
import ads.AdRequest;
import ads.InterstitialAdListener;

import logging.AdLogger;

public class ServicesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TabSelectView.OnTabSelectListener {
    /**
     * ServerManager.instance, assigned in onCreate; it holds the server data, the selected server,
     * a handler and the refresh counters that this activity reads and writes.
     */
    public ServerManager sharedState;
    public ImageView refreshButton;
    public SignalSwipeRefreshLayout swipeRefreshLayout;
    public ViewPager viewPager;
    public TabSelectView tabSelectView;
    public BaseServerFragment fragment1;
    public BaseServerFragment fragment2;
    /**
     * The page currently shown, always one of fragment1 or fragment2; its listView is handed to
     * the swipe layout as the scrollable child.
     */
    public BaseServerFragment fragment;
    public ServicesReceiver receiver;
    public NativeAdLayout nativeAdLayout;
    public TextView facebookBannerText;
    public FrameLayout googleAdContainer;
    /**
     * Captured once in onCreate and never updated afterwards; when true, page 0 shows fragment2
     * and page 1 shows fragment1.
     */
    public boolean tabOrderSwapped= false;



    /**
     * Pushes the same ServerData into both pages; a null argument throws at data.label, which is
     * why the callers in onResume and the receiver wrap this call in catch blocks.
     */
    public void updateFragments(ServerData data) {

        Log.e("tttt","==111 =="+data.label);
        fragment2.updateData(data);
        fragment1.updateData(data);
    }

    /**
     * Stores the choice in shared state, then posts a ServerChangedRunnable bound to sharedState
     * onto the shared handler, so it runs later from that handler's queue rather than inline.
     * After that the activity finishes and reports operation 107 through AppHelper.
     */
    public void finishWithSelection(ServerItem server) {
        sharedState.selectedServer = server;
        sharedState.handler.post(sharedState.new ServerChangedRunnable());
        finish();
        AppHelper.sendOperation(context, 107);
    }

    @Override
    public boolean supportsSwipe() {
        return true;
    }

    @Override
    public void onRefresh() {
        // With no network, a toast is shown, and a spinner that is already running is stopped 100
        // ms later through RefreshStopRunnable.
        if (!NetUtil.isNetConnected(context)) {
            Toast.makeText(context, R.string.tip_no_network_desc, Toast.LENGTH_SHORT).show();
            if (swipeRefreshLayout.isRefreshing()) {
                handler.postDelayed(new RefreshStopRunnable(this), 100);
            }
        } else if (!ServerLoader.isRunning) {
            // refreshCount grows only while countingRefresh is on.
            if (sharedState.countingRefresh) {
                sharedState.refreshCount++;
            }
            new ServerLoader(context, true).start();
        } else {
            ServerLoader.needReload = true;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar refresh button is handled here; the spinner is turned on by hand
        // because a button tap, unlike a pull gesture, does not start it.
        if (view == refreshButton) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_services);

        // Debug logging of stack frames 2 to 4 of the current thread.
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i <5; i++) {
            Log.d(">>>>>>>>>>>....thread..", i+" : " +stackElements[i].toString());
        }

        AppHelper.setupActivity(this);


        // Creates the shared FirebaseAnalytics instance in MainActivity's static field if it has
        // not been set yet, so the logEvent call below has an instance.
        if (MainActivity.firebaseAnalytics == null) {
            MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle eventParams = new Bundle();
        eventParams.putString("image_name", "name");
        MainActivity.firebaseAnalytics.logEvent("Services_select_conutry_oncreat", eventParams);

        Log.d(">>>>---", "Services   activity oncreate = ");

        nativeAdLayout = findViewById(R.id.native_banner_ad_layout_facebook);
        facebookBannerText = findViewById(R.id.text_view_facebook_native_banner);
        googleAdContainer = findViewById(R.id.frame_layout_google);

        // With ads enabled, both ad containers start hidden and only the text placeholder shows;
        // the ad listeners switch visibility when a result arrives.
        if (AdConfig.isAdEnabled(ServicesActivity.this)) {
            googleAdContainer.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            facebookBannerText.setVisibility(View.VISIBLE);

            // Load facebook native banner ad first.
            if (AdConfig.useFacebookNativeBanner) {
                // The listener receives both the activity and the ad object; what is shown on load
                // or failure is decided in ServicesAdListener.
                final NativeBannerAd facebookNativeBannerAd = new NativeBannerAd(ServicesActivity.this, AdConfig.facebookNativeBannerId);
                facebookNativeBannerAd.setAdListener(new ServicesAdListener(ServicesActivity.this,facebookNativeBannerAd));
                facebookNativeBannerAd.loadAd();
            } else {// Load google native advanced ad.
                loadGoogleNativeAd();
            }
        } else {
            // With ads disabled, all three ad views stay hidden.
            googleAdContainer.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            facebookBannerText.setVisibility(View.GONE);
        }



        initToolbar();
        // sharedState must be set before the refresh listener, the pager callbacks and the
        // receiver are registered below, because all of them read it.
        sharedState = ServerManager.instance;
        tabOrderSwapped = CommonUtil.isTabOrderSwapped(this);
        if (getIntent() != null) {
            getIntent().getBooleanExtra("purchase", true);
        }
        refreshButton =  findViewById(R.id.services_tb_refresh);

        swipeRefreshLayout = findViewById(R.id.service_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        tabSelectView = (TabSelectView) findViewById(R.id.tab_select);
        tabSelectView.initView();

        // Both pages are the same fragment class; they are told apart only by their position in
        // the pager mapping.
        fragment1 = new ServerListFragment();
        fragment2 = new ServerListFragment();
        viewPager = findViewById(R.id.service_viewpager);
        // The adapter is attached after fragment1 and fragment2 exist, so getItem never returns
        // null.
        viewPager.setAdapter(new ServicesPagerAdapter(getSupportFragmentManager()));
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                swipeRefreshLayout.isRefreshing();
            }

            @Override
            public void onPageSelected(int i) {
                // Uses the same mapping as ServicesPagerAdapter.getItem, so fragment always
                // matches the visible page. Example: with tabOrderSwapped true and i = 1, the
                // condition is true and fragment1 is chosen.
                if (tabOrderSwapped ? i != 0 : i == 0) {
                    fragment = fragment1;
                } else {
                    fragment = fragment2;
                }
                swipeRefreshLayout.setScrollableChildView(fragment.listView);

                AppUtil.isRTLDirection();
                // Keeps the tab view's position in step when the page changes by swiping rather
                // than by tapping a tab.
                if (tabSelectView.currentPosition != i) {
                    tabSelectView.currentPosition = i;
                }
                tabSelectView.setSelectTextColor(i);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
        tabSelectView.setSelectTextColor(0);

        // fragment is set directly here with the page-0 mapping (fragment1 normally, fragment2
        // when swapped), so it has a value before any page-selected callback.
        fragment = tabOrderSwapped ? fragment2 :fragment1;

        for (View view : new View[]{refreshButton}) {
            view.setOnClickListener(this);
        }
        // Listens for the app's "handler_operation_on_mainactivity" broadcasts; the registration
        // is undone in onDestroy.
        IntentFilter intentFilter = new IntentFilter("handler_operation_on_mainactivity");
        receiver = new ServicesReceiver();
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Returns the two fragments already held in fields rather than creating new ones;
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not yet in the
     * FragmentManager.
     */
    public class ServicesPagerAdapter extends FragmentPagerAdapter {
        public ServicesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int i) {
            // The same rule as onPageSelected: when the order is swapped, page 0 is fragment2.
            return (tabOrderSwapped ? i != 0 : i == 0) ? fragment1 : fragment2;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // If the swap setting changed since onCreate, the data is pushed into both pages again.
        // tabOrderSwapped itself is not reassigned, so the page order stays as it was built. Any
        // exception, such as a null serverData, is swallowed.
        if (tabOrderSwapped!= CommonUtil.isTabOrderSwapped(context)) {
            try {
                Log.e("tttt","==onResume =="  );
                updateFragments(sharedState.serverData);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Runs a ServerListTask: onPrepare turns the spinner on, onError turns it off, and onSuccess
     * refreshes both pages from sharedState.serverData.
     */
    @Override
    public void loadServices() {
        swipeRefreshLayout.setScrollableChildView(fragment.listView);
        BaseTask task = new ServerListTask();
        task.setListener(new BaseTask.OnTaskListener() {
            @Override
            public void onError() {
                Log.e("tttt","==setRefreshing ==" );
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPrepare() {
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onSuccess(Object obj) {
                Log.e("tttt","==onSuccess =="+!destroyed );
                // The task can finish after the activity is destroyed; the destroyed flag stops it
                // from touching views in that case.
                if (!destroyed) {
                    updateFragments(sharedState.serverData);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        task.exect();
    }

    public class ServicesReceiver extends BroadcastReceiver {
        private ServicesReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving after destruction are ignored; the delayed runnable checks again
            // because the 500 ms wait can span destruction.
            if (!destroyed) {
                if (TextUtils.equals(intent.getAction(), "handler_operation_on_mainactivity")) {
                    // The -1 default means a broadcast without an "operation" extra never matches
                    // 105.
                    int operation = intent.getIntExtra("operation", -1);
                    boolean needToUpdateUi = intent.getBooleanExtra("need_to_update_ui", false);
                    if (operation == 105 && needToUpdateUi) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!destroyed) {
                                    try {
                                        Log.e("tttt","==33 ==" );
                                        updateFragments(sharedState.serverData);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    // After the update, a running spinner is stopped 100 ms later.
                                    if (swipeRefreshLayout.isRefreshing()) {
                                        handler.postDelayed(new RefreshStopRunnable(ServicesActivity.this), 100);
                                    }
                                }
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * Builds a Google native ad loader through the adinternal classes. A failure to attach either
     * listener is logged and skipped. A failure to build leaves adLoader null, so no request is
     * sent.
     */
    public void loadGoogleNativeAd() {
        String admobNativeId = AdConfig.googleNativeBannerId;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory clientBuilder = AdClients.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderService adLoaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientBuilder, this, admobNativeId, adapterCreator).create(this, false);
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerAdapter(new NativeAdListener()));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.setAdListener(new AdListenerAdapter(new GoogleNativeBannerAdListener()));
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

    @Override
    public void onDestroy() {
        // Unregisters only when a receiver was created, so it runs only if onCreate reached the
        // registration step.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * On a loaded ad, it swaps the text placeholder and Facebook layout for the Google container.
     * It then inflates the banner layout, binds the headline, body, call-to-action and icon, and
     * attaches the ad to the view.
     */
    private class NativeAdListener implements NativeAdModel.AdLoadListener {
        public NativeAdListener(){

        }
        @Override
        public void onAdLoaded(NativeAdModel nativeAdModel) {
            Log.e("ServicesActivity", "home activity google banner load.");
            nativeAdLayout.setVisibility(View.GONE);
            facebookBannerText.setVisibility(View.GONE);
            googleAdContainer.setVisibility(View.VISIBLE);
            UnifiedNativeAdView view = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);

            // Setting the view.
            view.setHeadlineView(view.findViewById(R.id.appinstall_headline1));
            view.setBodyView(view.findViewById(R.id.appinstall_body));
            view.setCallToActionView(view.findViewById(R.id.appinstall_call_to_action));
            view.setIconView(view.findViewById(R.id.appinstall_app_icon));

            // Get the headline from the ad to view.
            ((TextView) view.getHeadlineView()).setText(nativeAdModel.getHeadline());

            // Get the body from the ad to view.
            ((TextView) view.getBodyView()).setText(nativeAdModel.getBody());

            // Get the call to action from the ad to view.
            ((Button) view.getCallToActionView()).setText(nativeAdModel.getCallToAction());

            // Get the icon from the ad to view.
            if (((AdmobNativeAd) nativeAdModel).icon == null) {
                // The loaded model is cast to AdmobNativeAd to read its icon. Without an icon the
                // view is made INVISIBLE rather than GONE, so the layout keeps its space.
                view.getIconView()
                        .setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) view.getIconView())
                        .setImageDrawable(
                                ((AdmobNativeAd) nativeAdModel).icon.drawable);
                view.getIconView()
                        .setVisibility(View.VISIBLE);
            }

            // The ad is attached to the view only after all asset views are bound and filled.
            view.setNativeAd(nativeAdModel);

            // show native ad.
            googleAdContainer.removeAllViews();
            // removeAllViews above ensures a second load replaces the earlier banner instead of
            // stacking beside it.
            googleAdContainer.addView(view);
        }
    }

    /**
     * On a failed Google load, the Facebook layout, the Google container and the text placeholder
     * are all made visible together.
     */
    private class GoogleNativeBannerAdListener extends InterstitialAdListener {
        @Override
        public void onAdFailedToLoad(int i) {
            Log.e("ServicesActivity", "home activity google banner load failed.");
            nativeAdLayout.setVisibility(View.VISIBLE);
            googleAdContainer.setVisibility(View.VISIBLE);
            facebookBannerText.setVisibility(View.VISIBLE);
        }
    }
}
