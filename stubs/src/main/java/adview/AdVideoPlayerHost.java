// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** An ad's video player view: a click on it is handed to handleClick. No ad video plays in the stand-in. */
public class AdVideoPlayerHost {
    public void handleClick() {
    }

    /** Runs the player's pending command; no ad video plays in the stand-in. */
    public void execute() {
    }
}
