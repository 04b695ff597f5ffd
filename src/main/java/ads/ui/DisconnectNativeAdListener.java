/*
 * Drives the disconnect screen's Facebook native ad through its callbacks. The activity holds the
 * ad in its nativeAd field, and onAdLoaded renders only when the callback's ad is that same
 * object, reading every value from activity.nativeAd. Rendering inflates the large layout into
 * nativeAdContainer, adds the AdChoices view, sizes the media from SplashActivity.screenHeight,
 * fills the text and registers views for interaction. Errors go to the activity's loadNativeAd;
 * clicks and media downloads are only logged.
 */
package ads.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.DisconnectInfoActivity;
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
 * Builds the large native ad on the disconnect screen once it loads, and falls back to a Google
 * native ad on error.
 */
public class DisconnectNativeAdListener implements NativeAdListener {
    public final DisconnectInfoActivity activity;

    public DisconnectNativeAdListener(DisconnectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String TAG = "DisconnectInfoActivity";
        Log.e(TAG, "media ad displayed.");
    }

    /**
     * A failed load falls back once to the Google native ad; if that fails too, its listener shows
     * the placeholders and asks for nothing more.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        String TAG = "DisconnectInfoActivity";
        Log.e(TAG, "ad error display");
        activity.loadNativeAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String TAG = "DisconnectInfoActivity";
        Log.e(TAG, "home page ad Loaded.");
        // These three visibility changes run before the identity check, so a load callback for any
        // other ad still hides spaceText and shows both containers.
        activity.spaceText.setVisibility(View.GONE);
        activity.bigAdContainer.setVisibility(View.VISIBLE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // Compares by reference: a null nativeAd, or an Ad object other than the one the activity
        // holds, skips rendering.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            // The ad's earlier view registration is released before the new layout is registered
            // below.
            activity.nativeAd.unregisterView();
            // attachToRoot false: the container supplies layout params and addView attaches the
            // view. Children already in nativeAdContainer are left in place.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_fb_big, activity.nativeAdContainer, false);
            activity.nativeAdContainer.addView(adView);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdContainer);
            // Clearing the newly inflated AdChoices container leaves the options view as its only
            // child, at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
            // A fifth of the screen height, so 1920 px gives 384 px.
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
            // With no call to action the button turns INVISIBLE and keeps its space; its text is
            // still set from getAdCallToAction.
            nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // The media and icon views go in their own slots. Of the text views, only the title
            // and button are in the clickable list, so body, social context and sponsored label
            // take no clicks.
            activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        String TAG = "DisconnectInfoActivity";
        Log.e(TAG, "home page ad clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
