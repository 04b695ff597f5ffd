/*
 * Makes each delivered model the disconnect screen's single displayed Google ad by writing
 * straight into DisconnectInfoActivity's fields. It swaps googleNativeAd, adjusts bigAdContainer,
 * adPlaceholder and space, then replaces adPlaceholder's children with a newly built
 * UnifiedNativeAdView. The view is prepared in a fixed order: inflate, bind each asset view, size
 * the media from SplashActivity.screenHeight, fill assets from the model, attach the model, insert
 * the view.
 */
package ads.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravel.freevpn.vpnproxymaster.activity.DisconnectInfoActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adinternal.AdmobNativeAd;
import nativead.NativeAdModel;

/**
 * Fills the disconnect screen's ad placeholder with a large native ad each time a NativeAdModel is
 * delivered through onAdLoaded.
 */
public final class DisconnectGoogleAdListener implements NativeAdModel.AdLoadListener {
    public final DisconnectInfoActivity activity;

    public DisconnectGoogleAdListener(DisconnectInfoActivity disconnectInfoActivity) {
        this.activity = disconnectInfoActivity;
    }

    @Override
    public final void onAdLoaded(NativeAdModel nativeAdModel) {
        DisconnectInfoActivity disconnectInfoActivity = this.activity;
        disconnectInfoActivity.bigAdContainer.setVisibility(View.VISIBLE);
        // The previously held ad gets destroy() before the field is overwritten, so the activity keeps
        // only the newest one.
        if (disconnectInfoActivity.googleNativeAd != null) {
            disconnectInfoActivity.googleNativeAd.destroy();
        }
        disconnectInfoActivity.googleNativeAd = nativeAdModel;
        // Visibility is settled in two steps: bigAdContainer is shown above, and if adPlaceholder
        // was GONE it is revealed while bigAdContainer is hidden again. A VISIBLE or INVISIBLE
        // placeholder therefore leaves bigAdContainer shown; a GONE one leaves it hidden.
        if (disconnectInfoActivity.adPlaceholder.getVisibility() == View.GONE) {
            disconnectInfoActivity.adPlaceholder.setVisibility(View.VISIBLE);
            disconnectInfoActivity.bigAdContainer.setVisibility(View.GONE);
        }
        disconnectInfoActivity.space.setVisibility(View.GONE);
        // No parent is passed, so the XML root's layout_ attributes are dropped; addView on
        // adPlaceholder later supplies that container's default layout params.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) disconnectInfoActivity.getLayoutInflater().inflate(R.layout.ads_native_google_big, null);
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // The media view's own params object is edited in place and reapplied with
        // setLayoutParams. Its height needs SplashActivity.screenHeight to be set already; 0 gives
        // a zero-height view.
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media height is a fifth of the screen height, so 1920 px gives 384 px. The width matches
        // the parent.
        layoutParams.height = SplashActivity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));

        // Assumes every delivered model is an AdmobNativeAd; any other type throws ClassCastException.
        AdmobNativeAd admobNativeAd = (AdmobNativeAd) nativeAdModel;
        // A missing icon uses GONE so it takes no space, while a missing body or call to action
        // below uses INVISIBLE and keeps its slot. The headline is set with no null check.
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
        // The model is attached only after every asset view is bound and filled. The view is
        // placed last, so removeAllViews leaves it as the placeholder's only child, replacing any
        // earlier render.
        unifiedNativeAdView.setNativeAd(nativeAdModel);
        disconnectInfoActivity.adPlaceholder.removeAllViews();
        disconnectInfoActivity.adPlaceholder.addView(unifiedNativeAdView);
    }
}
