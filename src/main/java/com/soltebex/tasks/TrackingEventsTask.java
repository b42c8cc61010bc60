/*
 * Records one tracking event per run on a background thread. It builds an event from the context,
 * adds it to a JSON array that is kept as a single string in the preferences wrapper, and then
 * either starts the analytics service or, for an interval of -1 while online, sends the stored
 * events at once. The public fields context, eventTracker and eventBuilder must be set before
 * start(). run() locks on eventTracker, so tasks that share one tracker read and rewrite the
 * stored array one at a time.
 */
package com.soltebex.tasks;

import android.content.Context;
import android.content.Intent;

import com.soltebex.service.MNGAnalyticsService;
import com.soltebex.util.EventBuilder;
import com.soltebex.util.EventTracker;
import com.soltebex.util.MNGSharedPreferences;
import com.soltebex.util.MNGUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingEventsTask extends Thread {
    public Context context;
    public EventTracker eventTracker;
    public EventBuilder eventBuilder;

    /**
     * Starts a new array that holds only the new event, replacing whatever string was stored under
     * the events key.
     */
    public final void saveFirstEvent(MNGSharedPreferences mngSharedPreferences) {
        JSONArray eventsArray = new JSONArray();
        JSONObject jsonObject = eventBuilder.buildEvent(context);
        eventsArray.put(jsonObject);
        mngSharedPreferences.setTrackingEvents(eventsArray.toString());
    }

    /**
     * The stored string is parsed as a JSON array, so malformed text throws JSONException and
     * nothing is written. A stored array of two events is saved back with three.
     */
    public final void appendEvent(
            String events,
            MNGSharedPreferences mngSharedPreferences) throws JSONException {
        JSONArray eventsArray = new JSONArray(events);
        eventsArray.put(eventBuilder.buildEvent(context));
        mngSharedPreferences.setTrackingEvents(eventsArray.toString());
    }

    @Override
    public void run() {
        super.run();
        synchronized (eventTracker) {
            try {
                final MNGSharedPreferences mngSharedPreferences = new MNGSharedPreferences(context);
                final long eventsInterval = mngSharedPreferences.getTrackingEventsInterval();
                // Zero turns event tracking off, and nothing is stored. An interval that was never
                // set reads as -1, not 0.
                if (eventsInterval == 0) {
                    return;
                }
                final String events = mngSharedPreferences.getTrackingEvents();
                // The stored events default to an empty string rather than null, and that empty
                // string selects the first-event path.
                if (!events.isEmpty()) {
                    appendEvent(events, mngSharedPreferences);

                } else {
                    saveFirstEvent(mngSharedPreferences);
                }

                // A positive interval starts the service only when it is not already running. With
                // -1, the events are sent at once whether or not the service runs. A positive
                // interval with the service already running takes no action here.
                if (!MNGUtils.isMyServiceRunning() && eventsInterval > 0) {
                    try {
                        this.context.startService(new Intent(
                                this.context, MNGAnalyticsService.class));
                    } catch (IllegalStateException e) {
                        MNGAnalyticsService.resetState();
                    }
                } else if (eventsInterval == -1
                        && MNGUtils.isOnline(context)) {
                    // an interval of -1 sends the stored events right away
                    eventTracker.sendEvents(context);
                }

            } catch (Exception e) {
            }
        }
    }
}
