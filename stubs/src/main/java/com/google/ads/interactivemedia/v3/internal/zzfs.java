// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzfs (the SDK is served by no registry):
// the last step of app.ui.DispatchRunnable (kind 10)'s extended-signal chain: it completes the collector's result.
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.impl.f0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzfs implements Continuation<Object, Object> {
    private final f0_2.EspCollector collector;

    public zzfs(f0_2.EspCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object then(Task<Object> task) {
        Object signals = task.isSuccessful() ? task.getResult() : null;
        collector.c.trySetResult(signals);
        return signals;
    }
}
