package adinternal;

import nativead.NativeAdModel;

/**
 * Stand-in for the Google Mobile Ads wrapper around a native ad load listener.
 */
public class NativeAdListenerAdapter {
    public final NativeAdModel.AdLoadListener listener;

    public NativeAdListenerAdapter(NativeAdModel.AdLoadListener listener) {
        this.listener = listener;
    }
}
