/* Stand-in for the BlueStack (MNG "perf") ad engine: the task that asks the ad server for an ad. No ad server is reached: start() reports
 * "no fill" to the listener on the main thread, unless the task was cancelled first. */
package com.soltebex.sdk.perf.request;

import android.os.Handler;
import android.os.Looper;

public class RequestTask {
    public final MNGRequestBuilder request;
    public final RequestListener listener;
    public volatile boolean cancelled;

    public RequestTask(MNGRequestBuilder request, RequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled && listener != null) {
                listener.onTaskFailed(new MNGRequestException("no fill"));
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
