// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package network;

import java.util.ArrayList;

/** The SDK's tracker retries: the queue of requests to try again (adview.RetryEntry) and the listener told of a success. */
public class RetryManager {
    public Object retryListener;
    public Object retryQueue = new ArrayList<>();
}
