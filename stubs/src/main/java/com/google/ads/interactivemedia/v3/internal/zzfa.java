// Stand-in for the IMA SDK's internal log com.google.ads.interactivemedia.v3.internal.zzfa (the SDK is served by no
// registry): the member that app.ui.TaskRunnable (kind 3) calls.
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class zzfa {
    private zzfa() {}

    public static void c(String message) {
        Log.w("IMASDK", message);
    }
}
