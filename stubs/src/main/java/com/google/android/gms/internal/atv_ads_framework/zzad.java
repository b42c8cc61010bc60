// Stand-in for the TV ads framework (atv_ads_framework)'s internal com.google.android.gms.internal.atv_ads_framework.zzad
// (the SDK is served by no registry): the platform signal collection that app.ui.TaskRunnable (kind 13) runs.
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class zzad {
    private zzad() {}

    /** The device's TV-ads signals: the framework is not here, so there are none. */
    public static Map<String, String> zzc(Context context) {
        return Collections.emptyMap();
    }
}
