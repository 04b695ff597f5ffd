/*
 * Renders a Facebook native banner ad into MainActivity after it loads, and defers to the activity
 * when loading fails. All values come from the NativeBannerAd passed to the constructor, not from
 * the Ad argument of onAdLoaded. On load it hides loadingView and placeholder, shows
 * bannerContainer, inflates the banner layout into it, fills the text and registers click targets.
 * On error it calls loadFallback; clicks and media downloads are only logged.
 */
package ads.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import java.util.ArrayList;
import java.util.List;

public class MainBannerAdListener implements NativeAdListener {
    public final NativeBannerAd bannerAd;

    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity, NativeBannerAd bannerAd) {
        this.activity = activity;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("MainActivity", " ad media downloded.");

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String TAG = "MainActivity";
        Log.e(TAG, " ad error display.");
        // No views are touched here; the activity's loadFallback decides what appears instead.
        activity.loadFallback();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("MainActivity", " activity ad loaded.");
        activity.loadingView.setVisibility(View.GONE);
        activity.placeholder.setVisibility(View.GONE);
        activity.bannerContainer.setVisibility(View.VISIBLE);
        // Unregister last ad
        bannerAd.unregisterView();

        // attachToRoot false gives the layout the container's layout params while addView attaches
        // it. Existing children of bannerContainer are not removed by this method.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_facebook_native_banner, activity.bannerContainer, false);
        activity.bannerContainer.addView(layout);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = layout.findViewById(R.id.ad_choices_container);
        // The options view belongs to the stored bannerAd and is anchored to bannerContainer.
        // Emptying adChoicesContainer first makes it that container's only child.
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, activity.bannerContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata
        TextView nativeAdTitle = layout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = layout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = layout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = layout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = layout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when there is no call to action, so the banner keeps
        // its layout.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // The social context and sponsored label get text but are not in this list, so they take
        // no clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the native ad view and its view to the native ad to
        // handle ad events and ad icon click events.
        bannerAd.registerViewForInteraction(layout, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("MainActivity", " activity ad clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
