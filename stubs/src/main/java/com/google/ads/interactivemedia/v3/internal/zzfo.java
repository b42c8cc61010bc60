// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzfo (the SDK is served by no registry):
// the step of app.ui.DispatchRunnable (kind 10)'s extended-signal chain that waits for the collector's own task.
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.impl.f0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzfo implements Continuation<Object, Task<Object>> {
    private final f0_2.EspCollector collector;

    public zzfo(f0_2.EspCollector collector) {
        this.collector = collector;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forResult(task.getResult());
    }
}
