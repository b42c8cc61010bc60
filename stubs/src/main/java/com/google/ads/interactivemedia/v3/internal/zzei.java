// Stand-in for the IMA SDK's internal signal session com.google.ads.interactivemedia.v3.internal.zzei (the SDK is served by
// no registry): the members app.ui.DispatchRunnable (kind 10) calls. No ad is served, so there is nothing to collect.
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.f0_2;

import java.util.concurrent.Executor;

public final class zzei {
    public final zzeh consent;

    public zzei(f0_2.Bridge bridge, Context context, Executor executor, zzeh consent, f0_2.Instrumentation instrumentation) {
        this.consent = consent;
    }

    /** Starts the session. */
    public void c() {
    }
}
