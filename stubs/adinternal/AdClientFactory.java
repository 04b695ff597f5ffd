package adinternal;

/**
 * Stand-in for the Google Mobile Ads client factory, under the name the app's code gives it.
 */
public class AdClientFactory {
}
