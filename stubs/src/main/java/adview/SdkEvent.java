// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.Map;

/**
 * An SDK event (its kind, its parameters and the event context it is for), built by com.bumptech.glide.d_2.x; a() sends
 * it. There is no ad server here: sending does nothing.
 */
public class SdkEvent {
    public final int kind;
    public final Map<?, ?> data;
    public final Object context;

    public SdkEvent(int kind, Map<?, ?> data, Object context) {
        this.kind = kind;
        this.data = data;
        this.context = context;
    }

    public void a() {
    }
}
