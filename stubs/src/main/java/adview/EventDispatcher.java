// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.lang.ref.WeakReference;

/** Holds the listeners an ad's events go to, weakly. The stand-in SDK sends no events. */
public class EventDispatcher {
    public WeakReference<Object> primaryListener = new WeakReference<>(null);
    public WeakReference<Object> secondaryListener = new WeakReference<>(null);
}
