// Stand-in for the IMA SDK's internal clock helper com.google.ads.interactivemedia.v3.internal.zzes (the SDK is served by
// no registry): the member app.ui.DispatchRunnable (kind 10) calls.
package com.google.ads.interactivemedia.v3.internal;

public final class zzes {
    private zzes() {}

    /** The milliseconds from [start] to [end]. */
    public static long a(long start, long end) {
        return end - start;
    }
}
