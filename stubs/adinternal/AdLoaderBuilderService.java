package adinternal;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads native ad loader builder: it keeps the listeners that the
 * ads.AdLoader stand-in answers.
 */
public class AdLoaderBuilderService {
    public final String adUnitId;
    public NativeAdListenerAdapter nativeAdListener;
    public AdListenerAdapter adListener;

    public AdLoaderBuilderService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilderService buildAdLoader() throws RemoteException {
        return this;
    }
}
