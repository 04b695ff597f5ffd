package ads;

/**
 * Stand-in for Google Mobile Ads' AdListener, under the name the app's code gives it: the
 * callbacks of an ad load, each doing nothing unless overridden.
 */
public abstract class InterstitialAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
