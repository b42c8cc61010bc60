// Stand-in for the IMA SDK's internal timing record com.google.ads.interactivemedia.v3.internal.zzagj (the SDK is served
// by no registry): the member app.ui.DispatchRunnable (kind 10) calls.
package com.google.ads.interactivemedia.v3.internal;

public final class zzagj {
    public long loaderStartLatency;

    /** Sets the loader's start latency on [timing]. */
    public static void w(zzagj timing, long latency) {
        timing.loaderStartLatency = latency;
    }
}
