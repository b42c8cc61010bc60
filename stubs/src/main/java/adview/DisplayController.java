// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** A display ad's controller: its content view and the inner view's saved layout size. */
public class DisplayController {
    public AdContentView contentView;
    public int savedWidth;
    public int savedHeight;
}
