/*
 * Runs one of several unrelated callbacks from a single Function1 class. invoke switches on
 * selector, casts the four captured slots and the argument p to the types that branch expects,
 * then acts on them. A slot that does not match its branch only surfaces as a ClassCastException
 * when invoke runs. The two secondary constructors reorder their arguments into the slots and fix
 * the selector to 4 or 11; 11 has no case and runs the else branch. Several branches reach
 * non-public library members through LibraryMembers by name; most return Unit, while 6 returns a
 * SessionDisposable and 7 returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER") // kind 10 is animation-core's Animatable frame step, 6 foundation's legacy text input start, else InfiniteTransition's frame step; 5 uses eldetra's TouchSlop

package app.lambdas

import androidx.activity.compose.ManagedActivityResultLauncher
import alerts.model.AlertFilter
import alerts.model.AlertLoaded
import alerts.model.AlertParameter
import alerts.model.AlertThreshold
import alerts.model.AlertUnit
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState
import androidx.compose.animation.core.InfiniteTransition
import app.bulletin.video.NotificationsPurchaseRequest
import app.ui.ContentSource
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.eldetra.component.map.data.network.model.parameters.LatLng
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.compose.ui.geometry.Offset
import history.HistoryStore
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.OverscrollListener
import app.map.MapConfiguration
import app.map.SaveUserContextJob
import app.map.settings.MapContextInfo
import measure.MeasuredLine
import androidx.navigation.NavController
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import com.google.firebase.datastorage.getOrDefault
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import alerts.ui.LocationSelectAction
import text.SessionDisposable
import androidx.compose.foundation.text.LegacyTextFieldState
import app.purchase2.BaseStateViewModel
import app.animation2.ImageSupport
import app.animation2.MapLambda
import com.eldetra.component.sections.ui.components.TouchSlop
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.runtime.collection.MutableVector
import app.ui.LibraryMembers
import java.util.concurrent.atomic.AtomicReference

/** Shared Function1 body; [selector] picks the behaviour, [arg0]..[arg3] hold the captured values. */
class DispatchLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {

    /**
     * mainAxisSize is not stored; orientation moves into arg3, and selector 4 picks the line-size
     * branch.
     */
    constructor(
        maxVelocity: ArrayList<Int>?,
        totalSpan: Ref.IntRef,
        velocities: List<*>,
        mainAxisSize: Int,
        orientation: OverscrollListener
    ) : this(maxVelocity, totalSpan, velocities, orientation, 4)

    /**
     * totalProgress goes into arg0, where the else branch reads the FloatRef; selector 11 matches
     * no case and falls through to else.
     */
    constructor(
        lastOffsetHolder: MutableState<*>,
        remainingGap: InfiniteTransition,
        totalProgress: Ref.FloatRef,
        animScope: CoroutineScope
    ) : this(totalProgress, lastOffsetHolder, remainingGap, animScope, 11)

