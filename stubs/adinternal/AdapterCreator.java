package adinternal;

/**
 * Stand-in for the Google Mobile Ads mediation adapter creator; there is no mediation here.
 */
public class AdapterCreator {
}
