/*
 * Bundles many small deferred actions into one Runnable. The constructor stores an integer kind
 * and two untyped slots, and run() picks a branch by kind, then casts target and arg to the types
 * that branch expects. Most branches use LibraryMembers to reach library members by name, reading
 * fields or calling methods on them. The branches send transports, cancel work, swap video
 * surfaces, set view tags and complete tasks. An instance keeps no state beyond its three
 * constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kind 0: ui's internal AndroidContentCaptureManager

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
import android.view.ViewGroup
import android.view.translation.ViewTranslationResponse
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.Processor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.CancelWorkRunnable
import app.ui.LibraryMembers
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.Transport
import com.google.android.datatransport.Priority
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric.Builder
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ThreadFactory
import app.config.ConfigAccess
import app.events.EventBus
import app.events.PendingEvent
import app.meteo.util.CleanupGuard
import app.search.SearchSource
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
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.listeners.AdIdFetchListener
import org.prebid.mobile.rendering.utils.helpers.AdIdManager

/**
 * Kind picks the branch in run. Target and arg are untyped and each branch casts them itself, so a
 * pair that does not match the kind fails only when run is called, with ClassCastException or,
 * where !! is used, a null-pointer error.
 */
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Runnable {
    override fun run() {
        // Kinds 0 to 28 have their own branches. Any other value, negative ones included, falls to
        // the else branch.
        when (kind) {
            0 -> (target as AndroidContentCaptureManager).view.onVirtualViewTranslationResponses(arg as LongSparseArray<ViewTranslationResponse>)
            1 -> {
                val task = target!!
                val latch = arg as CountDownLatch
                // Any Exception from the member lookup or the send is swallowed, so countDown
                // below is still reached and a waiting thread is released whether or not the send
                // worked.
                try {
                    val holder = LibraryMembers.get(task, task.javaClass, "transport") as Transport<*>
                    ForcedSender.sendBlocking(holder, Priority.HIGHEST)
                } catch (ignored: Exception) {
                }
                latch.countDown()
            }
            2 -> (LibraryMembers.get(target, AppStartTrace::class.java, "transportManager") as TransportManager).log(
                (arg as Builder).build() as TraceMetric,
                ApplicationProcessState.FOREGROUND_BACKGROUND
            )
            3 -> {
                val task = target as AdIdManager.FetchAdIdInfoTask
                val listener = arg as AdIdFetchListener
                // A FINISHED task is left alone and the listener is not called. A task in any
                // other state is cancelled with interruption and reported through
                // adIdFetchFailure.
                if (task.status != AsyncTask.Status.FINISHED) {
                    LogUtil.debug("AdIdManager", "Canceling advertising id fetching")
                    task.cancel(true)
                    listener.adIdFetchFailure()
                }
            }
            4 -> {
                val owner = target as ComponentActivity
                val dispatcher = arg as OnBackPressedDispatcher
                // Lifecycle replays missed events to a newly added observer, so adding this after
                // the activity is created still delivers ON_CREATE. The observer ignores every
                // other event.
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_CREATE) dispatcher.setOnBackInvokedDispatcher(owner.onBackInvokedDispatcher) })
            }
            5 -> {
                val r = target as Runnable
                val guard = arg as CleanupGuard
                // Because the release is in finally, the guard is freed even when the runnable
                // throws, and the exception still leaves run.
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
            // This is the same as kind 5 with the slots swapped: the guard is target and the
            // runnable is arg.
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
            // Here with makes the continuation the receiver for the dispatcher's
            // resumeUndispatched, which resumes the coroutine with Unit on the calling thread
            // instead of posting it to the dispatcher.
            9 -> with(target as CancellableContinuation<Unit>) { (arg as CoroutineDispatcher).resumeUndispatched(Unit) }
            10 -> LibraryMembers.call(target, PlayerView::class.java, "onImageAvailable", arrayOf(Bitmap::class.java), arg as Bitmap)
            11 -> {
                val processor = target as Processor
                val state = arg as WorkGenerationalId
                // The loop over mOuterListeners holds the object read from mLock, so it excludes
                // other code synchronizing on that lock. Each listener gets the id with false.
                synchronized(LibraryMembers.get(processor, Processor::class.java, "mLock")!!) {
                    for (listener in LibraryMembers.get(processor, Processor::class.java, "mOuterListeners") as List<ExecutionListener>) {
                        listener.onExecuted(state, false)
                    }
                }
            }
            // This asks the target's launcher to stop the work for this token, passing the fixed
            // value 3.
            12 -> (LibraryMembers.get(target, target!!.javaClass, "launcher") as WorkLauncher).stopWork(arg as StartStopToken, 3)
            13 -> {
                val view = target as View
                // The trash bin is looked up before either removal. A view whose parent is null or
                // not a ViewGroup is left where it is.
                val trashBin = LibraryMembers.get(arg, (arg as DebugFabButton).javaClass, "trashBin") as View
                (view.parent as? ViewGroup)?.removeView(view)
                (trashBin.parent as? ViewGroup)?.removeView(trashBin)
            }
            14 -> {
                val holder = target as SphericalGLSurfaceView
                val newTexture = arg as SurfaceTexture
                // The old texture and surface are read before the fields are overwritten so they
                // can be released at the end. Either may be null, for example on a first swap, and
                // then its release is skipped.
                val oldTexture = LibraryMembers.get(holder, SphericalGLSurfaceView::class.java, "surfaceTexture") as SurfaceTexture?
                val oldSurface = LibraryMembers.get(holder, SphericalGLSurfaceView::class.java, "surface") as Surface?
                val newSurface = Surface(newTexture)
                // The fields are updated before any listener is called, so a listener that reads
                // them back sees the new pair.
                LibraryMembers.set(holder, SphericalGLSurfaceView::class.java, "surfaceTexture", newTexture)
                LibraryMembers.set(holder, SphericalGLSurfaceView::class.java, "surface", newSurface)
                // Every registered listener is handed the new surface.
                val iterator = (LibraryMembers.get(holder, SphericalGLSurfaceView::class.java, "videoSurfaceListeners") as List<SphericalGLSurfaceView.VideoSurfaceListener>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onVideoSurfaceCreated(newSurface)
                }
                // The old objects are released only after every listener has been handed the new
                // surface.
                oldTexture?.release()
                oldSurface?.release()
            }
            15 -> {
                val deferred = target as Deferred<*>
                val supplier = arg as Provider<*>
                LibraryMembers.call(deferred, deferred.javaClass, "set", arrayOf(Provider::class.java), supplier)
            }
            16 -> {
                val collector = target as Provider<*>
                val supplier = arg as Provider<*>
                LibraryMembers.call(collector, collector.javaClass, "add", arrayOf(Provider::class.java), supplier)
            }
            17 -> {
                val config = target as ThreadFactory
                val r = arg as Runnable
                // Priority and policy apply to the current thread, so r must run on that same
                // thread. A null policy keeps the thread's existing StrictMode policy.
                Process.setThreadPriority(LibraryMembers.get(config, config.javaClass, "priority") as Int)
                val stale = LibraryMembers.get(config, config.javaClass, "policy") as StrictMode.ThreadPolicy?
                if (stale != null) {
                    StrictMode.setThreadPolicy(stale)
                }
                r.run()
            }
            18 -> {
                val callable = target as Callable<*>
                val holder = arg!!
                try {
                    // The value from callable.call() goes to the holder's set. An Exception from
                    // the call, or from set itself, is passed to setException instead.
                    LibraryMembers.call(holder, holder.javaClass, "set", arrayOf(Any::class.java), callable.call())
                } catch (exception: Exception) {
                    LibraryMembers.call(holder, holder.javaClass, "setException", arrayOf(Throwable::class.java), exception)
                }
            }
            19 -> {
                val entries = target as List<ConstraintListener<Any?>>
                val v = arg as ConstraintTracker<Any?>
                for (entry in entries) {
                    // The state is read again for each listener, so every listener sees the state
                    // as it is when it is called. An empty list does nothing.
                    val state = v.state
                    entry.onConstraintChanged(state)
                }
            }
            20 -> HStackView.f(target as Stack, arg as HStackView)
            21 -> StackView.d(target as Stack, arg as StackView)
            22 -> VStackView.f(target as Stack, arg as VStackView)
            23 -> {
                val renderableState = target as ViewTransition
                val views = arg as Array<View>
                val timestampTagId = LibraryMembers.get(renderableState, ViewTransition::class.java, "mSetsTag") as Int
                val clearTagId = LibraryMembers.get(renderableState, ViewTransition::class.java, "mClearsTag") as Int
                // A tag id of -1 skips that step. Otherwise every view in the array gets the tag.
                if (timestampTagId != -1) {
                    var index = 0
                    val size = views.size
                    while (index < size) {
                        // System.nanoTime() is called per view, so each view holds its own
                        // reading, and later views get equal or larger values.
                        views[index].setTag(timestampTagId, System.nanoTime())
                        index++
                    }
                }
                // Clearing runs after setting, so if both ids are equal the views end with a null
                // tag.
                if (clearTagId != -1) {
                    var index = 0
                    val size = views.size
                    while (index < size) {
                        views[index].setTag(clearTagId, null)
                        index++
                    }
                }
            }
            24 -> {
                target as WorkDatabase
                val operation = arg as WorkManagerImpl
                // The forTag call builds a runnable that cancels all work tagged
                // offline_ping_sender_work. Calling run performs the cancellation on the current
                // thread.
                CancelWorkRunnable.forTag("offline_ping_sender_work", operation).run()
            }
            // This cancels the one work request whose UUID is in arg, again on the current thread.
            25 -> CancelWorkRunnable.forId(arg as UUID, target as WorkManagerImpl).run()
            26 -> LibraryMembers.call(target, target!!.javaClass, "doOpenSession", arrayOf(String::class.java, java.lang.Boolean::class.java), arg as String, false)
            27 -> {
                val overscroll = target as CrashlyticsCore
                val locale = arg as String
                // The core's controller is reached first, and the locale is then stored under the
                // internal key Locale.
                val core = LibraryMembers.get(overscroll, overscroll.javaClass, "controller") as CrashlyticsController
                // Debuggable builds rethrow instead of ignoring.
                LibraryMembers.call(core, core.javaClass, "setInternalKey", arrayOf(String::class.java, String::class.java), "Locale", locale)
            }
            28 -> (target as com.google.ads.interactivemedia.v3.impl.c_2).a(arg as Intent)
            else -> {
                // Every kind not listed above ends here. The blocking token call holds the running
                // thread until it returns, then its result, or any Exception it throws, completes
                // the task source.
                val messaging = target as FirebaseMessaging
                val source = arg as TaskCompletionSource<Any?>
                try {
                    source.setResult(LibraryMembers.call(messaging, FirebaseMessaging::class.java, "blockingGetToken", arrayOf()))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
