// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import network.RetryManager;

/** The SDK's shared network manager: the holder of its tracker retries. */
public class LazyListState {
    public RetryManager retryManager = new RetryManager();
}
