package com.appnexus.opensdk;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 */
public enum ANClickThroughAction {
    RETURN_URL,
    OPEN_SDK_BROWSER,
    OPEN_DEVICE_BROWSER
}
