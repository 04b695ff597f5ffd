/*
 * Holds fixed text assets and an optional icon. Its destroy only sets a flag, where the Google
 * Mobile Ads ad releases its resources.
 */
package adinternal;

import android.graphics.drawable.Drawable;

import nativead.NativeAdModel;

/**
 * Stand-in for the Google Mobile Ads unified native ad: its text assets and icon.
 */
public class AdmobNativeAd extends NativeAdModel {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final Icon icon;
    public boolean destroyed;

    public AdmobNativeAd(String headline, String body, String callToAction, Drawable iconDrawable) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = iconDrawable == null ? null : new Icon(iconDrawable);
    }

    public static class Icon {
        public final Drawable drawable;

        public Icon(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
