package nativead;

/**
 * Stand-in for Google Mobile Ads' UnifiedNativeAd, under the name the app's code gives it.
 */
public abstract class NativeAdModel {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface AdLoadListener {
        void onAdLoaded(NativeAdModel ad);
    }
}
