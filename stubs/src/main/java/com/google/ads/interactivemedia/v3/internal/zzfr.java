// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzfr (the SDK is served by no registry):
// the first step of app.ui.DispatchRunnable (kind 10)'s extended-signal chain, which passes the adapters' results on.
package com.google.ads.interactivemedia.v3.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzfr implements Continuation<Object, Object> {
    @Override
    public Object then(Task<Object> task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
