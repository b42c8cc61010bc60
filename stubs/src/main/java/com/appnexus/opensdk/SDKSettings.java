package com.appnexus.opensdk;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 * Keeps the settings the app gives.
 */
public final class SDKSettings {
    private static boolean locationEnabled = true;

    private SDKSettings() {
    }

    public static void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public static boolean getLocationEnabled() {
        return locationEnabled;
    }
}
