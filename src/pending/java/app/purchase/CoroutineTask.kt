package app.purchase

import actions.ActionRequest
import actions.FlagTask
import ads.InterstitialResult
import alerts.AlertToggle
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import callbacks.ContinuationCallback
import cleanup.CloseAction
import clock.MinuteTicker
import com.google.android.gms.common.internal.Preconditions
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.views.InterstitialAdView
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import app.ui.SwitchingFlow as MappedFlow
import flows.StateCollector
import history.HistoryItem
import history.HistoryRecorder
import io.fenteno.ext.Fenteno
import keys.KeyStoreImpl
import kotlin.coroutines.coroutineContext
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.BackgroundListener
import notifications.NotificationsViewModel
import org.json.JSONException
import org.json.JSONObject
import pager.PagerScroller
import app.search2.SearchViewModel
import settings.SettingsState
import tasks.SessionTask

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
     * Fixes the case to 4.
     */
    constructor(state: h1.p5_2, block: a0.h_2) : this(state, block, 4)

    /**
     * Fixes the case to 9.
     */
    constructor(function: suspend (h9.o_2) -> Any?, input: h9.o_2) : this(function, input, 9)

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
                val userId = MappedFlow(activity.userViewModel.userData, 21).first() as String?
                if (!userId.isNullOrEmpty()) {
                    Fenteno.userLogin(userId)
                    onResult(true)
                } else {
                    // No user yet: keep the callback until the login completes.
                    activity.actionsInterceptor = onResult
                    activity.userViewModel.loginEvents.post(LoginRequired)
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
                        (argument as MinuteTicker).currentTime.value = System.currentTimeMillis()
                    }
                }
                Unit
            }
            2 -> {
                val animatable = receiver as h1.n1_2
                val elevation = argument as h1.k1_2
                animatable.a = elevation.a
                animatable.b = elevation.b
                animatable.c = elevation.d
                animatable.d = elevation.c
                animatable.b()
                Unit
            }
            3 -> {
                (receiver as h1.n1_2).a(argument as e0.h_2)
                Unit
            }
            4 -> {
                val state = receiver as h1.p5_2
                (state.D as m1.j2_2).value = true
                val mutex = state.I
                // D is true while the scoped block runs. coroutineScope returns only after all its
                // children finish.
                coroutineScope(
                    a0.b2_2(a0.y1_2.UserInput, mutex, argument as a0.h_2, state.H, null)
                        as suspend CoroutineScope.() -> Any?
                )
                (state.D as m1.j2_2).value = false
                Unit
            }
            5 -> {
                val snackbarData = receiver as h1.t5_2? ?: return Unit
                // Choice 1 never dismisses, 2 waits 10 s and 3 waits 4 s.
                var timeout = when (h1.s5_2.`$EnumSwitchMapping$0`[0]) {
                    1 -> Long.MAX_VALUE
                    2 -> 10000L
                    3 -> 4000L
                    else -> throw NoWhenBranchMatchedException()
                }
                val accessibility = argument as c3.f_2?
                if (accessibility != null) {
                    // Lets the accessibility settings stretch a finite timeout.
                    val manager = (accessibility as c3.g_2).a
                    // Timeouts that don't fit in an Int, including the Long.MAX_VALUE "never"
                    // case, skip adjustment, and so does anything below API 29. Only a finite Int
                    // timeout is passed on to be adjusted.
                    timeout = if (timeout >= 2147483647L || Build.VERSION.SDK_INT < 29) {
                        timeout
                    } else {
                        val recommended = c3.i1_2.a(manager, timeout.toInt(), 3)
                        // An Int.MAX_VALUE answer is widened back to Long.MAX_VALUE so an
                        // indefinite timeout stays indefinite rather than becoming 2147483647 ms,
                        // about 24.8 days.
                        if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
                    }
                }
                delay(timeout)
                val continuation = snackbarData.b
                // The continuation may already be completed or cancelled by the time the delay
                // ends. Only an active one is resumed with Dismissed.
                if (continuation.isActive) {
                    continuation.resume(h1.d6_2.Dismissed)
                }
                Unit
            }
            6 -> {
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
            }
            7 -> (receiver as suspend (h9.a0_2) -> Any?)(argument as h9.a0_2)
            8 -> (receiver as suspend (Any?) -> Any?)((argument as Ref.ObjectRef<*>).element)
            9 -> (receiver as suspend (h9.o_2) -> Any?)(argument as h9.o_2)
            10 -> {
                (receiver as SearchViewModel).storage.save(argument as SearchResultImpl)
                Unit
            }
            11 -> {
                val scope = p1 as c0.d2_2
                val pagerState = argument as i0.x_2
                val action = c0.v2_2(1, scope, pagerState)
                val density = ((pagerState.f as m1.j2_2).value as i0.p_2).i
                k0.v0_2.a(action, 100, density)
                Unit
            }
            12 -> {
                val host = receiver as i3.c_2
                val animation = host.f
                animation.b(0.0f - animation.b)
                (host.c.b as m1.j2_2).value = false
                (argument as Runnable).run()
                Unit
            }
            13 -> {
                // A null enabled value means the flow is never collected.
                val enabled = (receiver as SettingsState).enabled
                // collectLatest cancels the previous handler whenever a new value arrives.
                if (enabled != null) {
                    (argument as MutableStateFlow<Any?>).collectLatest(
                        FlagTask(enabled, null, 2) as suspend (Any?) -> Unit
                    )
                }
                Unit
            }
            14 -> {
                val focusState = receiver as g2.y_2
                val tooltipState = argument as h1.g7_2
                if ((focusState as g2.a0_2).b()) {
                    (tooltipState as h1.j7_2).c(a0.y1_2.PreventUserInput)
                }
                // The focus check comes first. The tooltip is dismissed only when shown and focus
                // is gone.
                val tooltip = tooltipState as h1.j7_2
                if (tooltip.b() && !(focusState as g2.a0_2).b()) {
                    tooltip.a()
                }
                Unit
            }
            15 -> {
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
            }
            16 -> {
                hw.f_2.j(receiver as l0.g_2, argument as c0.i_2)
                Unit
            }
            17 -> {
                (receiver as Flow<Any?>).collect(m1.n2_2(argument as m1.g1_2, 1))
                Unit
            }
            18 -> {
                // Forwards every received offset to the pager; never completes on its own.
                val scroller = receiver as PagerScroller
                // Exits only through cancellation or an exception from receive, for example when
                // the channel is closed.
                while (true) {
                    val delta = (scroller.scrollDeltas.receive() as Number).toFloat()
                    c0.n3_2.j(argument as i0.x_2, delta)
                }
                Unit
            }
            19 -> {
                val tapHandler = o0.t_2(argument as z0.u0_2, 1)
                c0.m3_2.d(receiver as v2.x_2, null, null, tapHandler)
                Unit
            }
            20 -> {
                val tracker = receiver as p9.b_2
                val activity = argument as Activity
                val layoutFlow = callbackFlow(
                    a0.h_2(tracker.a, activity, null, 20) as suspend ProducerScope<Any?>.() -> Unit
                ).flowOn(Dispatchers.Main)
                com.soltebex.initialization.c_2(layoutFlow, tracker, 3)
                    .distinctUntilChanged()
                    .collect(StateCollector(tracker, 4))
                Unit
            }
            21 -> {
                val manager = receiver as AdvertisingManager
                val context = argument as Context
                val spaceId = AdvertisingSpaceId.METEOMARINE_INTERSTITIEL
                // Suspends until the callback resumes it. Without an initialized manager it
                // resumes at once with NOT_INITIALIZED and no view is created.
                suspendCancellableCoroutine<Any?> { continuation ->
                    if (!manager.isInitialized()) {
                        continuation.resume(InterstitialResult.NOT_INITIALIZED)
                    } else {
                        val view = InterstitialAdView()
                        view.init(manager)
                        view.launchInterstitial(context, spaceId, ContinuationCallback(continuation, 2))
                    }
                }
            }
            22 -> {
                (receiver as h1.w5_2).a(h1.u5(argument as String))
                Unit
            }
            23 -> {
                val repository = (receiver as NotificationsViewModel).repository
                val toggle = argument as AlertToggle
                repository.api.send(ActionRequest(toggle.alertId, null, toggle.enabled))
                Unit
            }
            24 -> {
                // Only if this coroutine is still running after one second is the not-met state
                // sent.
                delay(1000L)
                na.x_2.e().a(
                    ra.k_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (argument as ProducerScope<Any?>).trySend(ra.b_2(7))
                Unit
            }
            25 -> rb.q_2.a(receiver as rb.q_2, argument as gc.h_2)
            26 -> {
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
            }
            27 -> {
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
            }
            28 -> {
                val producer = p1 as ProducerScope<Any?>
                val controller = argument as sa.b_2
                val listener = sa.a_2(controller, producer)
                val tracker = controller.a
                // Adding the listener and starting the tracker for the first listener happen under
                // one lock, so two collectors can't both see size 1.
                synchronized(tracker.c) {
                    // add returns false for a listener already in the set, and then no state is
                    // sent.
                    if ((tracker.d as LinkedHashSet<Any?>).add(listener)) {
                        // The first listener starts tracking.
                        if ((tracker.d as LinkedHashSet<Any?>).size == 1) {
                            tracker.e = tracker.c()
                            na.x_2.e().a(
                                ta.e_2.a,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.e
                            )
                            tracker.e()
                        }
                        // Every newly added listener immediately receives the current state, not
                        // just the first one.
                        val state = if (controller.e(tracker.e)) ra.b_2(controller.d()) else ra.a_2.a
                        // trySend never suspends, which matters because this runs inside a
                        // synchronized block. The call fails quietly if the channel is already
                        // closed.
                        producer.channel.trySend(state)
                    }
                }
                // Keeps the producer open until the collector cancels, then runs the close action
                // with this controller and listener.
                producer.awaitClose(CloseAction(23, argument as sa.b_2, listener))
                Unit
            }
            else -> {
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
            }
        }
    }
}
