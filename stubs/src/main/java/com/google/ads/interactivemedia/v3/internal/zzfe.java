// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzfe (the SDK is served by no registry):
// the platform signals' failure listener of app.ui.DispatchRunnable (kind 10): a failed or late collection gives no signals.
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.impl.f0_2;
import com.google.android.gms.tasks.OnFailureListener;

public final class zzfe implements OnFailureListener {
    private final f0_2.SignalCollector collector;

    public zzfe(f0_2.SignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onFailure(Exception e) {
        collector.e.trySetResult(null);
    }
}
