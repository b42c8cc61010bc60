// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** A tracker request waiting to be tried again: its URL and how many times it was tried. */
public class RetryEntry {
    public String url;
    public int attempts;
}
