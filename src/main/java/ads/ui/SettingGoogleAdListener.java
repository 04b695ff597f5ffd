/*
 * Makes each delivered native ad model the settings screen's one displayed Google ad by writing
 * into SettingActivity's fields. It swaps googleNativeAd, sets the visibility of bigAdContainer,
 * adPlaceholder and spacer, and puts a newly built UnifiedNativeAdView into adPlaceholder as its
 * only child. The build order is fixed: inflate, bind asset views, size the media from
 * SplashActivity.screenHeight, fill from the model, attach the model, insert.
 */
package ads.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.SettingActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adinternal.AdmobNativeAd;
import nativead.NativeAdModel;

/**
 * Renders a large native ad into the settings screen's placeholder for each ad delivered via
 * onAdLoaded.
 */
public final class SettingGoogleAdListener implements NativeAdModel.AdLoadListener {
    public final SettingActivity activity;

    public SettingGoogleAdListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onAdLoaded(NativeAdModel nativeAdModel) {
        SettingActivity settingActivity = this.activity;
        settingActivity.bigAdContainer.setVisibility(View.VISIBLE);
        // The ad held until now gets destroy() before the new one takes its place, leaving only the
        // latest stored.
        if (settingActivity.googleNativeAd != null) {
            settingActivity.googleNativeAd.destroy();
        }
        settingActivity.googleNativeAd = nativeAdModel;
        // bigAdContainer is shown first; if adPlaceholder was GONE, the placeholder is shown and
        // bigAdContainer hidden again. Otherwise bigAdContainer stays visible.
        if (settingActivity.adPlaceholder.getVisibility() == View.GONE) {
            settingActivity.adPlaceholder.setVisibility(View.VISIBLE);
            settingActivity.bigAdContainer.setVisibility(View.GONE);
        }
        settingActivity.spacer.setVisibility(View.GONE);
        // With no parent, the XML root's layout_ attributes are not applied; adPlaceholder's
        // default params take over when the view is added.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) settingActivity.getLayoutInflater().inflate(R.layout.ads_native_google_big, null);
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // The params object is changed in place and reapplied. SplashActivity.screenHeight must
        // already hold the screen height; 0 leaves the media view with no height.
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media height is a fifth of screen height, so 1920 px gives 384 px. The width matches the
        // parent.
        layoutParams.height = SplashActivity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));

        // Every model passed in must be an AdmobNativeAd or this cast throws.
        AdmobNativeAd admobNativeAd = (AdmobNativeAd) nativeAdModel;
        // A null icon is hidden with GONE and gives up its space; a null body or call to action
        // below turns INVISIBLE and keeps its slot. The headline has no null check.
        if (admobNativeAd.icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(admobNativeAd.icon.drawable);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAdModel.getHeadline());
        if (nativeAdModel.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAdModel.getBody());
        }
        if (nativeAdModel.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAdModel.getCallToAction());
        }
        // The model is attached once every asset view is bound and filled. Clearing the
        // placeholder before addView replaces any earlier ad view with this one.
        unifiedNativeAdView.setNativeAd(nativeAdModel);
        settingActivity.adPlaceholder.removeAllViews();
        settingActivity.adPlaceholder.addView(unifiedNativeAdView);
    }
}
