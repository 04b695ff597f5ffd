/*
 * Displays a Facebook native banner ad on MoreAppActivity. When the ad loads, it hides
 * googleBannerContainer and facebookBannerText and shows facebookBannerLayout. It then inflates
 * the banner layout into facebookBannerLayout and fills the title, social context, sponsored
 * label, call-to-action and AdChoices view from the ad passed to the constructor. On a load error
 * it hands off to the activity's loadBannerAd. The activity's layout fields must therefore exist
 * before this ad is loaded.
 */
package ads.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.MoreAppActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAppAdListener implements NativeAdListener {

    public final MoreAppActivity activity;
    public final NativeBannerAd ad;

    public MoreAppAdListener(MoreAppActivity activity, NativeBannerAd ad) {

        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.e("MoreAppActivity", " activity ad loaded.");

        activity.googleBannerContainer.setVisibility(View.GONE);
        activity.facebookBannerText.setVisibility(View.GONE);
        activity.facebookBannerLayout.setVisibility(View.VISIBLE);

        // Detaches any views registered earlier for this ad before the new inflated view is
        // registered below.
        this.ad.unregisterView();
        // Inflated with attachToRoot false, so the layout params come from facebookBannerLayout;
        // the view is then added explicitly on the next line.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_facebook_native_banner, activity.facebookBannerLayout, false);
        activity.facebookBannerLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, this.ad, activity.facebookBannerLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(this.ad.getAdCallToAction());
        // The button is INVISIBLE rather than GONE when there is no call to action, so it keeps
        // its space in the layout.
        nativeAdCallToAction.setVisibility(this.ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(this.ad.getAdvertiserName());
        nativeAdSocialContext.setText(this.ad.getAdSocialContext());
        sponsoredLabel.setText(this.ad.getSponsoredTranslation());


        // Only the title and the call-to-action button go in the click list; the icon view is
        // passed to registerViewForInteraction as its own argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        this.ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e("MoreAppActivity", " ad error display.");
        // Nothing in the Facebook layout is changed on error; the activity's own banner loading
        // takes over.
        activity.loadBannerAd();

    }

    @Override
    public void onAdClicked(Ad ad) {

        Log.e("MoreAppActivity", " activity ad clicked.");
    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        Log.e("MoreAppActivity", " ad media downloded.");
    }


}
