/*
 * Renders a Facebook native banner ad into AppListActivity once it loads, and hands control back
 * to the activity when loading fails. The listener draws from the NativeBannerAd it was built
 * with, not from the Ad passed to onAdLoaded. A load hides loadingView and placeholder, shows
 * bannerContainer, inflates the banner layout into it, fills its text and registers click targets.
 * An error calls the activity's loadFallback; clicks and media downloads are only logged.
 */
package ads.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.AppListActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import java.util.ArrayList;
import java.util.List;

public class AppListBannerAdListener implements NativeAdListener {
    public final NativeBannerAd bannerAd;

    public final AppListActivity activity;

    public AppListBannerAdListener(AppListActivity activity, NativeBannerAd bannerAd) {
        this.activity = activity;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("AppListActivity", " ad media downloded.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String TAG = "AppListActivity";
        Log.e(TAG, " ad error display.");
        // No views are changed here on error; what takes the banner's place is left to
        // loadFallback.
        activity.loadFallback();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String TAG = "AppListActivity";
        Log.e(TAG, " activity ad loaded.");
        activity.loadingView.setVisibility(View.GONE);
        activity.placeholder.setVisibility(View.GONE);
        activity.bannerContainer.setVisibility(View.VISIBLE);
        // Unregister last ad
        bannerAd.unregisterView();

        // With the container as root but attachToRoot false, the layout gets the container's
        // layout params and addView attaches it. This method removes no children already in
        // bannerContainer.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_facebook_native_banner, activity.bannerContainer, false);
        activity.bannerContainer.addView(layout);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = layout.findViewById(R.id.ad_choices_container);
        // The options view is tied to the stored bannerAd and anchored to bannerContainer.
        // Clearing adChoicesContainer first leaves it as that container's only child, at index 0.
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
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action,
        // so the banner's layout stays the same.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // The social context and sponsored label are filled in but not added here, so they take no
        // clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the native ad view and its view to the native ad to
        // handle ad events and ad icon click events.
        bannerAd.registerViewForInteraction(layout, nativeAdIconView, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("AppListActivity", " activity ad clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
