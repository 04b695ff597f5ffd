/*
 * Handles the exit screen's Facebook native ad callbacks. ExitActivity stores the ad in nativeAd,
 * and onAdLoaded draws only when the callback's ad is that same object, taking every value from
 * activity.nativeAd. A matching load inflates the large layout into nativeAdContainer, adds the
 * AdChoices view, sizes the media from SplashActivity.screenHeight, sets the text and registers
 * views for interaction. Errors trigger the activity's loadNativeAd; clicks and media downloads
 * are only logged.
 */
package ads.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.ExitActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the large native ad on the exit screen after it loads, and falls back to a Google native
 * ad after any error.
 */
public class ExitNativeAdListener implements NativeAdListener {
    public final ExitActivity activity;

    public ExitNativeAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String TAG = "ExitActivity";
        Log.e(TAG, "media ad displayed.");

    }

    /**
     * A failed load falls back once to the Google native ad; if that fails too, its listener shows
     * the placeholders and asks for nothing more.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        String TAG = "ExitActivity";
        Log.e(TAG, "ad error display");
        activity.loadNativeAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String TAG = "ExitActivity";
        Log.e(TAG, "home page ad Loaded.");
        // Applied before the identity check, so these changes happen even when the loaded ad is
        // not the activity's current one.
        activity.spaceText.setVisibility(View.GONE);
        activity.bigAdContainer.setVisibility(View.VISIBLE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // Reference comparison: rendering is skipped when nativeAd is null or is a different
        // object from the loaded ad.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            // Releases the ad's previous view registration before the new layout is registered at
            // the end.
            activity.nativeAd.unregisterView();
            // The container is used only for layout params, since attachToRoot is false; addView
            // attaches the view without removing views already there.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_fb_big, activity.nativeAdContainer, false);
            activity.nativeAdContainer.addView(adView);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdContainer);
            // The fresh AdChoices container is emptied so the options view is its only child, at
            // index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
            // Media height is screen height divided by 5, so 2400 px gives 480 px. The width fills
            // the parent.
            layoutParams.height = SplashActivity.screenHeight / 5;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAdMedia.setLayoutParams(layoutParams);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
            nativeAdBody.setText(activity.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
            // A missing call to action leaves the button INVISIBLE, keeping its space, while its
            // text is still set on the next line.
            nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Media and icon views are passed separately. Only the title and button are clickable,
            // so body, social context and sponsored label ignore taps.
            activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        String TAG = "ExitActivity";
        Log.e(TAG, "home page ad clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
