// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.internal.zzfp (the SDK is served by no registry):
// a step of app.ui.DispatchRunnable (kind 10)'s extended-signal chain that passes the signals on.
package com.google.ads.interactivemedia.v3.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzfp implements Continuation<Object, Object> {
    @Override
    public Object then(Task<Object> task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