    /**
     * Each branch reads its slots by fixed position, so the argument order at construction must
     * match the casts below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        return when (selector) {

            // Runs once per animation frame: copies the frame's scope into the Animatable's
            // internal state, clamps the value, and stops the run when clamping changed it.
            10 -> {
                val valueRef        = arg0 as Animatable<Any?, AnimationVector>
                val sourceState     = arg1 as AnimationState<Any?, AnimationVector>
                val triggerCallback = arg2 as ((Animatable<Any?, AnimationVector>) -> Unit)?
                val hasReachedEnd   = arg3 as Ref.BooleanRef
                val runInfo         = p as AnimationScope<Any?, AnimationVector>
                val internalState = valueRef.internalState
                runInfo.updateState(internalState)
                val velocityVec  = runInfo
                // clampToBounds is called reflectively on the current value; with bounds 0..100, a
                // value of 120 comes back as 100, which differs and takes the stop path, while 50
                // comes back unchanged.
                val newVelocity  = LibraryMembers.call(valueRef, Animatable::class.java, "clampToBounds", arrayOf<Class<*>>(Any::class.java), velocityVec.value)
                if (newVelocity != velocityVec.value) {
                    internalState.value = newVelocity
                    sourceState.value = newVelocity
                    // The callback runs before cancelAnimation, so it sees the clamped value
                    // already written into both states; hasReachedEnd is set only on this path.
                    triggerCallback?.invoke(valueRef)
                    runInfo.cancelAnimation()
                    hasReachedEnd.element = true
                } else {
                    triggerCallback?.invoke(valueRef)
                }
                Unit
            }

            9 -> {
                val routeEnabled        = arg0 as State<*>
                val currentSubscription = arg1 as MutableState<*>
                val launcher            = arg2 as ManagedActivityResultLauncher<Any?, *>
                val pendingAction       = arg3 as MutableState<Function0<*>?>
                val onAlertReady        = p as Function0<*>

                // When routeEnabled is true, the action runs at once; otherwise it proceeds only
                // for an AlertLoaded with a non-null spot, and in every other case the action is
                // dropped.
                if (routeEnabled.value as Boolean) {
                    onAlertReady.invoke()
                } else {
                    val currentAlert = currentSubscription.value
                    if (currentAlert is AlertLoaded) {
                        val spot = currentAlert.spot
                        if (spot != null) {
                            // The action is parked in pendingAction instead of being run, and the
                            // purchase request is launched; this branch does not invoke it on that
                            // path.
                            pendingAction.value = onAlertReady
                            // A numeric id such as "123" becomes 123, while a blank or non-numeric
                            // id becomes null and is sent as 0.
                            val spotId = spot.id.toLongOrNull()
                            launcher.launch(
                                NotificationsPurchaseRequest(spotId ?: 0L, spot.name, spot.subName)
                            )
                        }
                    }
                }
                Unit
            }

            2 -> {
                val activeParam = arg0 as MutableState<AlertParameter?>
                val units       = arg1 as MutableState<AlertUnit?>
                val thresholds  = arg2 as MutableState<AlertThreshold?>
                val pushEnabled = arg3 as MutableState<Boolean?>

                val alertParam           = p as AlertParameter
                // Choosing a parameter resets the dependent picks: its first unit, a first
                // threshold, and push turned off.
                activeParam.value = alertParam

                val firstUnit = alertParam.units
                units.value = firstUnit?.firstOrNull() as AlertUnit?

                val currentUnit = units.value
                val thresholdSrc = if (currentUnit != null) currentUnit.thresholds else alertParam.thresholds
                thresholds.value = thresholdSrc?.firstOrNull() as AlertThreshold?

                pushEnabled.value = false
                Unit
            }

            3 -> {
                val launchRequested  = arg0 as (LocationSelectAction) -> Unit
                val callKindRef      = arg1 as BaseStateViewModel
                val createIntentFn   = arg2 as AlertFilter
                val activityResultCb = arg3 as MutableState<Boolean>

                val intValue = p as Int
                // Packs the selected index with the view model, filter and flag state into one
                // LocationSelectAction for the callback; nothing is kept here.
                launchRequested.invoke(LocationSelectAction(callKindRef, createIntentFn, intValue, activityResultCb))
                Unit
            }

            1 -> {
                val thisRef       = arg0 as InteractiveMapActivity
                val config        = arg1 as MapConfiguration
                val positionState = arg2 as MutableState<LatLng?>
                val zoomState     = arg3 as MutableFloatState

                val cameraInfo = p as MapContextInfo
                val location    = cameraInfo.location
                val position    = location.latLng
                // Position and zoom states are updated on every callback, before and regardless of
                // the persistence check.
                positionState.value = position
                zoomState.floatValue = location.zoom
                // With fromBulletinLive set, the camera change is shown but not saved.
                if (!config.fromBulletinLive) {
                    val vm          = thisRef.getViewModel()
                    val isRadarMap  = config.isRadarMap
                    val zoom        = location.zoom
                    val mapTypeId   = (if (isRadarMap) 1001 else 4).toString()
                    // Missing overlay, provider or model ids become an empty list or empty
                    // strings, so the job receives non-null values.
                    val overlayIds  = cameraInfo.overlayIds ?: emptyList()
                    val providerId  = cameraInfo.providerId ?: ""
                    val modelId     = cameraInfo.modelId ?: ""
                    // The save job runs in viewModelScope, so it is cancelled if the view model is
                    // cleared first.
                    vm.viewModelScope.launch(
                        block = SaveUserContextJob(vm, isRadarMap, position, zoom, mapTypeId, overlayIds, providerId, modelId)
                    )
                }
                Unit
            }

            5 -> {
                val builder        = arg0 as TouchSlop
                val availableWidthProvider = arg1 as MapLambda
                val calculateWidth = arg2 as Ref.BooleanRef
                val minAllowedWidth    = arg3 as Ref.ObjectRef<Any?>

                val pe  = p as PointerEvent
                // Nothing is measured until builder.isPast accepts the event; the two writes after
                // this block still run for every event.
                val handled = builder.isPast(pe)
                val changes = pe.changes as List<*>
                if (handled) {
                    // calculateCentroidSize(true) uses current positions and false uses previous
                    // ones, so the ratio is the pinch scale: spreading from 100 to 150 px gives
                    // 1.5, and a single pointer, whose size is 0, gives 1.
                    val pcWidth   = pe.calculateCentroidSize(true)
                    val pcHeight      = pe.calculateCentroidSize(false)
                    val zoom     = if (pcWidth == 0f || pcHeight == 0f) 1f else pcWidth / pcHeight
                    val pan = pe.calculatePan()
                    val rotation = pan == Offset.Zero
                    // The gesture is reported only when zoom differs from 1 or the pan is
                    // non-zero.
                    if (zoom != 1f || !rotation) {
                        val centroid        = pe.calculateCentroid(false)
                        // The centroid passed on uses previous positions, and the time is the
                        // uptime of the first change; pending actions run only when the callback
                        // returns true.
                        val panZoomLock  = (changes[0] as PointerInputChange).uptimeMillis
                        if (availableWidthProvider.invoke(centroid, pan, zoom, panZoomLock) as Boolean) {
                            ImageSupport.runPendingActions(pe)
                        }
                    }
                    calculateWidth.element = false
                }
                // A multi-pointer event clears calculateWidth even when isPast rejected it, and
                // the first change is stored for the next event.
                if (changes.size > 1) calculateWidth.element = false
                minAllowedWidth.element = changes[0]
                Unit
            }

            4 -> {
                val maxVelocity    = arg0 as ArrayList<Int>?
                val totalSpan      = arg1 as Ref.IntRef
                val velocities     = arg2 as List<*>
                val orientation    = arg3 as OverscrollListener
                val animationScope = p as MeasuredLine
                val scope     = animationScope.sizes
                // A null sizes array gives zero iterations, so a total of 0 is still appended.
                val lane  = scope?.count() ?: 0
                var low10      = 0
                for (i in 0 until lane) {
                    // Packed size: low 32 bits for vertical, high 32 bits otherwise.
                    val span = if (orientation.orientation == Orientation.Vertical) {
                        (animationScope.sizes?.get(i) ?: 0L) and 0xffffffffL
                    } else {
                        (animationScope.sizes?.get(i) ?: 0L) shr 32
                    }
                    // Each span is truncated to Int and added; for a packed value (20 shl 32) or
                    // 50, a vertical line adds 50 and a horizontal one adds 20.
                    low10 += span.toInt()
                }
                maxVelocity?.add(low10)
                // totalSpan counts processed lines but stops at velocities.size; with three
                // entries, it goes 1, 2, 3 and stays at 3.
                if (totalSpan.element != velocities.size) totalSpan.element++
                Unit
            }

            6 -> {
                val toBool           = arg0 as LegacyTextFieldState
                val coordinates      = arg1 as TextInputService
                val record           = arg2 as TextFieldValue
                val entry            = arg3 as ImeOptions

                // A session starts only while the field has focus; the disposable is returned
                // either way.
                if (toBool.hasFocus) {
                    val processor     = toBool.processor
                    val onValueChange = toBool.onValueChange
                    val onImeAction   = toBool.onImeActionPerformed
                    val onLast = Ref.ObjectRef<TextInputSession?>()
                    // onLast starts empty and is handed to ContentSource first, then filled once
                    // the session exists, so that holder ends up pointing at the session created
                    // after startInput.
                    val detachedScope = ContentSource(processor, 20, onValueChange, onLast)
                    // The platform service is read by name from a non-public field of
                    // TextInputService.
                    val associatedProviderResolverRef = LibraryMembers.get(coordinates, TextInputService::class.java, "platformTextInputService") as PlatformTextInputService
                    associatedProviderResolverRef.startInput(record, entry, detachedScope, onImeAction)
                    val detachedState = TextInputSession(coordinates, associatedProviderResolverRef)
                    (LibraryMembers.get(coordinates, TextInputService::class.java, "_currentInputSession") as AtomicReference<TextInputSession>).set(detachedState)
                    onLast.element = detachedState
                    toBool.inputSession = detachedState
                }
                SessionDisposable()
            }

            0 -> {
                val totalScrolled    = arg0 as Ref.FloatRef
                val maxVelocity      = arg1 as MouseWheelScrollingLogic
                val velocities       = arg2 as NestedScrollScope
                val onScrolled     = arg3 as BranchLambda
                val animationScope = p as AnimationScope<*, *>

                // The step is the animated value minus what has already been scrolled, so the
                // value acts as a running total: 30 after 10 already scrolled gives a step of 20.
                val rawStep  = (animationScope.value as Number).toFloat() - totalScrolled.element
                val raw  = rawStep
                if (!PrecipitationRisk.isNearlyZero(raw)) {
                    // If scrollBy consumes less than the step, the leftover is not nearly zero, so
                    // the animation is cancelled and totalScrolled stays unchanged; consuming 15
                    // of 20 stops it, while consuming all 20 moves the total to 30.
                    if (!PrecipitationRisk.isNearlyZero(raw - maxVelocity.scrollBy(velocities, raw))) {
                        animationScope.cancelAnimation()
                        return Unit
                    }
                    totalScrolled.element += raw
                }
                // Even when the step was nearly zero, onScrolled still sees the current total and
                // can end the animation by returning true.
                if (onScrolled.invoke(totalScrolled.element) as Boolean) animationScope.cancelAnimation()
                Unit
            }

            7 -> {
                // Records value in the string-set preference under setKey, keeps a shared count
                // and the last recorded value, and returns null.
                val store    = arg0 as Any
                val value    = arg1 as String
                val keyName  = arg2 as String
                val setKey   = arg3 as Key<Set<String>>
                val prefs    = p as MutablePreferences
                val zero: Long = 0L
                // Repeating the last recorded value leaves the count alone; it only moves the
                // value into setKey's set when findKey reports it under a key whose name differs
                // from keyName.
                if ((prefs.getOrDefault(HistoryStore.lastKey, "") as String) == value) {
                    val currentKey = HistoryStore.findKey(store, prefs, value)
                    if (currentKey != null && currentKey.name != keyName) {
                        synchronized(store) {
                            HistoryStore.removeValue(store, prefs, value)
                            // A new HashSet is built from the stored set and written back, so the
                            // stored set object is not changed in place.
                            val set = HashSet(prefs.getOrDefault(setKey, HashSet<String>()) as Collection<String>)
                            set.add(value)
                            prefs.set(setKey, set)
                        }
                    }
                } else {
                    val countKey = HistoryStore.countKey
                    var count = prefs.getOrDefault(countKey, zero) as Long
                    // Eviction happens only when the next count would equal 30: a stored count of
                    // 29 removes one value and drops the count to 28, and the add below brings it
                    // back to 29.
                    if (count + 1L == 30L) {
                        // Limit reached: drop the lexicographically smallest stored value.
                        synchronized(store) {
                            val storedCount = prefs.getOrDefault(countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<String> = HashSet()
                            var oldest: String? = null
                            // Scans every string-set entry, not only setKey, for the smallest
                            // string by String comparison; among "b", "a" and "c" it picks "a",
                            // and an equal later item does not replace the first one found.
                            for (entry in prefs.asMap().entries) {
                                val entryValue = entry.value
                                if (entryValue is Set<*>) {
                                    val values = entryValue as Set<String>
                                    for (item in values) {
                                        if (oldest != null && oldest <= item) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as Key<*>).name
                                        oldest = item
                                        oldestSet = values
                                    }
                                }
                            }
                            // Only the set that held the smallest value is rewritten without it,
                            // and the count is lowered inside the same lock on store.
                            val remaining = HashSet<String?>(oldestSet)
                            remaining.remove(oldest)
                            prefs.set(stringSetPreferencesKey(oldestKeyName), remaining as Set<String>)
                            count = storedCount - 1L
                            prefs.set(HistoryStore.countKey, count)
                        }
                    }
                    val set = HashSet(prefs.getOrDefault(setKey, HashSet<String>()) as Collection<String>)
                    set.add(value)
                    prefs.set(setKey, set)
                    prefs.set(HistoryStore.countKey, count + 1L)
                    prefs.set(HistoryStore.lastKey, value)
                }
                null
            }

            8 -> {
                val navigated   = arg0 as Ref.BooleanRef
                val host        = arg1 as NavController
                val destination = arg2 as NavDestination
                val args        = arg3 as Bundle?
                val backStackEntry = p as NavBackStackEntry
                // The flag is set before the reflective call, so it stays true even if
                // addEntryToBackStack throws; the entry is added with an empty list as the last
                // argument.
                navigated.element = true
                LibraryMembers.call(host, NavController::class.java, "addEntryToBackStack", arrayOf(NavDestination::class.java, Bundle::class.java, NavBackStackEntry::class.java, List::class.java), destination, args, backStackEntry, emptyList<NavBackStackEntry>())
                Unit
            }

            else -> {
                // Per-frame step of an InfiniteTransition: p is the frame time in nanoseconds, and
                // library fields are read and written by name.
                val lastOffsetHolder = arg1 as MutableState<*>
                val remainingGap     = arg2 as InfiniteTransition
                val totalProgress    = arg0 as Ref.FloatRef
                val animScope        = arg3 as CoroutineScope

                val offsetNs = p as Long
                // When lastOffsetHolder holds a State, its numeric value replaces the frame time
                // as the clock; otherwise the frame time is used.
                val latestOffsetNs = (lastOffsetHolder.value as State<*>?)
                    ?.let { holder -> (holder.value as Number).toLong() } ?: offsetNs
                val lastDurationNs = LibraryMembers.get(remainingGap, InfiniteTransition::class.java, "startTimeNanos") as Long
                val durationScale      = LibraryMembers.get(remainingGap, InfiniteTransition::class.java, "_animations") as MutableVector<Any?>
                val currentDurationScale = totalProgress.element
                val newDurationScale   = animScope.coroutineContext.durationScale
                // The start time is reset, and every animation is flagged to restart, on the first
                // frame (start still Long.MIN_VALUE) or whenever the context's duration scale
                // differs from the recorded one.
                if (lastDurationNs == Long.MIN_VALUE || currentDurationScale != newDurationScale) {
                    LibraryMembers.set(remainingGap, InfiniteTransition::class.java, "startTimeNanos", offsetNs)
                    val tracks = durationScale.content
                    val count = durationScale.size
                    for (i in 0 until count) {
                        LibraryMembers.set(tracks[i], TransitionAnimationState::class.java, "startOnTheNextFrame", true)
                    }
                    totalProgress.element = animScope.coroutineContext.durationScale
                }
                val scale = totalProgress.element
                // A scale of 0 disables animation: each track jumps to its target value and is
                // flagged to restart.
                if (scale == 0f) {
                    val tracks = durationScale.content
                    val count = durationScale.size
                    for (i in 0 until count) {
                        val track = tracks[i] as TransitionAnimationState<Any?, *>
                        track.value = track.animation.targetValue
                        LibraryMembers.set(track, TransitionAnimationState::class.java, "startOnTheNextFrame", true)
                    }
                } else {
                    // startTimeNanos is read again because the block above may have just reset it;
                    // the result holds nanoseconds, so start 1,000,000, clock 3,000,000 and scale
                    // 0.5 give 4,000,000.
                    val actualDurationMs = ((latestOffsetNs - LibraryMembers.get(remainingGap, InfiniteTransition::class.java, "startTimeNanos") as Long) / scale).toLong()
                    val tracks = durationScale.content
                    val count = durationScale.size
                    var newDurationScale2   = true
                    for (i in 0 until count) {
                        val track = tracks[i] as TransitionAnimationState<Any?, *>
                        if (!track.isFinished) {
                            LibraryMembers.call(LibraryMembers.get(track, TransitionAnimationState::class.java, "this\$0"), InfiniteTransition::class.java, "setRefreshChildNeeded", arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), false)
                            // A track flagged to restart takes the current play time as its
                            // offset, so its own play time begins at 0 on this frame.
                            if (LibraryMembers.get(track, TransitionAnimationState::class.java, "startOnTheNextFrame") as Boolean) {
                                LibraryMembers.set(track, TransitionAnimationState::class.java, "startOnTheNextFrame", false)
                                LibraryMembers.set(track, TransitionAnimationState::class.java, "playTimeNanosOffset", actualDurationMs)
                            }
                            val playTimeNanos = actualDurationMs - LibraryMembers.get(track, TransitionAnimationState::class.java, "playTimeNanosOffset") as Long
                            track.value = track.animation.getValueFromNanos(playTimeNanos)
                            track.isFinished = track.animation.isFinishedFromNanos(playTimeNanos)
                        }
                        if (!track.isFinished) {
                            newDurationScale2 = false
                        }
                    }
                    // setRunning gets true while any track is unfinished and false once all are
                    // finished.
                    LibraryMembers.call(remainingGap, InfiniteTransition::class.java, "setRunning", arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), !newDurationScale2)
                }
                Unit
            }
        }
    }
}
