@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package map.tasks

import ads.AdsLoader
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.layout.ConfigResult
import app.layout.MapContentTask
import app.layout.PresentationBase
import app.map.MapViewModel
import app.map.fallback.MapParameterState
import app.map.settings.OverlayConfiguration
import app.meteo.util.AppUtils
import app.spot.SpotMapViewModel
import app.tasks.FieldStateCollector
import app.tasks.RegionTask
import app.ui.EventCollector
import app.ui.SnapshotReader
import com.google.android.gms.maps.model.LatLng
import com.eldetra.component.map.data.network.model.legends.LegendsContent
import com.eldetra.component.map.data.network.model.parameters.ParametersContent
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import com.soltebex.listener.SolteBexSDKFactoryListener
import coroutine.MapDataClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import pelnetro.PelneTroViewModel
import video.VideoItem

// Suspend bodies of several coroutine tasks; [kind] selects which one runs.
internal class ContinuationHolder : SuspendLambda, Function2<Any?, Any?, Any?> {
    private var label = 0
    private val kind: Int
    /**
     * savedF and savedG are set by every constructor. savedC, savedD and savedE also hold values
     * across a suspension and are cleared once no longer needed.
     */
    private val savedF: Any?
    private val savedG: Any?
    private var savedE: Any? = null
    private var savedD: Any? = null
    private var savedC: Any? = null

    /**
     * Fixes kind 5. runCase5 reads the view model from savedF, the client from savedG and the
     * scope that create puts in savedE.
     */
    constructor(viewModel: MapViewModel, dataClient: MapDataClient, completion: Continuation<Any?>?) :
        super(2, completion) {
        kind = 5
        savedF = viewModel
        savedG = dataClient
    }

    /**
     * The last argument always lands in savedG, and slots fill downward from there as the argument
     * count grows.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        savedE = p0
        savedF = p1
        savedG = p2
    }

    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        savedD = p0
        savedE = p1
        savedF = p2
        savedG = p3
    }

    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        savedC = p0
        savedD = p1
        savedE = p2
        savedF = p3
        savedG = p4
    }

    /**
     * Fixes kind 2. The scope passed at start is put in savedC by create.
     */
    constructor(
        pointerScope: v2.x_2,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        pressScope: c0.a2_2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 2
        savedD = pointerScope
        savedE = onPress
        savedF = onTap
        savedG = pressScope
    }

