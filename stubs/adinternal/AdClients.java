package adinternal;

/**
 * Stand-in for the Google Mobile Ads client registry: the one client factory.
 */
public class AdClients {
    public static final AdClients instance = new AdClients();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
