// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** The SDK event the ad views made last (none until one is made). */
public final class CacheHolder {
    private CacheHolder() {}

    public static SdkEvent cacheEntry;
}