    /**
     * Each start gets a fresh instance, so label begins at 0. Slots are copied over, and for kinds
     * 1, 2, 4, 5, 7, 10 and 13 the value passed in is stored in the slot that kind's body reads as
     * its scope or receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (kind) {
            0 -> ContinuationHolder(savedC, savedD, savedE, savedF, savedG, continuation, 0)
            1 -> {
                val holder = ContinuationHolder(savedE, savedF, savedG, continuation, 1)
                holder.savedD = value
                holder
            }

            2 -> {
                val holder = ContinuationHolder(
                    savedD as v2.x_2,
                    savedE as Function3<Any?, Any?, Any?, Any?>,
                    savedF as Function1<Any?, Any?>,
                    savedG as c0.a2_2,
                    continuation
                )
                holder.savedC = value
                holder
            }

            3 -> ContinuationHolder(savedC, savedD, savedE, savedF, savedG, continuation, 3)
            4 -> {
                val holder = ContinuationHolder(savedE, savedF, savedG, continuation, 4)
                holder.savedD = value
                holder
            }

            5 -> {
                val holder = ContinuationHolder(savedF as MapViewModel, savedG as MapDataClient, continuation)
                holder.savedE = value
                holder
            }

            6 -> ContinuationHolder(savedC, savedD, savedE, savedF, savedG, continuation, 6)
            7 -> {
                val holder = ContinuationHolder(savedE, savedF, savedG, continuation, 7)
                holder.savedD = value
                holder
            }

            8 -> ContinuationHolder(savedC, savedD, savedE, savedF, savedG, continuation, 8)
            9 -> ContinuationHolder(savedC, savedD, savedE, savedF, savedG, continuation, 9)
            10 -> {
                val holder = ContinuationHolder(savedD, savedE, savedF, savedG, continuation, 10)
                holder.savedC = value
                holder
            }

            11 -> ContinuationHolder(savedC, savedD, savedE, savedF, savedG, continuation, 11)
            12 -> ContinuationHolder(savedD, savedE, savedF, savedG, continuation, 12)
            13 -> {
                val holder = ContinuationHolder(savedD, savedE, savedF, savedG, continuation, 13)
                holder.savedC = value
                holder
            }

            else -> ContinuationHolder(savedE, savedF, savedG, continuation, 14)
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cont = create(p1, p2 as Continuation<*>) as ContinuationHolder
        // runCase13 only ever returns COROUTINE_SUSPENDED or throws, so the marker is returned
        // here without looking at its result.
        if (kind == 13) {
            cont.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return cont.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> return runCase0(result)
            1 -> return runCase1(result)
            10 -> return runCase10(result)
            11 -> return runCase11(result)
            12 -> return runCase12(result)
            13 -> return runCase13(result)
            2 -> return runCase2(result)
            3 -> return runCase3(result)
            4 -> return runCase4(result)
            5 -> return runCase5(result)
            6 -> return runCase6(result)
            7 -> return runCase7(result)
            8 -> return runCase8(result)
            9 -> return runCase9(result)
            else -> return runDefault(result)
        }
    }

    // Starts a suspending call with this lambda as its continuation; yields COROUTINE_SUSPENDED if it suspended.
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    private fun runCase0(result: Result<Any?>): Any? {
        if (this.label == 0) {
            result.getOrThrow()
            val request = savedC as mb.i_2
            val chain = com.soltebex.sdk.appsfire.c_2(
                request,
                (savedD as bb.i_2).h,
                0,
                request,
                savedE as nb.g_2,
                savedF as bb.d_2,
                savedG != null
            )
            this.label = 1
            return chain.d(request, this)
        }
        // Only label 1 is valid on resume, and any other value means the body was resumed without
        // being started.
        if (this.label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result.getOrThrow()
    }

    private fun runCase1(result: Result<Any?>): Any? {
        val spotMapViewModel = this.savedG as SpotMapViewModel
        val northEast = this.savedF as LatLng
        val southWest = this.savedE as LatLng
        val suspended = COROUTINE_SUSPENDED
        val repository: androidx.lifecycle.l0_2
        val tiles: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scope = this.savedD as CoroutineScope
                // Cover the visible bounds with a grid of boxes aligned on multiples of the gap.
                val boxGap = 6.0
                // Example with gap 6: latitudes 43.2 and 49.7 give rows at 42 and 48 (end 54), and
                // longitudes -1.5 and 8.3 give columns -6, 0 and 6 (end 12), so six boxes are
                // fetched.
                val minLat = min(southWest.latitude, northEast.latitude)
                var lat = floor(minLat / boxGap) * boxGap
                val endLatValue = ceil(max(southWest.latitude, northEast.latitude) / boxGap) * boxGap
                val startLngValue = floor(min(southWest.longitude, northEast.longitude) / boxGap) * boxGap
                val endLngValue = ceil(max(southWest.longitude, northEast.longitude) / boxGap) * boxGap
                val jobs = ArrayList<Deferred<Any?>>()
                // When both latitudes or both longitudes are the same multiple of the gap, the
                // range is empty, no box is started and awaitAll yields an empty list.
                while (lat < endLatValue) {
                    var lng = startLngValue
                    while (lng < endLngValue) {
                        val northWestBox = LatLng(lat + boxGap, lng)
                        val nextLng = lng + boxGap
                        val southEastBox = LatLng(lat, nextLng)
                        jobs.add(
                            scope.async(
                                block = RegionTask(
                                    spotMapViewModel,
                                    northWestBox,
                                    southEastBox,
                                    null,
                                    3
                                ) as suspend CoroutineScope.() -> Any?
                            )
                        )
                        lng = nextLng
                    }
                    lat += boxGap
                }
                repository = spotMapViewModel.repository
                // The scope is not needed after this point, and clearing it keeps the suspended
                // lambda from holding it.
                this.savedD = null
                this.savedC = repository
                this.label = 1
                // awaitAll keeps the order of jobs, so results run row by row from the south and
                // west to east within a row. If any box fails, awaitAll throws and nothing is
                // published.
                tiles = callSuspend { jobs.awaitAll() }
                if (tiles === suspended) {
                    return suspended
                }
            }

            1 -> {
                repository = this.savedC as androidx.lifecycle.q0_2
                tiles = result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Each box yields an iterable, and all of them are merged into one list for a single
        // update.
        repository.i((tiles as Iterable<Iterable<Any?>>).flatten())
        return Unit
    }

    private fun runCase2(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scope = this.savedC as CoroutineScope
                val pointerScope = this.savedD as v2.x_2
                val block = c0.f3_2(
                    scope,
                    this.savedE as Function3<Any?, Any?, Any?, Any?>,
                    this.savedF as Function1<Any?, Any?>,
                    this.savedG as c0.a2_2,
                    null
                )
                this.label = 1
                if (c0.n3_2.d(pointerScope, block, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    private fun runCase3(result: Result<Any?>): Any? {
        val scope = this.savedF as CoroutineScope
        val suspended = COROUTINE_SUSPENDED
        var failure: Throwable? = null
        when (this.label) {
            0 -> {
                result.getOrThrow()
                try {
                    val flow = (this.savedC as AdsLoader).fetch(this.savedD as Context, this.savedE as List<Any?>)
                    val collector = EventCollector(this.savedG as SolteBexSDKFactoryListener, 3)
                    this.label = 1
                    if (callSuspend { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                } catch (t: Throwable) {
                    failure = t
                }
            }

            1 -> {
                try {
                    result.getOrThrow()
                } catch (t: Throwable) {
                    failure = t
                }
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Runs after both success and a caught failure, like a finally block, and the failure is
        // rethrown only after the scope is cancelled.
        scope.cancel()
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    private fun runCase4(result: Result<Any?>): Any? {
        val pelneTroViewModel = this.savedG as PelneTroViewModel
        val northEast = this.savedF as LatLng
        val southWest = this.savedE as LatLng
        val suspended = COROUTINE_SUSPENDED
        val counter: androidx.lifecycle.l0_2
        val tiles: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scope = this.savedD as CoroutineScope
                // Cover the visible bounds with a grid of boxes aligned on multiples of the gap.
                val boxGap = 4.0
                // Same grid with a 4 degree gap: latitudes 10.5 and 13.0 give rows at 8 and 12
                // (end 16).
                val minLat = min(southWest.latitude, northEast.latitude)
                var lat = floor(minLat / boxGap) * boxGap
                val endLatValue = ceil(max(southWest.latitude, northEast.latitude) / boxGap) * boxGap
                val startLngValue = floor(min(southWest.longitude, northEast.longitude) / boxGap) * boxGap
                val endLngValue = ceil(max(southWest.longitude, northEast.longitude) / boxGap) * boxGap
                val jobs = ArrayList<Deferred<Any?>>()
                while (lat < endLatValue) {
                    var lng = startLngValue
                    while (lng < endLngValue) {
                        val northWestBox = LatLng(lat + boxGap, lng)
                        val nextLng = lng + boxGap
                        val southEastBox = LatLng(lat, nextLng)
                        val task = RegionTask(pelneTroViewModel, northWestBox, southEastBox, null, 21)
                        jobs.add(scope.async(block = task as suspend CoroutineScope.() -> Any?))
                        lng = nextLng
                    }
                    lat += boxGap
                }
                counter = pelneTroViewModel.counter
                this.savedD = null
                this.savedC = counter
                this.label = 1
                tiles = callSuspend { jobs.awaitAll() }
                if (tiles === suspended) {
                    return suspended
                }
            }

            1 -> {
                counter = this.savedC as androidx.lifecycle.q0_2
                tiles = result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        counter.i((tiles as Iterable<Iterable<Any?>>).flatten())
        return Unit
    }

    private fun runCase5(result: Result<Any?>): Any? {
        val dataClient = this.savedG as MapDataClient
        val overlay = (this.savedF as MapViewModel).lifecycle
        val suspended = COROUTINE_SUSPENDED
        val leg: LegendsContent?
        val paramsData: Any?
        if (this.label == 2) {
            leg = this.savedD as LegendsContent?
            paramsData = result.getOrThrow()
        } else {
            val parametersJob: Deferred<Any?>
            val legends: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val scop = this.savedE as CoroutineScope
                    // Loading is posted before either fetch starts and stays until one of the
                    // final states below replaces it.
                    overlay.i(PresentationBase.Loading)
                    // Legends and parameters are fetched concurrently in the given scope, and the
                    // legends are awaited first.
                    val legendsJob = scop.async(
                        block = MapContentTask(dataClient, null, 0) as suspend CoroutineScope.() -> Any?
                    )
                    parametersJob = scop.async(
                        block = MapContentTask(dataClient, null, 1) as suspend CoroutineScope.() -> Any?
                    )
                    this.savedE = null
                    this.savedC = parametersJob
                    this.label = 1
                    legends = callSuspend { legendsJob.await() }
                    if (legends === suspended) {
                        return suspended
                    }
                }

                1 -> {
                    parametersJob = this.savedC as Deferred<Any?>
                    legends = result.getOrThrow()
                }

                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            leg = legends as LegendsContent?
            this.savedE = null
            this.savedC = null
            // The legends are kept in savedD across the second await, because resuming at label 2
            // skips the block that produced them.
            this.savedD = leg
            this.label = 2
            paramsData = callSuspend { parametersJob.await() }
            if (paramsData === suspended) {
                return suspended
            }
        }
        val content = paramsData as ParametersContent?
        if (leg != null && content != null) {
            overlay.i(
                ConfigResult(
                    OverlayConfiguration(
                        content.overlays,
                        content.groups,
                        content.parameters,
                        content.models,
                        leg
                    )
                )
            )
        } else {
            // Either fetch yielding null posts Empty rather than a partial configuration.
            overlay.i(PresentationBase.Empty)
        }
        return Unit
    }

    private fun runCase6(result: Result<Any?>): Any? {
        val onChange = this.savedF as Function1<Any?, Any?>
        val providersMeta = this.savedE as z1.r_2<Any?, Any?>
        val models = this.savedD as z1.r_2<Int?, ProviderParam>
        val mapState = this.savedC as MapParameterState
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                AppUtils.buildLegendData(mapState, models, providersMeta, onChange)
                val onMapContextChanged = this.savedG as Function1<Any?, Any?>?
                val current = mapState.mapContextInfo()
                val providersByParameter = mapState.providersByParameter
                val parameters = mapState.parameters
                // Provider and model follow the first parameter only. With no parameters, the
                // parameter and provider ids become null and the model is looked up with a null
                // key.
                val next = current.copy(
                    parameterId = parameters.firstOrNull()?.id?.toString(),
                    overlayIds = mapState.overlays.map {
                        it.type.id.toString()
                    },
                    providerId = providersByParameter[parameters.firstOrNull()?.id]
                        ?.providerId?.toString(),
                    modelId = models[
                        providersByParameter[parameters.firstOrNull()?.id]
                            ?.providerId
                    ]?.modelId?.toString()
                )
                // This is computed from the state before the write below. An overlay-only change
                // updates the state but does not trigger the delayed second legend build.
                val changed =
                    current.parameterId != next.parameterId
                            || current.providerId != next.providerId
                            || current.modelId != next.modelId
                // The state is written and the callback notified only when something differs, so
                // an unchanged state does not call onMapContextChanged.
                if (next != mapState.mapContextInfo()) {
                    (mapState.state as m1.j2_2<Any?>).value = next
                    onMapContextChanged?.invoke(mapState.mapContextInfo())
                }
                if (changed) {
                    this.label = 1
                    // After a parameter, provider or model change the legend is built again 380 ms
                    // later. Both paths, no suspension here or resuming at label 1, end in the
                    // same rebuild.
                    if (callSuspend { delay(380L) } === suspended) {
                        return suspended
                    }
                    AppUtils.buildLegendData(mapState, models, providersMeta, onChange)
                }
            }

            1 -> {
                result.getOrThrow()
                AppUtils.buildLegendData(mapState, models, providersMeta, onChange)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    private fun runCase7(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val job: Job
        val handle: yf.a_2
        var failure: Throwable? = null
        when (this.label) {
            0 -> {
                result.getOrThrow()
                job = (this.savedD as CoroutineScope).coroutineContext.job
                val recomposer = this.savedE as m1.n1_2
                // The recomposer is claimed under its lock. A stored close cause is rethrown, a
                // state at or before ShuttingDown or an already set job is refused, and otherwise
                // this job becomes the running one.
                synchronized(recomposer.c) {
                    val closeCause = recomposer.e
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.u.value as m1.j1_2).compareTo(m1.j1_2.ShuttingDown) <= 0) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.d != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.d = job
                    recomposer.y()
                }
                val observer = c0.o2_2(this.savedE as m1.n1_2, 16)
                z1.l.e(z1.l.a)
                synchronized(z1.l.c) {
                    z1.l.h = (z1.l.h as Collection<Any?>) + observer
                }
                handle = yf.a_2(observer)
                val info = (this.savedE as m1.n1_2).y
                // Add this recomposer's info to the shared persistent set of running recomposers.
                while (true) {
                    // A new set is built from the current value and published with compareAndSet.
                    // On a lost race the loop rereads and retries.
                    val running = m1.n1_2.z
                    val value = running.value as p1.e_2
                    var next = value as s1.b_2
                    val empty = t1.b_2.a
                    val links = next.c
                    // If info is already present, next stays identical to value and no write is
                    // made.
                    if (!links.containsKey(info)) {
                        // An empty set gets info as both its a and b ends. Otherwise info is
                        // linked after the current b and becomes the new b.
                        if (next.isEmpty()) {
                            val updated = links.b(info, s1.a_2(empty, empty))
                            next = s1.b_2(info, info, updated)
                        } else {
                            val last = next.b
                            val lastLinks = links.get(last)!! as s1.a_2
                            val updated = links.b(last, s1.a_2(lastLinks.a, info)).b(info, s1.a_2(last, empty))
                            next = s1.b_2(next.a, info, updated)
                        }
                    }
                    if (value !== next && !running.compareAndSet(value, next)) {
                        continue
                    }
                    try {
                        val owner = this.savedE as m1.n1_2
                        // Pending work is taken under the lock and run after the lock is released.
                        val work = synchronized(owner.c) {
                            owner.D()
                        }
                        for (i in 0 until work.size) {
                            (work[i] as m1.v_2).t()
                        }
                        val scopeBlock = m1.k1_2(this.savedF as m1.m1_2, this.savedG as c3.c1, null, 0)
                        // Job and handle are kept across the suspension because the cleanup below
                        // needs them on resume.
                        this.savedD = job
                        this.savedC = handle
                        this.label = 1
                        val r = callSuspend {
                            coroutineScope(scopeBlock as suspend CoroutineScope.() -> Any?)
                        }
                        if (r === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                    break
                }
            }

            1 -> {
                handle = this.savedC as yf.a_2
                job = this.savedD as Job
                try {
                    result.getOrThrow()
                } catch (t: Throwable) {
                    failure = t
                }
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Runs whether the body completed or threw, like a finally block, and the failure is
        // rethrown only afterwards.
        handle.a()
        val owner = this.savedE as m1.n1_2
        synchronized(owner.c) {
            // The job is cleared only if it is still this one, so a different job set later stays
            // in place.
            if (owner.d === job) {
                owner.d = null
            }
            owner.y()
        }
        m1.e_2.b((this.savedE as m1.n1_2).y)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    private fun runCase8(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val receiver = this.savedC as o0.q0_2
        var failure: Throwable? = null
        when (this.label) {
            0 -> {
                result.getOrThrow()
                try {
                    val localState = this.savedD as m1.w0_2<Any?>
                    val flow = androidx.compose.runtime.d_2.m(SnapshotReader(localState, 20))
                    val collector = FieldStateCollector(
                        receiver,
                        this.savedE as r3.w_2,
                        this.savedF as z0.u0_2,
                        this.savedG as r3.j_2,
                        2
                    )
                    this.label = 1
                    if (callSuspend { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                } catch (t: Throwable) {
                    failure = t
                }
            }

            1 -> {
                try {
                    result.getOrThrow()
                } catch (t: Throwable) {
                    failure = t
                }
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Called on success and on failure, before the failure is rethrown.
        o0.n0_2.o(receiver)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    private fun runCase9(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val current = this.savedC as l0.c_2
                val state = this.savedD as r3.v_2
                val fieldState = (this.savedE as o0.q0_2).a
                val layout = (this.savedF as o0.i1_2).a
                val mapping = this.savedG as r3.o_2
                this.label = 1
                val offset = mapping.v(m3.l0_2.e(state.b))
                // An offset at or past the text end uses the previous character's area, e.g.
                // length 5 and offset 5 use index 4. An offset of 0 there means the text is empty.
                val area = if (offset < layout.a.a_4.b.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    // Empty text: a one pixel wide area spanning the default line height.
                    val size = o0.z0_2.b(fieldState.b, fieldState.g, fieldState.h)
                    // Only the low 32 bits of the packed size are used, as the height.
                    h2.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                if (current.a(area, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    private fun runCase10(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val progressState = this.savedF as m1.d2_2
        val isLoadingFlow = this.savedG as m1.w0_2<Any?>
        val groupsFlow = this.savedD as q8.i_2
        val nearestFlow: m1.s2_2<Any?> = this.savedE as m1.w0_2<Any?>
        var entry: p8.j_2?
        var cancelled = false
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val baseFlow = this.savedC as Flow<Any?>
                // With more than one entry, progress restarts at 0 and the last then the
                // second-to-last entries go to groupsFlow.g in that order. The last entry is kept
                // for the step after collection.
                if ((nearestFlow.value as List<*>).size > 1) {
                    progressState.i(0f)
                    entry = (nearestFlow.value as List<*>).last() as p8.j_2?
                    groupsFlow.g(entry!!)
                    groupsFlow.g(
                        (nearestFlow.value as List<*>).get(
                            (nearestFlow.value as List<*>).size - 2
                        ) as p8.j_2
                    )
                } else {
                    entry = null
                }
                try {
                    val shareFlow = h1.j1_2(nearestFlow, 2, isLoadingFlow, progressState)
                    // Kept in savedC so the label 1 path can restore it.
                    this.savedC = entry
                    this.label = 1
                    if (callSuspend { baseFlow.collect(shareFlow) } === suspended) {
                        return suspended
                    }
                } catch (cancellation: CancellationException) {
                    cancelled = true
                }
            }

            1 -> {
                entry = this.savedC as p8.j_2?
                try {
                    result.getOrThrow()
                } catch (cancellation: CancellationException) {
                    cancelled = true
                }
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // On the JVM, kotlinx's CancellationException is an alias of this class, so coroutine
        // cancellation is caught here, while other failures propagate past these steps. On
        // cancellation, loading is still cleared when there is more than one entry, but
        // groupsFlow.e is not called.
        if (!cancelled) {
            try {
                if ((nearestFlow.value as List<*>).size > 1) {
                    isLoadingFlow.value = false
                    groupsFlow.e(entry!!, false)
                }
            } catch (cancellation: CancellationException) {
                cancelled = true
            }
        }
        if (cancelled && (nearestFlow.value as List<*>).size > 1) {
            isLoadingFlow.value = false
        }
        return Unit
    }

    private fun runCase11(result: Result<Any?>): Any? {
        if (this.label == 0) {
            result.getOrThrow()
            val request = this.savedC as gc.h_2
            val worker = com.soltebex.sdk.appsfire.c_2(
                request,
                (this.savedD as rb.q_2).d.a,
                0,
                request,
                this.savedE as hc.i_2,
                this.savedF as rb.f_2,
                this.savedG != null
            )
            this.label = 1
            // The worker's result is returned directly. If it suspends, the value arrives later
            // through the label 1 branch.
            return worker.c(this)
        }
        if (this.label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result.getOrThrow()
    }

    private fun runCase12(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.savedF as m1.w0_2<Any?>
        val receiver: ExoPlayer
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val playerState = this.savedE as m1.w0_2<Any?>
                // There is nothing to watch without a player, and nothing to do once the flag is
                // already set.
                val player = playerState.value as ExoPlayer? ?: return Unit
                if (state.value as Boolean) {
                    return Unit
                }
                this.savedC = player
                this.label = 1
                if (callSuspend { delay(1000L) } === suspended) {
                    return suspended
                }
                receiver = player
            }

            1 -> {
                receiver = this.savedC as ExoPlayer
                result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Check the playback position once per second until the flag is set.
        while (true) {
            val progress = receiver.currentPosition
            val unsupportedLink = (this.savedD as VideoItem).unsupportedLink
            val done = state.value as Boolean
            val onComplete = this.savedG as Function0<Any?>
            // currentPosition is in milliseconds, so 15001 ms gives 15.001 and fires while 15000
            // does not. The flag is set before onComplete, so the check below ends the loop right
            // after. Unsupported links never fire here.
            if (!unsupportedLink && !done && progress / 1000.0 > 15.0) {
                state.value = true
                onComplete.invoke()
            }
            if (state.value as Boolean) return Unit
            // Each wait stores the player and label 1, so the resumed body re-enters this loop.
            this.savedC = receiver
            this.label = 1
            if (callSuspend { delay(1000L) } === suspended) {
                // break leads to returning COROUTINE_SUSPENDED. A delay that finished without
                // suspending simply loops again.
                break
            }
        }
        return suspended
    }

    private fun runCase13(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val selectionRef = this.savedF as x0.b_2
        val token = this.savedD as c3.v0_2
        // This body never completes normally. It either suspends or ends by throwing the captured
        // failure, and selectionRef.c is cleared first.
        val failure: Throwable = if (this.label == 0) {
            result.getOrThrow()
            val scope = this.savedC as CoroutineScope
            val view = token.a
            val selection = x0.k_2(view)
            val session = x0.s(token.a, x0.a_2(this.savedG as x0.m_2), selection)
            if (w0.d_2.a) {
                scope.launch(
                    block = v8.b_2(selectionRef, selection, null, 7) as suspend CoroutineScope.() -> Unit
                )
            }
            (this.savedE as Function1<Any?, Any?>?)?.invoke(session)
            // The session goes to the callback and into selectionRef before waiting, so it is
            // reachable while token.a runs.
            selectionRef.c = session
            try {
                this.label = 1
                // Whatever this call returns, the body reports suspension, and completion arrives
                // only by resuming with label 1.
                token.a(session, this)
                return suspended
            } catch (cause: Throwable) {
                cause
            }
        } else {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                result.getOrThrow()
                // A successful resume is not an expected outcome here, so it becomes a failure
                // that goes through the same cleanup.
                throw KotlinNothingValueException()
            } catch (cause: Throwable) {
                cause
            }
        }
        selectionRef.c = null
        throw failure
    }

    private fun runDefault(result: Result<Any?>): Any? {
        val initial = y.z0_2.J
        val payload = this.savedG as y.s1_2
        var sentinel = y.z0_2.I
        val target = this.savedF
        val current = this.savedE as y.z0_2
        val suspended = COROUTINE_SUSPENDED
        // Step at which to continue: 1 after taking the lock, 2 before the settle call,
        // 3 before checking the current state, 4 before the final update.
        var stage: Int
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val previous = (current.b as m1.j2_2<Any?>).value
                // Only a new target resets progress and records the previous value.
                if (target != previous) {
                    y.z0_2.y(current)
                    current.J(0f)
                    payload.r(target)
                    payload.p(0L)
                    current.u(previous)
                    (current.b as m1.j2_2<Any?>).value = target
                }
                val lock = current.o
                this.savedC = lock
                this.savedD = current
                this.label = 1
                if (callSuspend { lock.lock(null) } === suspended) {
                    return suspended
                }
                stage = 1
            }

            1 -> {
                result.getOrThrow()
                stage = 1
            }

            2 -> {
                result.getOrThrow()
                stage = 2
            }

            3 -> {
                result.getOrThrow()
                stage = 3
            }

            4 -> {
                result.getOrThrow()
                stage = 4
            }

            5 -> {
                result.getOrThrow()
                current.J(0f)
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (stage == 1) {
            val holder = this.savedD as y.z0_2
            val lock = this.savedC as Mutex
            // The lock is released even if reading holder.d throws.
            val settled = try {
                holder.d
            } finally {
                lock.unlock(null)
            }
            // If it has already settled on the target, the settle call is skipped.
            if (target == settled) {
                stage = 3
            } else {
                this.savedC = null
                this.savedD = null
                this.label = 2
                // A current.x of Long.MIN_VALUE selects the m1.h_2 path on the context instead of
                // current.D.
                val step = if (current.x == Long.MIN_VALUE) {
                    m1.h_2.k(context).a(current.F, this)
                } else {
                    current.D(this)
                }
                if (step === suspended) {
                    return suspended
                }
                stage = 2
            }
        }
        if (stage == 2) {
            this.label = 3
            if (y.z0_2.B(current, this) === suspended) {
                return suspended
            }
            stage = 3
        }
        if (stage == 3) {
            // When c already holds the target, nothing more is done and the final update is
            // skipped too.
            if ((current.c as m1.j2_2<Any?>).value == target) {
                return Unit
            }
            if (current.F() < 1.0f) {
                var spec = current.E
                if (spec == null || spec.b != null) {
                    val running = spec?.b
                    if (running != null) {
                        val startTime = spec!!.a
                        val startVelocity = spec.e
                        val fallback = spec.f ?: sentinel
                        sentinel = running.e(startTime, startVelocity, initial, fallback) as y.l
                    } else if (spec != null && spec.a != 0L) {
                        val duration = spec.g
                        // The duration is divided by 1E9. For 300_000_000, seconds is 0.3 and
                        // sentinel becomes y.l of about 3.33. Zero or negative seconds keep the
                        // earlier sentinel.
                        val seconds = (if (duration == Long.MIN_VALUE) current.f else duration).toFloat() / 1E9f
                        if (!(seconds <= 0.0f)) {
                            sentinel = y.l(1.0f / seconds)
                        }
                    }
                    if (spec == null) {
                        spec = y.s0_2()
                    }
                    val velocity = spec.e
                    spec.b = null
                    spec.c = false
                    spec.d = current.F()
                    velocity.e(current.F(), 0)
                    val duration = current.f
                    spec.g = duration
                    spec.a = 0L
                    spec.f = sentinel
                    // Only the part still to cover is timed. With F() at 0.25 and a duration of
                    // 300_000_000, the value passed is 225_000_000.
                    spec.h = pu.a_2.b0((1.0 - current.F()) * duration)
                    current.E = spec
                }
            }
            this.savedC = null
            this.savedD = null
            this.label = 4
            if (y.z0_2.z(current, this) === suspended) {
                return suspended
            }
        }
        // The target is recorded only after the wait above. Label 5 resumes straight into the
        // final J(0f).
        current.u(target)
        this.label = 5
        if (y.z0_2.A(current, this) === suspended) {
            return suspended
        }
        current.J(0f)
        return Unit
    }
}
