package app.tasks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.AsyncTask
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.work.impl.WorkDatabase
import app.activity.BottomBarKt
import app.activity.ObserverAdapter
import app.activity.ScrollState
import app.cancellation.WorkCanceller
import app.components.Collector
import app.components.Deferred
import app.concurrent.ResultHolder
import app.concurrent.ThreadConfig
import app.config.AdClickListenerHolder
import app.config.ConfigAccess
import app.crash.CrashlyticsCore
import app.crash.OverscrollListener
import app.events.EventBus
import app.events.PendingEvent
import app.execution.Scheduler
import app.hashing.BooleanHashCombiner
import app.inject.Supplier
import app.jobs.SchedulerHolder
import app.meteo.util.CleanupGuard
import app.painter.PainterState
import app.perf.LocationSummary
import app.perf.ProcessState
import app.priority.Priority
import app.scheduling.PriorityTask
import app.search.SearchSource
import app.state.ErrorState
import app.state.ModifierSlot
import app.storage.KeyValueWriter
import app.toolbar.ToolbarKt
import app.transport.Dispatcher
import app.transport.Request
import app.video.VideoSurfaceHolder
import app.work.Operation
import app.work.WorkProcessor
import app.work.WorkRecord
import app.work.constraints.EventPayload
import app.work.constraints.Message2
import app.work.constraints.NoMessage
import app.work.observers.Entry
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import io.fenteno.views.debug.DebugFabButton
import io.fenteno.views.presentation.containers.HStackView
import io.fenteno.views.presentation.containers.StackView
import io.fenteno.views.presentation.containers.VStackView
import io.fenteno.views.presentation.models.Stack
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.listeners.AdIdFetchListener
import org.prebid.mobile.rendering.utils.helpers.AdIdManager

