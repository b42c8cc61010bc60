// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** An ad event of the given kind (6: a click) for the SDK's global listener. */
public class AdClickAction {
    public final int kind;

    public AdClickAction(int kind) {
        this.kind = kind;
    }
}
