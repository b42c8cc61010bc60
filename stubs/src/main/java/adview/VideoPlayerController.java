// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** A video ad player's controller, with the listener its events go to. */
public class VideoPlayerController {
    public Object playerListener;
}
