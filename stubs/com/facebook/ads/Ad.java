package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad: what an ad's listener is handed back. The real SDK
 * runs its code from a dex at run time, which the JVM can't load, and there is no ad server here.
 */
public interface Ad {
}
