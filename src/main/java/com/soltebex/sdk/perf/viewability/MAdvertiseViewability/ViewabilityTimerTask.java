package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import com.google.firebase.remoteconfig.internal.ConfigAutoFetch;

/**
 * Kind 0 waits out a tracker's visibility delay on its own thread; kind 1 starts a config fetch
 * and load.
 */
public final class ViewabilityTimerTask implements Runnable {
    public final Object target;
    public final long startTime;
    public final int delay;
    public final int kind;

    public ViewabilityTimerTask(ViewabilityTracker tracker, long startTime, int delay) {
        kind = 0;
        this.target = tracker;
        this.startTime = startTime;
        this.delay = delay;
    }

    public ViewabilityTimerTask(ConfigAutoFetch clock, int visTimer, long elapsedTime) {
        kind = 1;
        target = clock;
        delay = visTimer;
        startTime = elapsedTime;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ViewabilityTracker tracker = (ViewabilityTracker) target;

                long locStartTime = startTime;
                // Time banked by earlier interrupted runs counts toward delay, so the visible time
                // does not have to be continuous.
                try {
                    // busy-wait until the view has been visible for the required time
                    while ((System.currentTimeMillis() - locStartTime) + tracker.accumulatedTime < delay) {
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }

                    // if target existed for long enough, and impression not yet requested, request
                    if (!tracker.impressionRequested) {
                        // Set before notifying; checkViewability returns early once this is true,
                        // so no second impression is requested.
                        tracker.impressionRequested = true;

                        RequestListener listener = tracker.listener;
                        if (listener != null) {
                            listener.onImpressionRequested(tracker.view);
                        }

                        Thread timerThread = tracker.timerThread;
                        if (timerThread != null) {
                            timerThread.interrupt();
                            tracker.timerThread = null;
                        }
                    }
                } catch (InterruptedException e) { // interrupted during waiting
                    // Adds this run's visible time to the total, so the next timer resumes from it
                    // instead of from zero.
                    tracker.accumulatedTime += (System.currentTimeMillis() - locStartTime);
                }
                return;
            default:
                ConfigAutoFetch clock = (ConfigAutoFetch) target;
                int visTimerLocal = delay;
                long startTimeLocal = startTime;
                // Holds the clock's monitor while the fetch and the store load are both started
                // (remote config's own fetchLatestConfig, with the attempts left and the version).
                clock.fetchLatestConfig(visTimerLocal, startTimeLocal);
        }
    }
}