/**
 * One Runnable type serves many jobs; kind picks the branch, and target and arg must have the
 * types that branch casts to, or run() throws ClassCastException.
 */
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> MoonPhase.process(target as RequestQueueManager<*, *, *>, arg as LongSparseArray<Int>)
            1 -> {
                val task = target as PriorityTask
                val latch = arg as CountDownLatch
                try {
                    val holder = task.holder
                    val request = (holder.b as Request).build(Priority.HIGHEST)
                    Dispatcher.getInstance().queue.enqueue(request, 1)
                } catch (ignored: Exception) {
                }
                // This countdown sits after the catch, so the waiting thread is released even when
                // building or enqueueing the request throws an Exception.
                latch.countDown()
            }
            2 -> (target as AppStartTrace).b.c(
                (arg as LocationSummary).build() as TraceMetric,
                ProcessState.FOREGROUND_BACKGROUND
            )
            3 -> {
                val task = target as AdIdManager.FetchAdIdInfoTask
                val listener = arg as AdIdFetchListener
                // Only a fetch that has not finished is cancelled, and the listener is told only
                // in that case.
                if (task.status != AsyncTask.Status.FINISHED) {
                    LogUtil.d(3, "AdIdManager", "Canceling advertising id fetching")
                    task.cancel(true)
                    listener.a()
                }
            }
            4 -> {
                val owner = target as ScrollState
                val dispatcher = arg as BottomBarKt
                owner.getLifecycle().a(ObserverAdapter(0, dispatcher, owner))
            }
            // Kinds 5 and 7 do the same work with target and arg swapped; the guard is released
            // even when the runnable throws.
            5 -> {
                val r = target as Runnable
                val guard = arg as CleanupGuard
                try {
                    r.run()
                } finally {
                    guard.release()
                }
            }
            6 -> {
                val bus = target as EventBus
                val event = arg as PendingEvent
                bus.dispatch(event.key, event.value)
            }
            7 -> {
                val guard = target as CleanupGuard
                val r = arg as Runnable
                try {
                    r.run()
                } finally {
                    guard.release()
                }
            }
            8 -> (target as ConfigAccess).consumer.accept(arg as SearchSource)
            9 -> HandlerContext.B(target as CancellableContinuation<*>, arg as HandlerContext)
            10 -> PlayerView.a(target as PlayerView, arg as Bitmap)
            11 -> {
                val processor = target as WorkProcessor
                val state = arg as ErrorState
                synchronized(processor.lock) {
                    for (listener in processor.listeners) {
                        listener.onFinished(state, false)
                    }
                }
            }
            12 -> ((target as SchedulerHolder).scheduler as Scheduler).schedule(arg as WorkRecord, 3)
            13 -> DebugFabButton.d(target as View, arg as DebugFabButton)
            14 -> {
                val holder = target as VideoSurfaceHolder
                val newTexture = arg as SurfaceTexture
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val newSurface = Surface(newTexture)
                holder.surfaceTexture = newTexture
                holder.surface = newSurface
                // Any registered listener at this point is reported as an error.
                val iterator = holder.listeners.iterator()
                if (iterator.hasNext()) {
                    throw BooleanHashCombiner.unexpectedElement(iterator)
                }
                // The old texture and surface are released only after the new pair is stored and
                // the listener check passes.
                oldTexture?.release()
                oldSurface?.release()
            }
            15 -> {
                val deferred = target as Deferred<*>
                val supplier = arg as Supplier
                // UNSET marks a Deferred that has not been provided yet, so a second provide()
                // fails here.
                if (deferred.delegate !== Deferred.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared, and the delegate set, under one lock, so the
                // pending handler is handed out once.
                val consumer = synchronized(deferred) {
                    val current = deferred.handler
                    deferred.handler = null
                    deferred.delegate = supplier
                    current
                }
                // The handler runs outside the lock, so its code never holds the Deferred's
                // monitor. It throws NullPointerException if no handler was stored.
                consumer!!.accept(supplier)
            }
            16 -> {
                val collector = target as Collector<*>
                val supplier = arg as Supplier
                synchronized(collector) {
                    val drained = collector.values
                    // A null values list means collection has not started, so the supplier is kept
                    // for later; otherwise it is resolved right away, still under the lock.
                    if (drained == null) {
                        collector.pendingSuppliers.add(supplier)
                    } else {
                        drained.add(supplier.get())
                    }
                }
            }
            17 -> {
                val config = target as ThreadConfig
                val r = arg as Runnable
                // Priority and StrictMode policy are set on the current thread before the wrapped
                // runnable runs. A null policy leaves the current one in place.
                Process.setThreadPriority(config.priority)
                val stale = config.threadPolicy
                if (stale != null) {
                    StrictMode.setThreadPolicy(stale)
                }
                r.run()
            }
            18 -> {
                val callable = target as Callable<*>
                val holder = (arg as AdClickListenerHolder).future as ResultHolder
                // Any Exception from the callable is stored in the holder instead of being thrown;
                // an Error still escapes.
                try {
                    holder.setResult(callable.call())
                } catch (exception: Exception) {
                    holder.setException(exception)
                }
            }
            19 -> {
                val entries = target as List<Entry<*>>
                val v = arg as ToolbarKt
                for (entry in entries) {
                    val state = v.state
                    // Every entry gets exactly one message, either its tracker's value or
                    // NoMessage when the state does not match.
                    val message: EventPayload = if (entry.tracker.matches(state)) {
                        Message2(entry.tracker.value())
                    } else {
                        NoMessage.INSTANCE
                    }
                    // trySend never suspends; if the channel is full or closed, the message is
                    // dropped.
                    entry.scope.channel.trySend(message)
                }
            }
            20 -> HStackView.f(target as Stack, arg as HStackView)
            21 -> StackView.d(target as Stack, arg as StackView)
            22 -> VStackView.f(target as Stack, arg as VStackView)
            23 -> {
                val renderableState = target as PainterState
                val views = arg as Array<View>
                // An id of -1 turns that tag off. Each view is stamped with its own
                // System.nanoTime() reading.
                if (renderableState.timestampTagId != -1) {
                    var index = 0
                    val size = views.size
                    while (index < size) {
                        views[index].setTag(renderableState.timestampTagId, System.nanoTime())
                        index++
                    }
                }
                // This runs after the stamping loop, so if both ids are the same, the tag ends up
                // cleared.
                if (renderableState.clearTagId != -1) {
                    var index = 0
                    val size = views.size
                    while (index < size) {
                        views[index].setTag(renderableState.clearTagId, null)
                        index++
                    }
                }
            }
            24 -> {
                val database = target as WorkDatabase
                val operation = arg as Operation
                // Every work id under this unique name is cancelled; an empty list cancels
                // nothing.
                val workSpecIds = (database.x() as ModifierSlot).findWorkNames("offline_ping_sender_work") as List<String>
                for (workSpecId in workSpecIds) {
                    WorkCanceller.cancelWork(operation, workSpecId)
                }
            }
            // The UUID's string form is used as the work id.
            25 -> WorkCanceller.cancelWork(target as Operation, (arg as UUID).toString())
            26 -> (target as CrashlyticsCore).updateFlag(arg as String, false)
            27 -> {
                val overscroll = target as OverscrollListener
                val locale = arg as String
                val core = overscroll.core
                try {
                    (core.metadata.attributes as KeyValueWriter).put("Locale", locale)
                } catch (e: IllegalArgumentException) {
                    val context = core.context
                    // Debuggable builds rethrow instead of ignoring.
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            28 -> (target as com.google.ads.interactivemedia.v3.impl.c_2).a(arg as Intent)
            else -> {
                val messaging = target as FirebaseMessaging
                val source = arg as TaskCompletionSource<Any?>
                try {
                    // The task always completes, with either the result or the thrown exception.
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
