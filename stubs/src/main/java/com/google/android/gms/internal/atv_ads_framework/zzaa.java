// Stand-in for the TV ads framework (atv_ads_framework)'s internal log event com.google.android.gms.internal.atv_ads_framework.zzaa
// (the SDK is served by no registry): the members app.ui.TaskRunnable (kind 13) calls.
package com.google.android.gms.internal.atv_ads_framework;

public final class zzaa {
    public final zzx type;

    zzaa(zzx type) {
        this.type = type;
    }

    /** A new event builder. */
    public static zzz zza() {
        return new zzz();
    }
}
