// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** Told when a retried tracker request succeeds. */
public interface InshoreLink {
    void onSuccess();
}
