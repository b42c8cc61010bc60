// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The view that holds an ad's content in a banner, with the size it was laid out at. The stand-in SDK shows no ad. */
public class AdContentView extends FrameLayout {
    public int contentWidth;
    public int contentHeight;
    public View innerView;

    public AdContentView(Context context) {
        super(context);
    }
}
