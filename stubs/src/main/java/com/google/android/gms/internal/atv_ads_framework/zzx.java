// Stand-in for the TV ads framework (atv_ads_framework)'s internal event types com.google.android.gms.internal.atv_ads_framework.zzx
// (the SDK is served by no registry): the constant app.ui.TaskRunnable (kind 13) names.
package com.google.android.gms.internal.atv_ads_framework;

public enum zzx {
    SIGNAL_COLLECTION_ERROR_RUNTIME_EXCEPTION
}
