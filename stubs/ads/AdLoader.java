package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adinternal.AdLoaderBuilderService;
import nativead.NativeAdModel;

/**
 * Stand-in for Google Mobile Ads' native AdLoader, under the name the app's code gives it. There is
 * no ad server here: loadAd() answers on the main looper with onAdFailedToLoad(3), no fill, unless
 * a test called fillNextLoad, which hands that test's ad to the next load.
 */
public class AdLoader {
    private static NativeAdModel nextFill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdLoaderBuilderService service;

    public AdLoader(Context context, AdLoaderBuilderService service) {
        this.service = service;
    }

    /**
     * For tests: the next native load delivers this ad.
     */
    public static void fillNextLoad(NativeAdModel ad) {
        nextFill = ad;
    }

    public void loadAd(AdRequest request) {
        final NativeAdModel ad = nextFill;
        nextFill = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    service.adListener.listener.onAdFailedToLoad(InterstitialAd.ERROR_CODE_NO_FILL);
                } else {
                    service.nativeAdListener.listener.onAdLoaded(ad);
                    service.adListener.listener.onAdLoaded();
                }
            }
        });
    }
}
