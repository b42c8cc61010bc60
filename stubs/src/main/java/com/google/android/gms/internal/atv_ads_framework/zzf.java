// Stand-in for the TV ads framework (atv_ads_framework)'s internal logger com.google.android.gms.internal.atv_ads_framework.zzf
// (the SDK is served by no registry): the members app.ui.TaskRunnable (kind 13) calls. No log service is here.
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

public final class zzf {
    private zzf() {}

    public static zzf zza(Context context) {
        return new zzf();
    }

    /** Would send [event] to the framework's log service. */
    public void zzc(zzaa event) {
    }
}
