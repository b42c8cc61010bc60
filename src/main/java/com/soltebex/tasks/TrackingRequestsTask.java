/*
 * Stores tracking requests on a background thread and then triggers their delivery. It reads the
 * stored requests string, passes it with the request factory to f_2.p, logs the result and saves
 * it back. It then starts the analytics service or, for an interval of -1 while online, sends the
 * stored requests at once. run() locks on the dispatcher passed to the constructor, so tasks that
 * share one dispatcher update the stored requests one at a time.
 */
package com.soltebex.tasks;

import android.content.Context;
import android.content.Intent;

import com.google.ads.interactivemedia.v3.impl.f_2;
import com.soltebex.service.MNGAnalyticsService;
import com.soltebex.util.MNGDebugLog;
import com.soltebex.util.MNGSharedPreferences;
import com.soltebex.util.MNGUtils;
import com.soltebex.util.analytics.AdRequestSender;
import com.soltebex.util.analytics.TrackingRequestFactory;

public final class TrackingRequestsTask extends Thread {

    public final TrackingRequestFactory requestFactory;
    public final Context context;
    public final AdRequestSender dispatcher;
    public final String tag = "MNGRequestTask";

    public TrackingRequestsTask(AdRequestSender dispatcher, TrackingRequestFactory factory, Context context) {
        this.dispatcher = dispatcher;
        this.requestFactory = factory;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        synchronized (this.dispatcher) {
            final MNGSharedPreferences mngSharedPreferences = new MNGSharedPreferences(this.context);
            final long requestInterval = mngSharedPreferences.getTrackingRequestsInterval();
            // Zero turns request tracking off and leaves the stored requests untouched. An
            // interval that was never set reads as -1.
            if (requestInterval == 0) {
                return;
            }

            // When no requests are stored this is an empty string, and it is handed to f_2.p as
            // is.
            String jsonRequests = mngSharedPreferences.getTrackingRequests();
            jsonRequests = f_2.p(jsonRequests, this.requestFactory);
            MNGDebugLog.d(this.tag, "saving tracking requests data into mngSharedPreferences: " + jsonRequests);
            mngSharedPreferences.setTrackingRequests(jsonRequests);

            // Same choice as for events: a positive interval with no running service starts it,
            // and -1 while online sends at once, whether or not the service runs.
            if (!MNGUtils.isMyServiceRunning() && requestInterval > 0) {
                try {
                    Intent intent = new Intent(this.context, MNGAnalyticsService.class);
                    this.context.startService(intent);
                }catch (IllegalStateException illegalException){
                    MNGAnalyticsService.resetState();
                    MNGDebugLog.e(this.tag, "Failed to start MNGAnalyticsService: " + illegalException.getMessage());
                }
            } else if (requestInterval == -1 && MNGUtils.isOnline(this.context)) {
                // an interval of -1 sends the stored requests right away
                AdRequestSender.sendTrackingRequests(this.context);
            }
        }
    }
}
