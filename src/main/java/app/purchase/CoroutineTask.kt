// Kind 20's FoldingFeatureObserver is an internal class of slidingpanelayout (as in app.ui.EventCollector).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.purchase

import ads.InterstitialResult
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import callbacks.ContinuationCallback
import app.feed.actions.StateViewModel
import app.coroutines.PaywallToggleTask
import settings.SettingsState
import android.view.ScrollCaptureCallback
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SliderState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.AccessibilityManager
import androidx.room.Transactor
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.work.impl.constraints.controllers.ConstraintController
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.views.InterstitialAdView
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import app.ui.SwitchingFlow
import app.ui.EventCollector
import io.fenteno.ext.Fenteno
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import pager.PagerScroller
import app.search2.SearchViewModel

/**
 * Runs one of several coroutine bodies selected by [caseId]. Cases 1, 6, 11, 28 and the
 * default one take their receiver from the invocation argument instead of [receiver].
 */
class CoroutineTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val caseId: Int
) : suspend (Any?) -> Any? {

    constructor(caseId: Int, argument: Any?) : this(null, argument, caseId)

    /**
     * Fixes the case to 0 (the paywall's login check, FentenoActionLambda).
     */
    constructor(activity: PurchaseActivity, onResult: (Boolean) -> Unit) : this(activity, onResult, 0)

    /**
     * Fixes the case to 4.
     */
    constructor(state: SliderState, block: suspend DragScope.() -> Unit) : this(state, block, 4)

    /**
     * Fixes the case to 9.
     */
    constructor(function: suspend (Transactor) -> Any?, input: Transactor) : this(function, input, 9)

    /**
     * Most cases return Unit. Cases 7, 8, 9, 21 and 25 return the result of the call they delegate
     * to.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val activity = receiver as PurchaseActivity
                val onResult = argument as (Boolean) -> Unit
                // Suspends until the mapped flow emits once. A null or empty id means no user is
                // logged in yet.
                val userId = SwitchingFlow(activity.userViewModel.userData, 21).first() as String?
                if (!userId.isNullOrEmpty()) {
                    Fenteno.userLogin(userId)
                    onResult(true)
                } else {
                    // No user yet: keep the callback until the login completes.
                    activity.actionsInterceptor = onResult
                    activity.userViewModel.state.postValue(LaunchRequest)
                }
                Unit
            }
            1 -> {
                // Refreshes the current time once a minute while the scope is active.
                val scope = p1 as CoroutineScope
                while (scope.isActive) {
                    delay(60.toDuration(DurationUnit.SECONDS))
                    // Checked again after the wait so no tick is written once the scope has
                    // stopped. The first update comes after 60 s, not at start.
                    if (scope.isActive) {
                        (argument as StateViewModel).counter.value = System.currentTimeMillis()
                    }
                }
                Unit
            }
            // No public member: material3 1.3.1's FloatingActionButtonElevationAnimatable (kinds 2 and 3: its
            // updateElevation then snapElevation, and animateElevation(Interaction)) is private in its file.
            2 -> Unit /* {
                val animatable = receiver as h1.n1_2
                val elevation = argument as h1.k1_2
                animatable.a = elevation.a
                animatable.b = elevation.b
                animatable.c = elevation.d
                animatable.d = elevation.c
                animatable.b()
                Unit
            } */
            3 -> Unit /* {
                (receiver as h1.n1_2).a(argument as e0.h_2)
                Unit
            } */
            4 -> {
                val state = receiver as SliderState
                // SliderState.drag: isDragging is true while the block runs under the state's mutex with
                // UserInput priority, and it returns only after all its children finish.
                state.drag(MutatePriority.UserInput, argument as suspend DragScope.() -> Unit)
                Unit
            }
            5 -> {
                val snackbarData = receiver as SnackbarData? ?: return Unit
                // Indefinite never dismisses, Long waits 10 s and Short waits 4 s.
                var timeout = when (snackbarData.visuals.duration) {
                    SnackbarDuration.Indefinite -> Long.MAX_VALUE
                    SnackbarDuration.Long -> 10000L
                    SnackbarDuration.Short -> 4000L
                }
                val accessibility = argument as AccessibilityManager?
                if (accessibility != null) {
                    // Lets the accessibility settings stretch a finite timeout (icons and text, with
                    // controls when there is an action). The Android manager leaves the Long.MAX_VALUE "never" case, any
                    // timeout that doesn't fit in an Int and anything below API 29 as they are, and
                    // an Int.MAX_VALUE answer stays indefinite rather than becoming about 24.8 days.
                    timeout = accessibility.calculateRecommendedTimeoutMillis(
                        timeout,
                        true,
                        true,
                        snackbarData.visuals.actionLabel != null
                    )
                }
                delay(timeout)
                // The snackbar may already be dismissed by the time the delay ends. Only an
                // active one is resumed with Dismissed.
                snackbarData.dismiss()
                Unit
            }
            // No public member: compose-ui's PopupLayout (its pollForLocationOnScreenChange loop) is internal
            // and its location array and updatePosition() are private.
            6 -> Unit /* {
                // Repositions the popup every frame whenever its anchor moved on screen.
                val scope = p1 as CoroutineScope
                while (scope.isActive) {
                    val onFrame = h4.b_2.c
                    if (coroutineContext[c3.f2_2.a] != null) {
                        throw ClassCastException()
                    }
                    m1.h_2.k(coroutineContext).a(onFrame)
                    val popup = argument as h4.z_2
                    val location = popup.S
                    // A detached popup is skipped, but the loop keeps waiting on frames until the
                    // scope ends.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    // The location array is overwritten in place by getLocationOnScreen, so the
                    // previous position must be read first. A change in either coordinate triggers
                    // l().
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.x.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.l()
                }
                Unit
            } */
            // Room's connection pools hand their block the connection as a Transactor.
            7 -> (receiver as suspend (Transactor) -> Any?)(argument as Transactor)
            8 -> (receiver as suspend (Any?) -> Any?)((argument as Ref.ObjectRef<*>).element)
            9 -> (receiver as suspend (Transactor) -> Any?)(argument as Transactor)
            10 -> {
                (receiver as SearchViewModel).storage.save(argument as SearchResultImpl)
                Unit
            }
            11 -> {
                // Scrolls the list back to its first item, teleporting when more than 100 items away,
                // with the list's own density.
                val pagerState = argument as LazyListState
                pagerState.animateScrollToItem(0)
                Unit
            }
            12 -> {
                // compose-ui's scroll capture end: scrolls back by the captured amount, ends the
                // session, then runs the given callback.
                val host = receiver as ScrollCaptureCallback
                host.onScrollCaptureEnd(argument as Runnable)
                Unit
            }
            13 -> {
                // A null enabled value means the flow is never collected.
                val enabled = (receiver as SettingsState).enabled
                // collectLatest cancels the previous handler whenever a new value arrives.
                if (enabled != null) {
                    (argument as MutableStateFlow<Any?>).collectLatest(
                        PaywallToggleTask(enabled, null, 2) as suspend (Any?) -> Unit
                    )
                }
                Unit
            }
            14 -> {
                val focusState = receiver as FocusState
                val tooltipState = argument as TooltipState
                if (focusState.isFocused) {
                    tooltipState.show(MutatePriority.PreventUserInput)
                }
                // The focus check comes first. The tooltip is dismissed only when shown and focus
                // is gone.
                val tooltip = tooltipState
                if (tooltip.isVisible && !focusState.isFocused) {
                    tooltip.dismiss()
                }
                Unit
            }
            // Waits: history.HistoryRecorder, HistoryItem and keys.KeyStoreImpl stand in no file, and no line shows
            // where the key store keeps its keys.
            15 -> Unit /* {
                val store = (receiver as HistoryRecorder).store
                val item = argument as HistoryItem
                // Null fields become empty strings so every field keeps its position. For example
                // ("a", "1", null, "r", "c", null) gives "a::1::::r::c::".
                val key = listOf(
                    item.type,
                    item.id,
                    item.name ?: "",
                    item.region ?: "",
                    item.country ?: "",
                    item.details ?: ""
                ).joinToString("::")
                (store as KeyStoreImpl).save(key)
                Unit
            } */
            // No public member: this is foundation's BringIntoViewResponderNode asking its parent to bring the
            // bounds into view; the node, findBringIntoViewParent and scrollIntoView are internal in 1.7.6.
            16 -> Unit /* {
                hw.f_2.j(receiver as l0.g_2, argument as c0.i_2)
                Unit
            } */
            17 -> {
                val producer = argument as ProduceStateScope<Any?>
                (receiver as Flow<Any?>).collect { producer.value = it }
                Unit
            }
            18 -> {
                // Forwards every received offset to the pager; never completes on its own.
                val scroller = receiver as PagerScroller
                // Exits only through cancellation or an exception from receive, for example when
                // the channel is closed.
                while (true) {
                    val delta = (scroller.scrollDeltas.receive() as Number).toFloat()
                    (argument as LazyListState).scrollBy(delta)
                }
                Unit
            }
            // No public member: this is compose-foundation's text field cursor handle tap
            // (detectTapGestures { manager.showSelectionToolbar() }), whose TextFieldSelectionManager.showSelectionToolbar is
            // internal.
            19 -> Unit /* {
                val tapHandler = o0.t_2(argument as z0.u0_2, 1)
                c0.m3_2.d(receiver as v2.x_2, null, null, tapHandler)
                Unit
            } */
            20 -> {
                val tracker = receiver as FoldingFeatureObserver
                val activity = argument as Activity
                // The window tracker's layout flow, sent on the main thread.
                val layoutFlow = WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)
                layoutFlow.mapNotNull { info -> info.displayFeatures.firstOrNull { it is FoldingFeature } as FoldingFeature? }
                    .distinctUntilChanged()
                    .collect(EventCollector(tracker, 4))
                Unit
            }
            21 -> {
                val manager = receiver as AdvertisingManager
                val context = argument as Context
                val spaceId = AdvertisingSpaceId.METEOMARINE_INTERSTITIEL
                // Suspends until the callback resumes it. Without an initialized manager it
                // resumes at once with NOT_INITIALIZED and no view is created.
                suspendCancellableCoroutine<Any?> { continuation ->
                    if (!manager.isInitialized) {
                        continuation.resume(InterstitialResult.NOT_INITIALIZED)
                    } else {
                        val view = InterstitialAdView()
                        view.init(manager)
                        view.launchInterstitial(context, spaceId, ContinuationCallback(continuation, 2))
                    }
                }
            }
            22 -> {
                (receiver as SnackbarHostState).showSnackbar(argument as String)
                Unit
            }
            // Waits: notifications.NotificationsViewModel, actions.ActionRequest and alerts.AlertToggle stand in no
            // file and no line shows the request's endpoint (the built alert edit, MarineApi's edit/{id}, takes a
            // device token this request lacks).
            23 -> Unit /* {
                val repository = (receiver as NotificationsViewModel).repository
                val toggle = argument as AlertToggle
                repository.api.send(ActionRequest(toggle.alertId, null, toggle.enabled))
                Unit
            } */
            // No such member: work-runtime 2.9.1 holds no NetworkRequestConstraintController.
            24 -> Unit /* {
                // Only if this coroutine is still running after one second is the not-met state
                // sent.
                delay(1000L)
                na.x_2.e().a(
                    ra.k_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (argument as ProducerScope<Any?>).trySend(ra.b_2(7))
                Unit
            } */
            25 -> (receiver as coil3.ImageLoader).execute(argument as coil3.request.ImageRequest)
            // No public member: firebase-sessions' FirebaseSessions, SessionGenerator, SessionsSettings and
            // RemoteSettings (kinds 26, 27 and the default) are internal.
            26 -> Unit /* {
                val sessionsListener = receiver as rj.o_2
                val sessionSettings = sessionsListener.b
                val subscribers = sj.c_2.a.b() as Map<*, *>
                // Stops when none of the registered subscribers answers true.
                if (subscribers.values.none { (it as wh.i_2).a.b() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                sessionSettings.b()
                // The first non-null of the two settings sources decides. With neither set,
                // sessions count as enabled.
                val enabled = sessionSettings.a.a() ?: sessionSettings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessionsListener.a
                    val listener = BackgroundListener(23)
                    app.a()
                    // checkNotNull throws on null, but the listener was just created and is never
                    // null here.
                    Preconditions.checkNotNull(listener)
                    app.j.add(listener)
                }
                Unit
            } */
            27 -> Unit /* {
                val sessionData = argument as rj.l0_2
                val generator = receiver as rj.g1_2
                try {
                    generator.e.a(rj.e1(generator, null, 1))
                } catch (e: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
                    // The fallback runs only when d accepts the current session data. Otherwise
                    // the failure is just logged.
                    if (generator.d(sessionData)) {
                        // Falls back to a locally generated session.
                        val session = generator.b.a(sessionData.a)
                        generator.h = rj.l0_2.a(sessionData, session, null, null, 4)
                        val lifecycle = generator.c as rj.v0_2
                        CoroutineScope(lifecycle.e).launch(
                            block = SessionTask(lifecycle, session, null) as suspend CoroutineScope.() -> Unit
                        )
                        // The locally created session is reported with the FALLBACK marker.
                        rj.g1_2.a(generator, session.a, rj.d1.FALLBACK)
                    }
                }
                Unit
            } */
            28 -> {
                val producer = p1 as ProducerScope<Any?>
                val controller = argument as ConstraintController<Any?>
                // ConstraintController.track(): its listener is added to the controller's tracker, and
                // adding it and starting the tracker for the first listener happen under one lock, so
                // two collectors can't both see size 1. A listener already in the set sends no state.
                // The first listener starts tracking (and logs "<tracker>: initial state = ...").
                // Every newly added listener immediately receives the current state, not just the
                // first one: ConstraintsNotMet(reason) when constrained, else ConstraintsMet.
                // trySend never suspends, which matters because this runs inside a synchronized
                // block. The call fails quietly if the channel is already closed.
                // Keeps the producer open until the collector cancels, then removes this
                // controller's listener from the tracker.
                controller.track().collect { state -> producer.channel.trySend(state) }
                Unit
            }
            else -> Unit /* {
                val settingsCache = argument as uj.c_2
                val json = p1 as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $json")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    // A JSONException keeps the values read before it and leaves the rest null.
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                            appQuality.get("sessions_enabled") as Boolean
                        } else {
                            null
                        }
                        samplingRate = if (appQuality.has("sampling_rate")) {
                            appQuality.get("sampling_rate") as Double
                        } else {
                            null
                        }
                        sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                            appQuality.get("session_timeout_seconds") as Int
                        } else {
                            null
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                val store = settingsCache.e
                // Without a fetched cache_duration, the default in uj.c_2.g is stored.
                val cacheSeconds = cacheDuration ?: uj.c_2.g
                val fetchTime = settingsCache.a.a().c
                // Stored even when nothing was parsed, with every missing field left null.
                store.c(uj.g_2(sessionsEnabled, samplingRate, sessionTimeoutSeconds, cacheSeconds, fetchTime))
                Unit
            } */
        }
    }
}
