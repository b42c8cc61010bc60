/*
 * Builds the two WorkManager schedulers. A SystemJobScheduler is backed by SystemJobService, which
 * is switched on before the list is returned. A GreedyScheduler launches work through the given
 * processor and task executor.
 */
package app.work

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.Logger
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler

fun createSchedulers(context: Context, configuration: Configuration, taskExecutor: TaskExecutor, workDatabase: WorkDatabase, trackers: Trackers, processor: Processor): List<Scheduler> {
    val scheduler = SystemJobScheduler(context, workDatabase, configuration)
    PackageManagerHelper.setComponentEnabled(context, SystemJobService::class.java, true)
    Logger.get().debug(Logger.tagWithPrefix("Schedulers"), "Created SystemJobScheduler and enabled SystemJobService")
    // The list puts the system job scheduler first and the greedy scheduler second, and each call
    // creates new instances of both.
    return listOf(
        scheduler,
        GreedyScheduler(context, configuration, trackers, processor, WorkLauncherImpl(processor, taskExecutor), taskExecutor))
}
