package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Audience Network's native ad base, shared by NativeAd and NativeBannerAd. There is
 * no ad server here: loadAd() answers on the main looper (callers may set the listener after
 * loadAd) with onError and AdError.NO_FILL, unless a test called fillNextLoad, which makes the next
 * load fill with the assets that test gives.
 */
public abstract class NativeAdBase implements Ad {
    private static String[] nextFill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> clickableViews = new ArrayList<>();
    private NativeAdListener listener;
    private String[] assets;

    public NativeAdBase(Context context, String placementId) {
    }

    /**
     * For tests: the next load of any native ad fills with these assets.
     */
    public static void fillNextLoad(String advertiserName, String bodyText, String socialContext, String callToAction) {
        nextFill = new String[]{advertiserName, bodyText, socialContext, callToAction};
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] fill = nextFill;
        nextFill = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                assets = fill;
                if (listener == null) {
                    return;
                }
                if (fill == null) {
                    listener.onError(NativeAdBase.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return asset(0);
    }

    public String getAdBodyText() {
        return asset(1);
    }

    public String getAdSocialContext() {
        return asset(2);
    }

    public String getAdCallToAction() {
        return asset(3);
    }

    public boolean hasCallToAction() {
        return asset(3) != null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    private String asset(int index) {
        return assets == null ? null : assets[index];
    }

    /**
     * A click on one of the views reports onAdClicked; registering counts as the impression.
     */
    protected void register(List<View> views) {
        unregisterView();
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAdBase.this);
                }
            });
            clickableViews.add(view);
        }
        listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
