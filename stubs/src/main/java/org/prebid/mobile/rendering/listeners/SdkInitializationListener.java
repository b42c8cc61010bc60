package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

/**
 * Stand-in for the Prebid Mobile SDK (org.prebid.mobile; not available to this build). Nothing is fetched: every demand request answers NO_BIDS.
 */
public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
