package base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.NativeAdLayout;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adinternal.AdClients;
import adinternal.AdListenerAdapter;
import adinternal.AdLoaderBuilderService;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerAdapter;
import ads.AdLoader;
import ads.AdRequest;
import ads.InterstitialAdListener;
import config.AdConfig;
import logging.AdLogger;
import nativead.NativeAdModel;

/**
 * The base of every screen: its context, a main-thread handler, whether it was destroyed, the
 * toolbar's back arrow and the native banner slot.
 */
public class BaseActivity extends FragmentActivity {
    public Context context;
    public Handler handler;
    public boolean destroyed;
    public OnBackPressedDispatcher onBackPressedDispatcher;
    /** The native banner slot, on the screens that have one. */
    public TextView loadingView;
    public FrameLayout placeholder;
    public NativeAdLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        handler = new Handler(Looper.getMainLooper());
        onBackPressedDispatcher = getOnBackPressedDispatcher();
    }

    /**
     * Runs after the subclass's onCreate, so its views exist.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadServices();
    }

    public void initToolbar() {
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public boolean supportsSwipe() {
        return false;
    }

    public void loadServices() {
    }

    /**
     * Finds the native banner slot of a screen that has one. True when the Facebook banner is to
     * load; otherwise the Google one loads, or, with ads off, the slot hides.
     */
    public boolean initBanner() {
        loadingView = findViewById(R.id.text_view_facebook_native_banner);
        placeholder = findViewById(R.id.frame_layout_google);
        bannerContainer = findViewById(R.id.native_banner_ad_layout_facebook);
        if (!AdConfig.isAdEnabled(this)) {
            loadingView.setVisibility(View.GONE);
            return false;
        }
        if (!AdConfig.useFacebookNativeBanner) {
            loadFallback();
            return false;
        }
        return true;
    }

    /**
     * A Google native banner in the placeholder when the Facebook one fails, as on the server
     * picker. On load the placeholder alone shows the ad; on failure the whole slot shows.
     */
    public void loadFallback() {
        AdLoaderBuilderService builderService = (AdLoaderBuilderService) new AdLoaderBuilderTask(AdClients.instance.clientFactory, this, AdConfig.googleNativeBannerId, new AdapterCreator()).create(this, false);
        try {
            builderService.addNativeAdListener(new NativeAdListenerAdapter(new NativeAdModel.AdLoadListener() {
                @Override
                public void onAdLoaded(NativeAdModel ad) {
                    loadingView.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.GONE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
                    adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                    adView.setNativeAd(ad);
                    placeholder.removeAllViews();
                    placeholder.addView(adView);
                    placeholder.setVisibility(View.VISIBLE);
                }
            }));
            builderService.setAdListener(new AdListenerAdapter(new InterstitialAdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    loadingView.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            }));
            new AdLoader(this, builderService.buildAdLoader()).loadAd(new AdRequest.AdRequestBuilder().build());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load the Google banner.", e);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
