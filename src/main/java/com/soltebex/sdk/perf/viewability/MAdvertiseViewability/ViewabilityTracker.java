/*
 * Measures how long an ad view stays visible and requests an impression once the view has been
 * visible for the configured period. After addListeners registers the draw listener, each drawn
 * frame calls checkViewability. That call samples the visible rectangle and alpha, appends a
 * record when the sample changes, and starts or interrupts a timer thread that waits out the
 * period. The timer task reads and writes accumulatedTime, impressionRequested and timerThread
 * from its own thread. reportViewability runs from destroy or a scheduled timeout, adds up visible
 * time from the records and sends it once through the ad response.
 */
package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import listeners.AttachStateListener;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

import java.util.ArrayList;

public final class ViewabilityTracker {
    public View view;
    public RequestListener listener;
    public MNGRequestAdResponse adResponse;
    /**
     * Samples in time order. A new one is added only when size, percent or alpha change, or when a
     * visible run ends, so each visible record lasts until the next record's time.
     */
    public final ArrayList records = new ArrayList();
    public Thread timerThread;
    public ViewabilityDrawListener drawListener;
    public AttachStateListener attachListener;
    public boolean impressionRequested;
    /**
     * Milliseconds of visibility already counted by interrupted timer runs. The next timer
     * subtracts this from the period, so visible time adds up across hidden gaps.
     */
    public long accumulatedTime;
    public Handler handler;
    public Runnable timeoutTask;
    public boolean reported;

    public ViewabilityTracker(final View view, final MNGRequestAdResponse adResponse, final RequestListener listener) {
        this.view = view;
        this.view.setWillNotDraw(false);
        this.adResponse = adResponse;
        this.listener = listener;
    }

    public final void checkViewability() {
        if (view == null) {
            return;
        }

        // true only when the view is laid out, shown and meets the visibility criteria
        boolean isCompleted = view.getWidth() != 0 && view.getHeight() != 0 && view.isShown();
        // check viewability of the target view with different settings
        if (isCompleted) {
            ViewabilityRecord record = new ViewabilityRecord();

            record.time = System.currentTimeMillis();
            final View viewLoc = view;
            Rect location = new Rect();
            viewLoc.getGlobalVisibleRect(location);

            record.size = new Pair(location.width(), location.height());

            int area = viewLoc.getWidth() * viewLoc.getHeight();
            int visibleArea = (int) record.size.first * (int) record.size.second;
            // Visible share of the full area, truncated to an int. For example, a 300x250 view
            // with a 300x125 visible rect gives 37500/75000, which is 50. A zero visible area
            // gives 0 without dividing, and the full area is nonzero here because width and height
            // were checked.
            record.percent = visibleArea == 0 ? 0 : (int) (((float) visibleArea / area) * 100);

            if (viewLoc.getParent() != null && viewLoc.getParent() instanceof ViewGroup) { // not root
                // Only the direct parent's alpha is multiplied in. For example, parent 0.5 and
                // view 0.8 give 0.4.
                record.alpha = ((ViewGroup) viewLoc.getParent()).getAlpha() * viewLoc.getAlpha();
            } else {
                record.alpha = viewLoc.getAlpha();
            }

            if (records.size() > 0) {
                // if state changed
                ViewabilityRecord lastRec = (ViewabilityRecord) records.get(records.size() - 1);
                // An unchanged sample is not stored and reuses the last record's verdict, so the
                // list holds only state changes.
                if (((int) lastRec.size.first != (int) record.size.first
                        || (int) lastRec.size.second != (int) record.size.second
                        || lastRec.percent != record.percent
                        || lastRec.alpha != record.alpha)) {
                    records.add(record);
                    boolean visibilityState;
                    // All three thresholds must hold. For example, settings of 300x250, 50 percent
                    // and alpha 0.5 reject a 300x200 visible rect whatever its percent.
                    if (adResponse != null && adResponse.getViewabilitySettings() != null) {
                        MAdvertiseViewabilitySettings settings = adResponse.getViewabilitySettings();
                        boolean dimensionsComparison = (int) record.size.first >= settings.width && (int) record.size.second >= settings.height;
                        boolean percentComparison = record.percent >= settings.percent;
                        boolean alphaComparison = record.alpha >= settings.alpha;
                        visibilityState = dimensionsComparison && percentComparison && alphaComparison;
                    } else {
                        // Percent and alpha are never negative here, so without settings any
                        // laid-out, shown view counts as visible.
                        visibilityState = record.percent >= 0 && record.alpha >= 0f;
                    }
                    record.visible = visibilityState;
                    isCompleted = visibilityState;
                } else {
                    isCompleted = lastRec.visible;
                }
            } else {
                // The first sample is always stored and judged by the same rules as later ones.
                records.add(record);
                boolean visibilityState;
                if (adResponse != null && adResponse.getViewabilitySettings() != null) {
                    MAdvertiseViewabilitySettings settings = adResponse.getViewabilitySettings();
                    boolean dimensionsComplete = (int) record.size.first >= settings.width && (int) record.size.second >= settings.height;
                    boolean percentComplete = record.percent >= settings.percent;
                    boolean alphaComplete = record.alpha >= settings.alpha;
                    visibilityState = dimensionsComplete && percentComplete && alphaComplete;
                } else {
                    visibilityState = record.percent >= 0 && record.alpha >= 0f;
                }
                record.visible = visibilityState;
                isCompleted = visibilityState;
            }
        } else if (records.size() > 0 && ((ViewabilityRecord) records.get(records.size() - 1)).visible) {
            // the view became hidden or lost its size: close the visible period
            ViewabilityRecord record = new ViewabilityRecord();
            // This zero-size marker with percent -1 ends the visible run, so the report stops
            // counting that run at this time. It is added only once, because the new last record
            // is not visible.
            record.time = System.currentTimeMillis();
            record.size = new Pair(0, 0);
            record.percent = -1;
            record.visible = false;
            records.add(record);
        }

        // Once the impression has been requested, sampling goes on for the report, but no timer is
        // started or stopped.
        if (impressionRequested) return;

        // Only one timer thread runs at a time. The period converts seconds to milliseconds, so
        // 1.5 gives 1500. Without settings the period is 0, and the timer requests the impression
        // at once.
        if (isCompleted && timerThread == null) {
            MAdvertiseViewabilitySettings settings = null;
            if (this.adResponse != null) {
                settings = this.adResponse.getViewabilitySettings();
            }

            long locTime = System.currentTimeMillis();
            int locPeriod = settings != null ? (int) (settings.period * 1000) : 0;

            ViewabilityTimerTask th = new ViewabilityTimerTask(this, locTime, locPeriod);
            timerThread = new Thread(th);
            timerThread.start();
        } else if (!isCompleted) {
            // Losing visibility interrupts the wait, and the task then adds its elapsed time to
            // accumulatedTime.
            if (timerThread != null) {
                timerThread.interrupt();
                timerThread = null;
            }
        }
    }

