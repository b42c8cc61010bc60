// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.HashMap;
import java.util.Map;

/** A client-side native banner's controller, with the listener its events go to and the data every native event carries. */
public class NativeBannerController {
    public static final Map<String, Object> NATIVE_EVENT_PARAMS = new HashMap<>();
    public Object nativeListener;
}
