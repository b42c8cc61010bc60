package scheduling;

import java.util.HashMap;

import app.helpers.AdLogger;
import app.helpers.WorkConfig;
import timing.AdClickListenerHolder;

/**
 * Holds the scheduler, clock and config it was given. The runnable map starts empty for every
 * instance.
 */
public final class DelayedWorkTracker {
    public static final String TAG = AdLogger.createTag("DelayedWorkTracker");
    public final AdClickListenerHolder mAlarmManager;
    public final WorkConfig mConfig;
    public final GreedyScheduler mGreedyScheduler;
    public final HashMap mRunnables;

    public DelayedWorkTracker(GreedyScheduler schedule, AdClickListenerHolder clock, final WorkConfig config) {
        mGreedyScheduler = schedule;
        mAlarmManager = clock;
        mConfig = config;
        mRunnables = new HashMap();
    }


}
