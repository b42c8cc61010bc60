// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracker of an ad request's events: the data every event carries (baseEventData) and the request's event context
 * (see com.bumptech.glide.d_2.x). The stand-in SDK makes no requests, so there is none.
 */
public class AdRequestTracker {
    public static final Map<String, String> baseEventData = new HashMap<>();
    public Object eventContext;
    /** The ad view that made the request, held weakly. */
    public java.lang.ref.WeakReference<Object> ownerRef = new java.lang.ref.WeakReference<>(null);
}
