// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.HashMap;
import java.util.Map;

/** A media ad's controller, with the listener its events go to and the data every media event carries. */
public class MediaAdController {
    public static final Map<String, Object> MEDIA_EVENT_PARAMS = new HashMap<>();
    public Object mediaListener;
}
