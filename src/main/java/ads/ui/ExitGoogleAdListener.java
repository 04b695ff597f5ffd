/*
 * Turns each delivered native ad model into the exit screen's one displayed Google ad, working
 * directly on ExitActivity's fields. It swaps googleNativeAd, sets the visibility of
 * bigAdContainer, adPlaceholder and space, and swaps in a newly built UnifiedNativeAdView as
 * adPlaceholder's only child. Steps run in order: inflate, bind asset views, size the media from
 * SplashActivity.screenHeight, fill from the model, attach the model, insert.
 */
package ads.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.ExitActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adinternal.AdmobNativeAd;
import nativead.NativeAdModel;

/**
 * Shows a large native ad in the exit screen's placeholder whenever an ad arrives through onAdLoaded.
 */
public final class ExitGoogleAdListener implements NativeAdModel.AdLoadListener {
    public final ExitActivity activity;

    public ExitGoogleAdListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public final void onAdLoaded(NativeAdModel nativeAdModel) {
        ExitActivity exitActivity = this.activity;
        exitActivity.bigAdContainer.setVisibility(View.VISIBLE);
        // destroy() is called on the old ad before it is replaced, so only one ad is held at a time.
        if (exitActivity.googleNativeAd != null) {
            exitActivity.googleNativeAd.destroy();
        }
        exitActivity.googleNativeAd = nativeAdModel;
        // bigAdContainer was just made visible; only when adPlaceholder was GONE is the
        // placeholder shown and bigAdContainer hidden again. A placeholder that was VISIBLE or
        // INVISIBLE leaves bigAdContainer visible.
        if (exitActivity.adPlaceholder.getVisibility() == View.GONE) {
            exitActivity.adPlaceholder.setVisibility(View.VISIBLE);
            exitActivity.bigAdContainer.setVisibility(View.GONE);
        }
        exitActivity.space.setVisibility(View.GONE);
        // Inflating with a null parent ignores the root's layout_ attributes in the XML; the
        // placeholder's default params apply once addView runs.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) exitActivity.getLayoutInflater().inflate(R.layout.ads_native_google_big, null);
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // The existing params are changed and set back on the media view.
        // SplashActivity.screenHeight must be set beforehand; a value of 0 yields no media height.
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // A fifth of the screen height, so 2400 px gives 480 px.
        layoutParams.height = SplashActivity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));

        // The cast fails with ClassCastException for any model that is not an AdmobNativeAd.
        AdmobNativeAd admobNativeAd = (AdmobNativeAd) nativeAdModel;
        // GONE drops the icon's space when the model has none, whereas a null body or call to
        // action below turns INVISIBLE and holds its place. The headline is set unchecked.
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
        // setNativeAd comes only after all asset views are bound and filled. removeAllViews then
        // replaces any earlier ad view, so the placeholder holds exactly this one.
        unifiedNativeAdView.setNativeAd(nativeAdModel);
        exitActivity.adPlaceholder.removeAllViews();
        exitActivity.adPlaceholder.addView(unifiedNativeAdView);
    }
}
