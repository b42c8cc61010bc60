// Stand-in for play-services-ads' internal com.google.android.gms.ads.internal.zzv (the SDK is served by no
// registry): only the member that app.lambdas.CommonUtils calls, the SDK's clock.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    private zzv() {}

    /** The clock the ads SDK reads the time from. */
    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
