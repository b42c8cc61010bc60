/*
 * Holds what a delayed-work tracker is built with: a GreedyScheduler, a RunnableScheduler, a
 * Clock, and an initially empty HashMap. Only the constructor is declared.
 */
package scheduling;

import java.util.HashMap;

import androidx.work.Logger;
import androidx.work.Clock;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final RunnableScheduler mAlarmManager;
    public final Clock mConfig;
    public final GreedyScheduler mGreedyScheduler;
    public final HashMap mRunnables;

    /**
     * Parameter names differ from the fields: clock, a RunnableScheduler, goes to mAlarmManager,
     * and config, a Clock, goes to mConfig.
     */
    public DelayedWorkTracker(GreedyScheduler schedule, RunnableScheduler clock, final Clock config) {
        mGreedyScheduler = schedule;
        mAlarmManager = clock;
        mConfig = config;
        mRunnables = new HashMap();
    }


}
