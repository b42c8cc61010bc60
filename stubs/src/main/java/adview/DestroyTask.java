// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** Destroys a native ad's assets; the stand-in's native ads hold none. */
public class DestroyTask implements Runnable {
    @Override
    public void run() {
    }
}
