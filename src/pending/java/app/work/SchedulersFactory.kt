package app.work

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import constraints.Trackers
import events.WorkSpecKey
import scheduling.GreedyScheduler
import systemjob.SystemJobScheduler
import taskexec.TaskExecutor
import utils.ComponentUtils
import app.helpers.AdLogger
import workcore.Configuration

/**
 * Returns the system job scheduler first and the greedy scheduler second. Both share the same
 * processor and task executor.
 */
fun createSchedulers(context: Context, configuration: Configuration, taskExecutor: TaskExecutor, workDatabase: WorkDatabase, trackers: Trackers, processor: WorkProcessor): List<RequestQueueManager> {
    val scheduler = SystemJobScheduler(context, workDatabase, configuration)
    // SystemJobService is enabled before the scheduler is handed out, so jobs queued through it
    // have a service to run in.
    ComponentUtils.setEnabled(context, SystemJobService::class.java, true)
    AdLogger.get().log(SchedulerTags.TAG, "Created SystemJobScheduler and enabled SystemJobService")
    return listOf(
        scheduler,
        GreedyScheduler(context, configuration, trackers, processor, WorkSpecKey(processor, taskExecutor), taskExecutor))
}
