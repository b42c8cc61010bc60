/*
 * Adapts one stored target to many unrelated callback interfaces. Each constructor either builds a
 * target of one kind or leaves it null, and most methods cast `target` to the type they need, so a
 * method only works on an instance whose target has that type. Decay methods share a
 * `DecayCalculator`, keyframe arcs come from the array constructor, and cookie and event storage
 * need the secure preferences target. State reads and updates go through a `MutableStateFlow`,
 * while insets, crash and frame-metrics methods work on a layout, controller or aggregator placed
 * in `target`.
 */
package app.core2

import adview.PointerVelocityTracker
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.g2_2
import animation.AnimationProvider
import animation.Arc
import animation.DecayAnimation
import animation.FloatAnimation
import animation.MotionVector
import animation.SimpleFloatAnimation
import animation.VectorAnimation
import app.ads.TaskListener
import app.common.CookieData
import app.common.Density
import app.common.Offset
import app.ui.state.SuspendBlock
import app.ui.theme.Paint2
import app.ui5.ComposeUtils
import app.work.Work
import builders.StoreBuilder
import checks.Checks
import com.google.ads.interactivemedia.v3.impl.f_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonIOException
import compat.ContextHelper
import coordinator.ChildLayoutParams
import crash.CrashController
import crash.TaskWaiter
import crash.UncaughtExceptionTask
import datastore.DataStoreBugState
import datastore.DataStoreData
import datastore.DataStoreErrorState
import datastore.DataStoreOtherState
import datastore.DataStoreSnapshot
import datastore.DataStoreState
import decay.DecaySpline
import decay.DecelerationDefaults
import decay.FrictionDefaults
import events.EventHandler
import fling.DecayCalculator
import framemetrics.MetricsListener
import insets.InsetsListener
import insets.WindowInsetsData
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import secure.SecurePreferences
import settings.AppSettings
import shape.AdjustedCornerSize
import shape.CornerSize
import shape.CornerSizeOperator
import shape.OutlineShape
import shape.RelativeCornerSize
import specs.RetrofitBuilder
import tasks.ContinuationAdapter
import velocity.AxisVelocityTracker
import widgets.ViewDismissListener

