/*
 * Reports whether the device has a usable network by asking the system connectivity service for
 * its active network. It returns false whenever the service or the active network info is missing,
 * so callers get a plain yes or no without null checks.
 */
package com.solsafen.bkdroid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /**
     * Throwing here means no instance can be made, even through reflection.
     */
    private NetworkUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /** True when the device has a connected (or connecting) active network. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnectionAvailable(Context context) {
        // getSystemService can return null, for example when the service is not available, which
        // the next check handles.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // This deprecated call returns null when there is no default network at all, such as in
        // airplane mode.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available, so a later request may
        // still fail or wait.
        return info != null && info.isConnectedOrConnecting();
    }
}
