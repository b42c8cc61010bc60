// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import java.util.HashMap;
import java.util.Map;

/** An ad's playback controller: the data every playback event carries. */
public class PlaybackController {
    public static final Map<String, Object> PLAYBACK_EVENT_PARAMS = new HashMap<>();
}
