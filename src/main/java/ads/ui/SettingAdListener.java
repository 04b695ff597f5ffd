/*
 * Displays a Facebook native ad on SettingActivity using the large native layout. On load it first
 * switches the containers' visibility. Only if the loaded ad is the activity's current nativeAd
 * does it go on: it inflates ads_native_fb_big into nativeAdContainer and sizes the media view to
 * a fifth of the screen height. It then fills the text fields and registers the views for clicks.
 * On error it calls the activity's loadGoogleNativeAd.
 */
package ads.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.SettingActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import java.util.ArrayList;
import java.util.List;

public class SettingAdListener implements NativeAdListener {
    public final SettingActivity activity;

    public SettingAdListener(SettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.e("SettingActivity", "home page ad Loaded.");

        // These visibility changes run before the identity check below, so a callback for another
        // ad still shows the containers without adding any ad view.
        activity.spaceLabel.setVisibility(View.GONE);
        activity.bigAdContainer.setVisibility(View.VISIBLE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);

        // The callback's ad must be the very same object as activity.nativeAd; a callback from an
        // older ad, or one arriving while nativeAd is null, stops here.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Unregister last ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = activity.nativeAdContainer;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ads_native_fb_big, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is anchored to the NativeAdLayout container rather than to the
        // inflated view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        // changing picture height and width
        ViewGroup.LayoutParams nativeAdMediaParam = nativeAdMedia.getLayoutParams();
        // Integer division by the height stored in SplashActivity: a value of 1920 gives a media
        // height of 384, and a value of 0 gives 0.
        nativeAdMediaParam.height = (SplashActivity.screenHeight) / 5;
        nativeAdMediaParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(nativeAdMediaParam);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The media view and the icon are passed to registerViewForInteraction separately from
        // this list.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e("SettingActivity", "ad error display");
        // No views are changed on error; the activity's Google native loader takes over.
        activity.loadGoogleNativeAd();

    }

    @Override
    public void onAdClicked(Ad ad) {

        Log.e("SettingActivity", "home page ad clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        Log.e("SettingActivity", "media ad displayed.");
    }
}
