// Stand-in for Prebid's org.prebid.mobile.rendering.listeners.AdIdFetchListener (the SDK is served by no registry):
// only the member its callers use.
package org.prebid.mobile.rendering.listeners;

public interface AdIdFetchListener {
    void adIdFetchFailure();
}
