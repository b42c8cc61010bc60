// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adlog;

import android.util.Log;

/** The SDK's log. */
public final class AdLogger {
    private AdLogger() {}

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