    public final void scheduleTimeout(int timeout) {
        // The timeout is in seconds and 0 disables it. The report then runs on the main looper of
        // the view's context.
        if(timeout == 0 || view == null)
            return;

        handler = new Handler(view.getContext().getMainLooper());
        timeoutTask = this::reportViewability;
        handler.postDelayed(timeoutTask, (timeout * 1000));
    }

    public final void destroy() {
        // The timer is stopped before reporting. The report runs while adResponse is still set,
        // because reportViewability needs it.
        if (timerThread != null) {
            timerThread.interrupt();
            timerThread = null;
        }
        reportViewability();

        if (drawListener != null && view != null) {
            view.getViewTreeObserver().removeOnDrawListener(drawListener);
            drawListener = null;
        }
        if (attachListener != null && view != null) {
            view.removeOnAttachStateChangeListener(attachListener);
            attachListener = null;
        }

        // With the view cleared, later calls to checkViewability and scheduleTimeout return early.
        view = null;
        listener = null;
        adResponse = null;
    }

    public final void reportViewability() {
        // The flag limits the report to a single run, whether the timeout or destroy triggers it.
        if (reported) {
            return;
        }

        reported = true;
        if (adResponse != null){
            int globalDuration = 0;
            long finishTime = System.currentTimeMillis();
            for (int i = 0; i < records.size(); i++) {
                ViewabilityRecord r = (ViewabilityRecord) records.get(i);
                boolean visibleLoc = r.visible;
                long timeLoc = r.time;
                // Each visible record lasts until the next record's time, or until now for the
                // last one. For example, records visible at 0, hidden at 4000 and visible at 6000,
                // finished at 9000, give 4000 + 3000 = 7000 ms.
                if (visibleLoc) {
                    int nextIndex = i + 1;
                    boolean hasNext = nextIndex < records.size();

                    int recordDuration = 0;
                    if (hasNext) {
                        recordDuration = (int)(((ViewabilityRecord) records.get(nextIndex)).time - timeLoc);
                    } else {
                        recordDuration = (int)(finishTime - timeLoc);
                    }

                    globalDuration = globalDuration + recordDuration;
                }
            }

            float seconds = globalDuration / 1000.0F;
            // Total seconds since the first record. In the example above this sends 7.0 visible
            // seconds out of 9.0.
            float totalDuration = records.size() == 0 ? 0 : (finishTime - ((ViewabilityRecord) records.get(0)).time) / 1000.0F;
            adResponse.callViewabilityUrl(seconds, totalDuration);
        }

        // Records are cleared even when there is no ad response.
        records.clear();

        // Cancels a pending timeout so it cannot fire after destroy has already reported.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }
    }

    public final void addListeners() {
        // Listeners are created once and removed before being added, so repeated calls never
        // register the same listener twice on a view.
        if (drawListener == null) {
            drawListener = new ViewabilityDrawListener(this, 0); //tracker
        }
        if (view != null) {
            view.getViewTreeObserver().removeOnDrawListener(drawListener);
            view.getViewTreeObserver().addOnDrawListener(drawListener);
        }
        if (attachListener == null) {
            attachListener = new AttachStateListener(this, 2); //tracker
        }
        if (view != null) {
            view.removeOnAttachStateChangeListener(attachListener);
            view.addOnAttachStateChangeListener(attachListener);
        }
    }
}
