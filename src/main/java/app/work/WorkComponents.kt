/*
 * Holds one of two unrelated sets of values in the same untyped fields, and the constructor used
 * decides which. The host constructor stores the host and options. It builds entry objects whose
 * factories point back at this instance, then gathers them into sets whose contents depend on
 * which features report available. The context constructor stores the given work objects as they
 * are, keeps the application context and starts holder as a fresh RuntimeExtras.
 */
package app.work

import android.content.Context
import androidx.work.impl.WorkDatabase
import entries.EntryFactory
import entries.IdEntry
import entries.PrimaryFeature
import entries.SecondaryFeature
import entries.SharedFeature
import entries.TypeEntry
import entries.TypedFeature
import androidx.work.impl.foreground.ForegroundProcessor
import hostoptions.HostOptions
import hosts.Host
import androidx.work.WorkerParameters.RuntimeExtras
import nodes.PrimaryNode
import nodes.SecondaryNode
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.Configuration
import androidx.work.impl.model.WorkSpec
import java.util.AbstractCollection

class WorkComponents {
    val configuration: Any?
    val taskExecutor: Any?
    val foregroundProcessor: Any?
    val workDatabase: Any?
    val workSpec: Any?
    val items: AbstractCollection<*>?
    val applicationContext: Any?
    var holder: Any?

    constructor(host: Host?, options: HostOptions?) {
        configuration = host
        taskExecutor = options
        // Each factory gets this instance and its own index from 0 to 7. Fields assigned later in
        // this constructor are still unset while these entries are created.
        foregroundProcessor = IdEntry(5, EntryFactory(this, 0))
        workDatabase = IdEntry(2, EntryFactory(this, 1))
        workSpec = IdEntry(3, EntryFactory(this, 2))
        // the entry sets grow with each feature that is available
        val base = setOf<Any?>(foregroundProcessor, workSpec)
        val optional: Collection<Any?> = if (PrimaryFeature.available) setOf(IdEntry(1, EntryFactory(this, 6))) else emptyList()
        val withOptional = base + optional
        val extra: Set<Any?> = if (SecondaryFeature.available) setOf(IdEntry(4, EntryFactory(this, 7))) else emptySet()
        items = (withOptional + extra + (if (SharedFeature.available) setOf(workDatabase) else emptySet())) as AbstractCollection<*>
        var typed: Collection<Any?> = emptyList()
        if (TypedFeature.available) {
            typed = setOf(
                IdEntry(0, EntryFactory(this, 3)),
                TypeEntry(PrimaryNode::class, EntryFactory(this, 4)),
                TypeEntry(SecondaryNode::class, EntryFactory(this, 5)))
        }
        // applicationContext adds the typed entries to items, and holder then adds workDatabase.
        // Because these are sets, holder equals applicationContext whenever SharedFeature already
        // put workDatabase into items.
        applicationContext = (items as Set<Any?>) + typed
        holder = (applicationContext as Set<Any?>) + setOf(workDatabase)
    }

    constructor(context: Context,
                configuration: Configuration?,
                taskExecutor: TaskExecutor?,
                foregroundProcessor: ForegroundProcessor,
                workDatabase: WorkDatabase?,
                workSpec: WorkSpec?,
                items: ArrayList<*>?) {
        this.configuration = configuration
        this.taskExecutor = taskExecutor
        this.foregroundProcessor = foregroundProcessor
        this.workDatabase = workDatabase
        this.workSpec = workSpec
        this.items = items
        applicationContext = context.applicationContext
        // holder is the only var field, so it can be replaced after construction. Here it starts
        // as an empty RuntimeExtras.
        holder = RuntimeExtras()
    }
}
