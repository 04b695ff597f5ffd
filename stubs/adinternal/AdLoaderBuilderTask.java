package adinternal;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads task that makes a native ad loader builder for an ad unit.
 */
public class AdLoaderBuilderTask {
    private final String adUnitId;

    public AdLoaderBuilderTask(AdClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderService(adUnitId);
    }
}
