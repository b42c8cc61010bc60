// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.HashMap;
import java.util.Map;

/** A video ad's controller: the data every video event carries. */
public class VideoAdController {
    public static final Map<String, Object> VIDEO_EVENT_PARAMS = new HashMap<>();
}
