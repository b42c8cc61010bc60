// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adlog;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/** The SDK's log. */
public final class AdLogger {
    private AdLogger() {}

    /** The context the SDK's messages are read from (none until the SDK is set up). */
    public static WeakReference<Context> contextReference;

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The SDK's message [id]; "" without a context or for an id of the stand-in's R (0: the SDK's resources are not served). */
    public static String getString(int id) {
        Context context = contextReference != null ? contextReference.get() : null;
        return context != null && id != 0 ? context.getString(id) : "";
    }
}
