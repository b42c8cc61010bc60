// Stand-in for the TV ads framework (atv_ads_framework)'s internal log event builder com.google.android.gms.internal.atv_ads_framework.zzz
// (the SDK is served by no registry): the members app.ui.TaskRunnable (kind 13) calls.
package com.google.android.gms.internal.atv_ads_framework;

public final class zzz {
    private zzx type;

    /** Sets the event's type. */
    public zzz zzb(zzx type) {
        this.type = type;
        return this;
    }

    /** The built event. */
    public Object zzi() {
        return new zzaa(type);
    }
}
