package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import androidx.lifecycle.viewModelScope
import app.lambdas.z2_2
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.eldetra.component.alerts.data.model.AlertSpot
import app.ui4.g7_2
import app.ui4.j7_2
import app.ui4.o5_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [kind] selects the body that runs,
 * and [first], [second] and [third] hold the values captured for it.
 */
@Suppress("UNCHECKED_CAST")
class StartupSuspendLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The completion argument is dropped in this and every other secondary constructor, and first
     * and second stay null here.
     */
    constructor(kind: Int, completion: Continuation<*>?, third: Any?) : this(kind, null, null, third)

    constructor(interactions: e0.i_2, owner: h1.n1_2, completion: Continuation<*>?) : this(16, interactions, null, owner)

    constructor(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, first, second, third)

    constructor(
        block: suspend (c0.a2_2, h2.b_2) -> Any?,
        scope: c0.a2_2,
        change: v2.u_2,
        completion: Continuation<*>?,
    ) : this(11, block, scope, change)

    /**
     * first stays null. The deferred and block are read in kind 18.
     */
    constructor(
        deferred: CompletableDeferred<*>,
        block: suspend (CoroutineScope) -> Any?,
        completion: Continuation<*>?,
    ) : this(18, null, deferred, block)

    /**
     * Every branch without its own return yields Unit.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                (first as e0.i_2).a(second as e0.j_2)
                (third as DisposableHandle?)?.dispose()
            }
            1 -> {
                (first as e0.i_2).a(second as e0.h_2)
                (third as DisposableHandle?)?.dispose()
            }
            2 -> (first as a9.a_2).a.J(second as Uri, third as InputEvent)
            3 -> return (first as app.spot.MapRouteViewModel).routeService.getRoute(second as LatLng, third as LatLng)
            4 -> {
                val collector = argument as FlowCollector<Any?>
                collector.emit(app.compose.ListLoading)
                val flow = ((third as app.compose.ListViewModel).dependencies.source as app.favorite.FlowSource).get()
                // Only the first mapped list is taken, so later emissions from the source do not
                // update the loaded state.
                val list = vl.MappedFlow(flow as h9.j_2, 0).first() as List<*>
                collector.emit(app.compose.ListLoaded(list))
            }
            5 -> {
                val running = (second as c0.p_2).d as m1.j2_2
                running.value = true
                try {
                    (third as suspend (c0.d2_2) -> Any?)(argument as c0.d2_2)
                } finally {
                    running.value = false
                }
            }
            6 -> {
                val owner = first as c0.p_2
                val mutex = owner.c
                val scope = owner.b
                // The kind-5 block is built with owner as second, so it toggles owner.d around the
                // call.
                val body = StartupSuspendLambda(owner, third, null, 5)
                coroutineScope(b2_2(second as y1_2, mutex, body, scope, null))
            }
            7 -> (second as c0.n0_2).invoke(b_2(7, argument as o5_2, third as c0.t0_2))
            8 -> {
                val draggable = second as c0.t0_2
                // The velocity sign is -1 when draggable.e0 is set and +1 otherwise. A Vertical
                // orientation uses d4.q_2.c, and any other orientation uses b.
                val velocity = d4.q_2.f((third as c0.y_2).a, if (draggable.e0) -1.0f else 1.0f)
                val value = if (draggable.a0_3 == c0.w1_2.Vertical) d4.q_2.c(velocity) else d4.q_2.b(velocity)
                draggable.d0.invoke(argument as CoroutineScope, value)
            }
            9 -> (second as c0.n0_2).invoke(b_2(8, argument as c0.x2, third as z2_2))
            10 -> {
                val state = second as z2_2
                state.k = argument as c0.d2_2
                (third as suspend (c0.x2) -> Any?)(state.l_2)
            }
            11 -> (first as suspend (c0.a2_2, h2.b_2) -> Any?)(second as c0.a2_2, h2.b_2((third as v2.u_2).c))
            12 -> (third as Channel<Unit>).consumeEach {
                // The flag is cleared for every received element before pending changes are
                // checked.
                c3.a2_2.b.set(false)
                // Only send apply notifications when the global snapshot has pending changes.
                val pending = synchronized(z1.l.c) {
                    val changes = z1.l.j.h
                    changes != null && changes.h()
                }
                if (pending) {
                    z1.l.a()
                }
            }
            13 -> {
                val database = third as f9.q_2
                val tables = setOf(*(second as Array<String>))
                // The table set is emitted before any observer is notified.
                database.h.emit(tables)
                val tracker = database.b
                val lock = tracker.e
                lock.lock()
                val observers = try {
                    // The observers are copied under the lock so their callbacks run after it is
                    // released.
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in observers as List<f9.w_2>) {
                    // Observers whose a is an f9.o_2 are skipped.
                    if (wrapper.a !is f9.o_2) {
                        val names = wrapper.c
                        // Names match case-insensitively. With one name, the observer's prebuilt
                        // set d is passed. With several, the observer's own spelling is collected.
                        // For example, tables {"Spot"} and names ["spot", "alert"] give {"spot"}.
                        // An empty result calls nothing.
                        val matched: Set<String> = when (names.size) {
                            0 -> emptySet()
                            1 -> if (tables.any { it.equals(names[0], ignoreCase = true) }) wrapper.d else emptySet()
                            else -> buildSet {
                                for (table in tables) {
                                    for (name in names) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            add(name)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (matched.isNotEmpty()) {
                            wrapper.a.a(matched)
                        }
                    }
                }
            }
            14 -> {
                val connection = argument as f9.q0_2
                // When connection.a() reports true, this returns without touching either lock.
                if (connection.a() as Boolean) {
                    return Unit
                }
                val tracker = third as f9.z0_2
                val observed = tracker.h
                val syncLock = observed.e
                syncLock.lock()
                val operations: Array<f9.t_2>? = try {
                    observed.f = true
                    val stateLock = observed.a
                    stateLock.lock()
                    try {
                        // Clearing d here makes later calls return no operations until d is set
                        // again.
                        if (observed.d) {
                            observed.d = false
                            var changed = false
                            // One operation per table. A table whose count is above zero but whose
                            // flag is false gets ADD, and the reverse gets REMOVE. For example,
                            // counts [2, 0] with flags [false, true] give [ADD, REMOVE], and the
                            // flags become [true, false].
                            val result = Array(observed.b.size) { i ->
                                val active = observed.b[i] > 0L
                                val flags = observed.c
                                if (active != flags[i]) {
                                    flags[i] = active
                                    changed = true
                                    if (active) f9.t_2.ADD else f9.t_2.REMOVE
                                } else {
                                    f9.t_2.NO_OP
                                }
                            }
                            // An all-NO_OP array becomes null, so nothing is applied when no flag
                            // changed.
                            if (changed) result else null
                        } else {
                            null
                        }
                    } finally {
                        stateLock.unlock()
                    }
                } catch (e: Throwable) {
                    syncLock.unlock()
                    throw e
                }
                try {
                    try {
                        if (operations != null && operations.isNotEmpty()) {
                            connection.c(f9.p0_2.IMMEDIATE, f9.y0_2(operations, tracker, connection, null))
                        }
                    } finally {
                        // f is reset even if applying the operations throws.
                        observed.f = false
                    }
                } finally {
                    syncLock.unlock()
                }
            }
            15 -> {
                val dataStore = (first as app.storage.PreferencesDataSource).dataStore
                val edit = alerts.ui.SuspendWork(second as c6.d_2, third as Long, null, 1)
                return dataStore.a(c6.b_2(edit, null, 1))
            }
            16 -> {
                val scope = argument as CoroutineScope
                val list = ArrayList<Any?>()
                (first as e0.i_2).a.collect(h1.j1_2(list, 0, scope, third as h1.n1_2))
            }
            17 -> {
                val ref = second as Ref.ObjectRef<Any?>
                ref.element = (third as h9.t_2).a()
            }
            18 -> {
                val scope = argument as CoroutineScope
                val deferred = second as CompletableDeferred<Any?>
                val block = third as suspend (CoroutineScope) -> Any?
                val result = runCatching { block(scope) }
                deferred.completeWith(result)
            }
            19 -> {
                val scope = argument as ProducerScope<Any?>
                val tracker = second as ha.b_2
                val listener = ha.h_2(scope, 0)
                (tracker.c as ia.a_2).b(third as Context, androidx.media3.exoplayer.dash.offline.a_2(0), listener)
                // awaitClose keeps the producer open until the channel is closed or cancelled, and
                // then runs the x_2 handler with this tracker and listener.
                scope.awaitClose(x_2(18, tracker, listener))
            }
            20 -> {
                val scope = argument as ProducerScope<Any?>
                val tracker = second as ha.b_2
                val listener = ha.h_2(scope, 1)
                (tracker.c as ia.a_2).b(third as Activity, androidx.media3.exoplayer.dash.offline.a_2(0), listener)
                // This works like the Context variant, but registers with the Activity and uses
                // handler 19.
                scope.awaitClose(x_2(19, tracker, listener))
            }
            21 -> return (first as pelnetro.MapRouteViewModel).routeService.getRouteWithOptions(
                second as LatLng,
                third as LatLng,
                pelnetro.RouteConstants.defaultOptions,
            )
            22 -> {
                val viewModel = first as app.purchase2.AlertViewModel
                val state = viewModel.state
                val location = second as alerts.model.AlertLocation
                // state is cleared first, so it reads null while the subscription check suspends.
                state.value = null
                val subscribed = viewModel.isSubscribed(location.spot.id, location.referenceId) as Boolean
                state.value = viewModel.buildState(subscribed) as alerts.model.AlertState
                val name = location.name
                val description = location.description
                // AlertSpot receives the reference id as a string.
                val reference = location.referenceId.toString()
                val id = location.spot.id
                val type = location.spot.type
                viewModel.alertSpot.value = AlertSpot(id, type, reference, name, description)
                viewModel.selectedLocation.value = third as alerts.model.AlertLocation
            }
            23 -> {
                (first as suspend (Any?) -> Any?)(second)
                (third as CoroutineScope).cancel(AnchoredDragFinishedSignal())
            }
            24 -> {
                val scope = argument as CoroutineScope
                val latest = Ref.ObjectRef<Any?>()
                val flow = androidx.compose.runtime.d_2.m(second as Function0<*>)
                flow.collect(h1.j1_2(latest, 1, scope, third as Function2<*, *, *>))
            }
            25 -> {
                val change = argument as j1.g0_2
                val block = second as suspend (j1.k_2, j1.g0_2) -> Any?
                val scope = (third as gc.e_2).n as j1.k_2
                block(scope, change)
            }
            26 -> {
                val pair = argument as Pair<*, *>
                val change = pair.first as j1.g0_2
                val value = pair.second
                val block = second as suspend (j1.k_2, j1.g0_2, Any?) -> Any?
                val scope = (third as gc.e_2).n as j1.k_2
                block(scope, change, value)
            }
            27 -> {
                val showing = second as MutableStateFlow<Boolean>
                val tooltip = third as g7_2
                try {
                    // showing is set to true before c() is called.
                    showing.tryEmit(true)
                    (tooltip as j7_2).c(y1_2.PreventUserInput)
                } finally {
                    // This runs even when c() throws or is cancelled. collectLatest then suspends
                    // for as long as showing is collected.
                    if ((tooltip as j7_2).b()) {
                        showing.collectLatest(cn.b_2(1, null, tooltip))
                    }
                }
            }
            28 -> {
                val activity = third as SplashScreenActivity
                val viewModel = second as app.splash.SplashScreenViewModel
                val userDataRepository = viewModel.userDataRepository
                viewModel.uiState.i(app.splash.SplashLoadingState)
                sh.AppLogger.getInstance().log("Start configuration")
                app.splash.SplashScreenViewModel.prepare(viewModel, activity)
                viewModel.usersReferenceRepository.getUsersReference()
                val userData = userDataRepository.dataStore.data.first() as UserData
                // A null id throws here. A blank id skips the refresh but still continues the
                // startup.
                val id = userData.id!!
                if (id.isNotBlank()) {
                    userDataRepository.refreshUser(id)
                }
                viewModel.startupLoader.load()
                // This suspends until the work on Dispatchers.IO finishes, before offers and
                // configuration are handled.
                withContext(Dispatchers.IO, app.splash.SplashIoWork(activity, null))
                viewModel.runOffer(app.purchase.OfferType.CURRENT_OFFER, app.splash.SplashOfferWork(viewModel, null, 0))
                val result = viewModel.configurationRepository.loadConfiguration() as app.coroutines.ConfigurationResult
                if (result !is app.coroutines.ConfigurationSuccess) {
                    // On any non-success result, the promo paywall and the version work are
                    // skipped.
                    viewModel.onConfigurationError(activity)
                } else {
                    if (result.showPromoPaywall) {
                        viewModel.runOffer(
                            app.purchase.OfferType.INTERSTITIAL_PROMO_PAYWALL,
                            app.splash.SplashOfferWork(viewModel, null, 1),
                        )
                    }
                    val version = result.configurationVersion
                    // The work is launched in viewModelScope and not awaited, so startupTask runs
                    // without waiting for it.
                    viewModel.viewModelScope.launch(block = alerts.ui.SuspendWork(version, viewModel, activity, null, 2))
                }
                (viewModel.startupTask as sl.DefaultStartupTask).execute()
                sh.AppLogger.getInstance().log("Start configuration finished")
            }
            else -> {
                val node = first as l0.g_2
                val scrollNode = node.F
                val request = l0.f_2(node, second as b3.i1_2, third as b3.g0_2)
                val bounds = request.invoke() as h2.c_2?
                if (bounds != null && !c0.l.Q0(scrollNode, bounds, 0L, 0L, 3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val entry = c0.g_2(request, continuation)
                        val queue = scrollNode.J
                        val requests = queue.a
                        // The bounds are read again inside the suspension. If they are now null,
                        // the call resumes without being queued.
                        val current = request.invoke() as h2.c_2?
                        if (current == null) {
                            continuation.resume(Unit)
                        } else {
                            // The invokeOnCancellation handler is registered with the queue and
                            // this entry before the entry is inserted.
                            continuation.invokeOnCancellation(b_2(6, queue, entry))
                            // Walk the queued requests from the newest; insert after the first one that
                            // contains the new bounds, otherwise at the front.
                            val range = com.bumptech.glide.e_2.Q(0, requests.c)
                            val lowest = range.a
                            var index = range.b
                            run insert@{
                                if (lowest <= index) {
                                    while (true) {
                                        val other = (requests.a[index] as c0.g_2).a.invoke() as h2.c_2?
                                        if (other != null) {
                                            val intersection = current.e(other)
                                            // The new bounds lie inside this queued request's
                                            // bounds, so the entry goes right after it.
                                            if (intersection == current) {
                                                requests.a(index + 1, entry)
                                                return@insert
                                            }
                                            if (intersection != other) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call",
                                                )
                                                var last = requests.c - 1
                                                if (last <= index) {
                                                    while (true) {
                                                        (requests.a[index] as c0.g_2).b.cancel(cause)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == lowest) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // The entry goes at the front when no queued request contains the
                                // new bounds or the queue is empty.
                                requests.a(0, entry)
                            }
                            // R0 is called only when scrollNode.M is false.
                            if (!scrollNode.M) {
                                scrollNode.R0(0L)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
