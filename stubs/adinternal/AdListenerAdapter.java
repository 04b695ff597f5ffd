package adinternal;

import ads.InterstitialAdListener;

/**
 * Stand-in for the Google Mobile Ads wrapper around an ad listener.
 */
public class AdListenerAdapter {
    public final InterstitialAdListener listener;

    public AdListenerAdapter(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
