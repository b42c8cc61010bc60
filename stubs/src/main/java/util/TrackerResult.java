// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package util;

/** The result of a tracker request: whether it succeeded, its result code (1: a network failure) and its body. */
public class TrackerResult {
    public boolean succeeded;
    public int resultCode;
    public String responseBody;
}
