// Stand-in for play-services-ads' internal logger com.google.android.gms.internal.ads.zzdo (the SDK is served by no
// registry): only the member that app.lambdas.CommonUtils calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdo {
    private zzdo() {}

    /** Logs [message] under [tag]. */
    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