// Wraps one target object and serves several callbacks on its behalf; the constructor used decides the target.
class DelegatingAdapter(@JvmField var target: Any?) : SuccessContinuation<Any?, Any?>, VectorAnimation,
    InsetsListener, CornerSizeOperator, AnimationProvider, DecayAnimation, EventHandler {
    /**
     * Leaves `target` null, so it must be set through the public field before any method that
     * casts it is called.
     */
    constructor() : this(null)

    /**
     * Builds the `DecayCalculator` that `decayValueFromNanos`, `decayDurationNanos`,
     * `decayTargetValue` and `decayVelocityFromNanos` all read.
     */
    constructor(unit: Density) : this(null) {
        val friction = FrictionDefaults.friction
        val calculator = DecayCalculator()
        calculator.friction = friction
        val density = unit.density()
        // The coefficient grows linearly with density. For example, density 2 gives 2 × 386.0878 ×
        // 160 × 0.84 ≈ 103,780.4.
        calculator.coefficient = density * 386.0878f * 160.0f * 0.84f
        target = calculator
    }

    /**
     * Expects n+1 time points and n+1 position arrays for n segments, plus at least n arc modes.
     * `target` becomes an array indexed by segment, where each entry holds that segment's arcs.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, positions: Array<FloatArray>) : this(null) {
        val segmentCount = timePoints.size - 1
        val segments = arrayOfNulls<Array<Arc?>>(segmentCount)
        // `lastArcMode` lets mode 3 alternate between 1 and 2 across segments. For example, modes
        // [3, 3, 1, 3] become 2, 1, 1, 2.
        var lastArcMode = 1
        var mode = 1

        for (index in 0 until segmentCount) {
            // unknown mode values keep the mode of the previous segment
            when (arcModes[index]) {
                0 -> mode = 3
                1 -> {
                    lastArcMode = 1
                    mode = lastArcMode
                }
                2 -> {
                    lastArcMode = 2
                    mode = lastArcMode
                }
                3 -> {
                    lastArcMode = if (lastArcMode != 1) 1 else 2
                    mode = lastArcMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }

            val start = positions[index]
            val end = positions[index + 1]
            val startTime = timePoints[index]
            val endTime = timePoints[index + 1]
            // Rounds half the coordinate count up. Each arc takes two neighbouring values from
            // `start` and from `end`, so four values give two arcs.
            val arcCount = start.size / 2 + start.size % 2
            val arcs = arrayOfNulls<Arc>(arcCount)
            for (arcIndex in 0 until arcCount) {
                val offset = arcIndex * 2
                arcs[arcIndex] =
                    Arc(mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
            segments[index] = arcs
        }

        target = segments
    }

    /**
     * Value 10 seeds a state flow with INITIAL for `currentState` and `updateState`. Value 18
     * builds the `Paint2` aggregator used by `remove`. Any other value builds the tracker used by
     * `calculateVelocity`.
     */
    constructor(i: Int) : this(null) {
        when (i) {
            10 -> {
                target = MutableStateFlow(DataStoreSnapshot.INITIAL)
            }
            18 -> {
                val aggregator = Paint2()
                // The listener is built around the aggregator itself, and the metrics array starts
                // with nine empty slots.
                aggregator.metrics = arrayOfNulls<SparseIntArray>(9)
                aggregator.activities = ArrayList<Any?>()
                aggregator.listener = MetricsListener(aggregator)
                aggregator.trackingFlags = 1
                target = aggregator
            }
            else -> {
                target = PointerVelocityTracker()
            }
        }
    }

    /**
     * Value 19 opens the secure preferences that `saveCookie` and `saveEvents` write to. Any other
     * value uses plain private shared preferences.
     */
    constructor(
        context: Context,
        i: Int
    ) : this(null) {
        when (i) {
            19 -> {
                // If opening fails, the stored file is cleared and deleted before a second
                // attempt, so earlier values are lost. A failure on the second attempt leaves the
                // constructor as an exception.
                try {
                    val builder = StoreBuilder(context)
                    builder.prepare()
                    target = SecurePreferences.create(context, builder.build())
                } catch (e: Exception) {
                    // the stored preferences could not be opened: remove them and create them again
                    val prefsDir = File(context.filesDir.parent + "/shared_prefs/")
                    if (prefsDir.exists()) {
                        val names = prefsDir.list()
                        if ((names ?: arrayOf<String>()).contains("wysitat_prefs.xml")) {
                            context.getSharedPreferences("wysitat_prefs", 0).edit().clear().commit()
                            File(prefsDir, "wysitat_prefs.xml").delete()
                        }
                    }

                    val builder = StoreBuilder(context)
                    builder.prepare()
                    target = SecurePreferences.create(context, builder.build())
                }
            }
            else -> {
                // The marker file lives in the no-backup directory, which is excluded from
                // backups. So if the marker is missing while the preferences are non-empty, those
                // preferences came from a restore and are cleared. Clearing happens only on the
                // call whose `createNewFile` returns true.
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) { sharedPreferences.edit().clear().commit() }
                            }
                        }
                    } catch (e: IOException) {
                        // Failing to create the marker is only logged at debug level; the
                        // preferences are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d(
                                "FirebaseMessaging",
                                "Error creating file in no backup dir: " + e.message
                            )
                        }
                    }
                }
            }
        }
    }

    override fun isInfinite(): Boolean {
        target as RetrofitBuilder
        return false
    }

    /**
     * This method and the other `MotionVector` methods forward unchanged to a `RetrofitBuilder`
     * target. `isInfinite` answers itself and always returns false.
     */
    override fun durationNanos(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): Long {
        return (target as RetrofitBuilder).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Relative sizes pass through untouched. Any other size is wrapped so it shrinks by the
     * outline's inset length.
     */
    override fun adjust(cornerSize: CornerSize): CornerSize {
        return if (cornerSize is RelativeCornerSize) cornerSize else AdjustedCornerSize(-(target as OutlineShape).insetLength(), cornerSize)
    }

    /**
     * Converts nanoseconds to whole milliseconds and takes the elapsed fraction of the fling
     * duration. For example, 250 ms into a 500 ms fling gives fraction 0.5, and the spline
     * coefficient for 0.5 scales the total distance.
     */
    override fun decayValueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as DecayCalculator).infoFor(initialVelocity)
        val duration = info.duration
        // A zero duration counts as finished, so the full distance is applied at once.
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        // The sign comes from the calculator's velocity, so the offset is added in the fling's
        // direction.
        return Math.signum(info.velocity) * distance * DecaySpline.result(fraction).distanceCoefficient + initialValue
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (target as RetrofitBuilder).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    override fun decayDurationNanos(initialVelocity: Float): Long {
        // The duration is computed in milliseconds, truncated to a whole millisecond, then scaled
        // to nanoseconds. So results are always multiples of 1,000,000.
        return (Math.exp((target as DecayCalculator).splineDeceleration(initialVelocity) / (DecelerationDefaults.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * The index is ignored; every index returns the same single animation.
     */
    override fun get(index: Int): FloatAnimation {
        return target as SimpleFloatAnimation
    }

    /**
     * Computes the total fling distance from the spline deceleration, scaled by friction times the
     * density-based coefficient.
     */
    override fun decayTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val calculator = target as DecayCalculator
        val deceleration = calculator.splineDeceleration(initialVelocity)
        val rate = DecelerationDefaults.rate.toDouble()
        val scale = (calculator.friction * calculator.coefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        // A zero velocity has signum 0, so the result is just `initialValue`.
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * Multiplies the spline's velocity coefficient by distance per millisecond of duration, then
     * by 1000 to get a per-second value.
     */
    override fun decayVelocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as DecayCalculator).infoFor(initialVelocity)
        val duration = info.duration
        val velocityCoefficient =
            DecaySpline.result(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(info.velocity) * velocityCoefficient * info.distance / duration * 1000.0f
    }

    override fun endVelocity(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (target as RetrofitBuilder).endVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Needs the secure preferences target from the (context, 19) constructor. A null target throws
     * `UninitializedPropertyAccessException` before anything is written.
     */
    fun saveCookie(data: CookieData) {
        val id = data.id
        val prefs = target as SecurePreferences?
            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
        // Each of the six keys is written through its own editor and `apply` call. `apply` commits
        // asynchronously, so the keys are not stored as one atomic change.
        var editor = prefs.edit()
        editor.putString("COOKIE_ID", id)
        editor.apply()
        val dayCounter = data.dayCounter
        editor = prefs.edit()
        editor.putInt("COOKIE_COUNTER_DAY", dayCounter)
        editor.apply()
        val monthCounter = data.monthCounter
        editor = prefs.edit()
        editor.putInt("COOKIE_COUNTER_MONTH", monthCounter)
        editor.apply()
        val lastUpdate = data.lastUpdate
        editor = prefs.edit()
        editor.putString("COOKIE_LAST_UPDATE", lastUpdate)
        editor.apply()
        val firstUpdate = data.firstUpdate
        editor = prefs.edit()
        editor.putString("COOKIE_FIRST_UPDATE", firstUpdate)
        editor.apply()
        val intCookieId = data.intCookieId
        editor = prefs.edit()
        editor.putString("COOKIE_ID_INT_COOKIE", intCookieId)
        editor.apply()
    }

    /**
     * The type passed to Gson is the raw runtime list class, which carries no element type
     * information.
     */
    fun saveEvents(events: ArrayList<*>) {
        val gson = Gson()
        val type = events.javaClass
        val builder = StringBuilder()

        try {
            gson.toJson(events, type, gson.newJsonWriter(g2_2(builder)))
        } catch (e: IOException) {
            // I/O failures from the writer are rethrown as Gson's unchecked `JsonIOException`.
            throw JsonIOException(e)
        }

        val json = builder.toString()
        // The whole list is stored as one JSON string under a single key, replacing any earlier
        // value.
        val prefs = target as SecurePreferences?
            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
        val editor = prefs.edit()
        editor.putString("EVENTS", json)
        editor.apply()
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = target as PointerVelocityTracker
        // The checks are negated comparisons, so a NaN component is rejected just like zero or a
        // negative value.
        if (!(Offset.x(maximumVelocity) > 0.0f) || !(Offset.y(maximumVelocity) > 0.0f)) {
            Checks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + Offset.asString(maximumVelocity))
        }

        // Each axis is limited by its own component of the packed maximum, and the two results are
        // packed back into one Long.
        return ComposeUtils.packFloats(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Offset.x(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Offset.y(maximumVelocity))
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val impl = insets.impl
        var applied = insets
        val layout = target as CoordinatorLayout
        // Insets equal to the last ones are returned as given, with no redraw or layout request.
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            val drawStatusBar = insets.systemWindowInsetTop() > 0
            layout.mDrawStatusBarBackground = drawStatusBar
            // The layout skips drawing only when it has neither a status bar background to draw
            // nor a background of its own.
            layout.setWillNotDraw(!drawStatusBar && layout.background == null)
            if (!impl.isConsumed()) {
                // stops at the first fitting child with a behavior once the insets are consumed
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    // Only children that fit system windows and have a behavior see the insets.
                    // Each one receives what the previous behaviors left over.
                    val child = layout.getChildAt(index)
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) {
                        applied = behavior.onApplyWindowInsets(layout, child, applied)
                        if (applied.impl.isConsumed()) {
                            break
                        }
                    }
                }
            }

            // A layout pass is requested after any change to the insets, even if a child consumed
            // them early.
            layout.requestLayout()
        }

        return applied
    }

    /**
     * Needs the state flow target from constructor value 10.
     */
    fun currentState(): DataStoreState {
        return (target as MutableStateFlow<*>).value as DataStoreState
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (target as RetrofitBuilder).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The view is set to GONE only while it still has a parent. The listener is notified either
     * way.
     */
    fun dismiss(view: View) {
        if (view.parent != null) {
            view.visibility = 8
        }

        (target as ViewDismissListener).onDismissed(0)
    }

    /**
     * Runs synchronously on the thread that reports the crash, which waits until the queued task
     * finishes or fails.
     */
    fun handleUncaughtException(listener: TaskListener, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        // Locking the controller makes concurrent uncaught exceptions get handled one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            f_2.K()

            val currentTimeMillis = System.currentTimeMillis()
            val queue = controller.workers.common
            val callable = UncaughtExceptionTask(controller, currentTimeMillis, e, thread, listener)
            // The new task is chained onto the queue's tail under its lock, so it runs after all
            // work queued before it.
            val task = synchronized(queue.lock) {
                queue.tail = queue.tail.continueWithTask(queue.executor, ContinuationAdapter(callable, 27))
                queue.tail
            }
            try {
                // A timeout or any other failure is only logged and is not rethrown to the caller.
                TaskWaiter.await(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(activity: Activity) {
        // Needs the aggregator target from constructor value 18.
        val aggregator = target as Paint2
        val activities = aggregator.activities as ArrayList<Any?>
        val iterator = activities.iterator()

        while (iterator.hasNext()) {
            // Compares by identity and removes only the first matching reference. The loop stops
            // right after the removal, so the iterator is not advanced again.
            val reference: Reference<*> = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }

        // The frame-metrics listener is unregistered even when no stored reference matched the
        // activity.
        activity.window.removeOnFrameMetricsAvailableListener(aggregator.listener as MetricsListener)
    }

    override fun then(result: Any?): Task<Any?> {
        val settings = result as AppSettings?
        val work = target as Work
        // Null settings give an already completed task, and no cached reports are sent.
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult(null)
        }
        // The order matters: the controller is started up, reports are sent on the common worker
        // queue, and only then is `unsentReports` completed.
        val controller = work.controller as CrashController
        CrashController.startup(controller)
        controller.reports.send(null, controller.workers.common)
        controller.unsentReports.trySetResult(null)
        return Tasks.forResult(null)
    }

    // Runs the block in its own scope; an abort raised for this adapter ends it quietly.
    suspend fun runScoped(block: SuspendBlock) {
        try {
            // `coroutineScope` returns only after the block and every child it launched have
            // finished. A failure in one child cancels the others.
            coroutineScope {
                block.invoke(this@DelegatingAdapter)
            }
        } catch (e: ScopeAbortException) {
            // An abort owned by a different adapter is rethrown, so that owner's own `runScoped`
            // can end it.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * Needs the state flow target from constructor value 10.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: DataStoreState) {
        val stateFlow = target as MutableStateFlow<DataStoreState>

        // Retries until the compare-and-set succeeds, so a concurrent update is never overwritten
        // by a decision based on a stale state.
        while (true) {
            val oldState = stateFlow.value
            val updated: DataStoreState
            // From INITIAL or an error state, the new state is taken unconditionally.
            if (oldState !is DataStoreErrorState && oldState != DataStoreSnapshot.INITIAL) {
                // Only a strictly newer version replaces data. With current version 3, a new
                // version 3 is ignored and version 4 is taken.
                if (oldState is DataStoreData) {
                    // a version that is not newer keeps the current state
                    updated = if (newState.version <= oldState.version) oldState else newState
                } else if (oldState is DataStoreBugState) {
                    // Once in the bug state, later updates leave it unchanged.
                    updated = oldState
                } else if (oldState is DataStoreOtherState) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                updated = newState
            }

            // The update succeeds only if the flow still holds the `oldState` read at the top of
            // the loop.
            if (stateFlow.compareAndSet(oldState, updated)) {
                return
            }
        }
    }
}
