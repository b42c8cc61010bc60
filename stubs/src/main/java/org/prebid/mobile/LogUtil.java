// Stand-in for Prebid's org.prebid.mobile.LogUtil (the SDK is served by no registry): only the member its callers use.
package org.prebid.mobile;

import android.util.Log;

public class LogUtil {
    /** Logs msg at debug level under tag. */
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
