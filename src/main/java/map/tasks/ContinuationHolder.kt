/*
 * Runs the suspend bodies of many unrelated coroutine tasks, kinds 0 to 13 plus a default, from
 * one SuspendLambda subclass. The constructors store up to five captured values in the saved
 * fields together with a kind number. create copies those captures into a fresh instance bound to
 * a completion, putting the coroutine's receiver value into a kind-specific slot; invoke builds
 * that instance and starts it, and invokeSuspend dispatches to the runCase method for the kind.
 * Each runCase method is a small state machine over label: it sets the next label before a
 * suspending call and re-enters with that call's result on resume. Values needed after a
 * suspension are parked in the saved fields before the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package map.tasks

import ads.MediationAdaptersInitializer
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.layout.DrawCache
import app.layout.PresentationBase
import app.map.MapViewModel
import app.map.fallback.MapParameterState
import app.map.settings.OverlayConfiguration
import app.meteo.util.AppUtils
import app.spot.SpotMapViewModel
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
import app.video.model.VideoItem
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.MutableLiveData
import com.soltebex.models.BlueStackInitializationStatus
import com.zenvitix.marine.data.database.model.EntityType
import kotlinx.coroutines.flow.FlowCollector

// Suspend bodies of several coroutine tasks; [kind] selects which one runs.
internal class ContinuationHolder : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running state machine: 0 before the first step, then the step whose
     * result the next resume carries; a value a runCase method does not expect makes it throw
     * IllegalStateException.
     */
    private var label = 0
    /**
     * Selects the task in both create and invokeSuspend; it is fixed per instance and passed on to
     * every instance that create builds.
     */
    private val kind: Int
    /**
     * savedF and savedG are set by every constructor and never change. savedC, savedD and savedE
     * stay writable because create fills the receiver slot and the task bodies reuse them to park
     * values across a suspension, clearing them once they are no longer needed.
     */
    private val savedF: Any?
    private val savedG: Any?
    private var savedE: Any? = null
    private var savedD: Any? = null
    private var savedC: Any? = null

    /**
     * Kind 5 form: keeps the view model in savedF and the client in savedG; create later puts the
     * coroutine scope into savedE, where runCase5 reads it.
     */
    constructor(viewModel: MapViewModel, dataClient: MapDataClient, completion: Continuation<Any?>?) :
        super(2, completion) {
        kind = 5
        savedF = viewModel
        savedG = dataClient
    }

    /**
     * Three-capture form: p0 to p2 go to savedE, savedF and savedG, which leaves savedC and savedD
     * free. Kinds 1, 4, 7 and the default use it, and kinds 1, 4 and 7 receive their receiver in
     * savedD.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        savedE = p0
        savedF = p1
        savedG = p2
    }

    /**
     * Four-capture form filling savedD to savedG. Kinds 10 and 13 put the receiver value in
     * savedC, while kind 12 takes none.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        savedD = p0
        savedE = p1
        savedF = p2
        savedG = p3
    }

    /**
     * Five-capture form filling every slot from savedC to savedG. Kinds 0, 3, 6, 8, 9 and 11 use
     * it and ignore the value passed to create.
     */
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
     * Kind 2 form for tap detection: savedD to savedG hold the pointer scope, the press callback,
     * the tap callback and the press scope, and create adds the receiver scope in savedC.
     */
    constructor(
        pointerScope: PointerInputScope,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        pressScope: PressGestureScope,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 2
        savedD = pointerScope
        savedE = onPress
        savedF = onTap
        savedG = pressScope
    }

    /**
     * Builds a fresh instance for one run with the same kind and captures, bound to completion, so
     * the stored template is never run itself. For kinds 1, 2, 4, 5, 7, 10 and 13, value is also
     * stored in a slot. Example: for kind 5 the view model and client are copied and value goes to
     * savedE, where runCase5 expects its CoroutineScope.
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

            // Kind 2 goes through its own constructor so the kind stays 2; the casts restore the
            // typed parameters from the untyped slots.
            2 -> {
                val holder = ContinuationHolder(
                    savedD as PointerInputScope,
                    savedE as Function3<Any?, Any?, Any?, Any?>,
                    savedF as Function1<Any?, Any?>,
                    savedG as PressGestureScope,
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
        // The instance itself is the continuation handed back; it is later run through
        // invokeSuspend.
        return lambda as Continuation<Unit>
    }

    /**
     * Entry point when the lambda is called with receiver p1 and completion p2. It creates a fresh
     * instance and runs that instance's first step at once, returning either the task's result or
     * COROUTINE_SUSPENDED, which tells the caller to wait until the completion is resumed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cont = create(p1, p2 as Continuation<*>) as ContinuationHolder
        // For kind 13 the caller is always told the coroutine suspended. runCase13 returns
        // COROUTINE_SUSPENDED or throws, so a throw still leaves through this call.
        if (kind == 13) {
            cont.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return cont.invokeSuspend(Result.success(Unit))
    }

    /**
     * Called for the first step and again on every resume with the result of the last suspending
     * call; each kind maps to exactly one body, so the order of the branches does not matter.
     */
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

    /**
     * Coil image load: builds an interceptor chain over the loader's interceptors, starting at
     * index 0, with the request as both initial and current request, and proceeds through it. The
     * chain's last argument is true exactly when savedG is non-null.
     */
    private fun runCase0(result: Result<Any?>): Any? {
        if (this.label == 0) {
            result.getOrThrow()
            val request = savedC as coil.request.ImageRequest
            val chain = coil.intercept.RealInterceptorChain(
                request,
                (savedD as coil.RealImageLoader).components.interceptors,
                0,
                request,
                savedE as coil.size.Size,
                savedF as coil.EventListener,
                savedG != null
            )
            // label is set before the call, so a resume after a suspension enters the label 1
            // branch.
            this.label = 1
            // If proceed suspends, COROUTINE_SUSPENDED is returned and the chain's result arrives
            // on the next resume; otherwise the result is returned directly as the task's value.
            return callSuspend { chain.proceed(request) }
        }
        // Any label other than 0 or 1 means resume was called in a state this body never sets.
        if (this.label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // On resume, getOrThrow either rethrows a failure from the chain or yields the loaded
        // result unchanged.
        return result.getOrThrow()
    }

    /**
     * Loads spot markers for the visible map rectangle in parallel, one async request per 6-degree
     * box. It waits for all of them and posts the joined marker lists to the view model's state.
     * savedE and savedF are two opposite corners; their order does not matter because min and max
     * are taken on each axis.
     */
    private fun runCase1(result: Result<Any?>): Any? {
        val spotMapViewModel = this.savedG as SpotMapViewModel
        val northEast = this.savedF as LatLng
        val southWest = this.savedE as LatLng
        val suspended = COROUTINE_SUSPENDED
        val repository: MutableLiveData<Any?>
        val tiles: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scope = this.savedD as CoroutineScope
                // Cover the visible bounds with a grid of boxes aligned on multiples of the gap.
                val boxGap = 6.0
                val minLat = min(southWest.latitude, northEast.latitude)
                var lat = floor(minLat / boxGap) * boxGap
                // Example: latitudes 43.2 and 47.9 give a start of floor(7.2)*6 = 42 and an end of
                // ceil(7.98)*6 = 48, one row of boxes. If both corners share a latitude that is a
                // multiple of 6, start equals end, no request is made and awaitAll yields an empty
                // list.
                val endLatValue = ceil(max(southWest.latitude, northEast.latitude) / boxGap) * boxGap
                val startLngValue = floor(min(southWest.longitude, northEast.longitude) / boxGap) * boxGap
                val endLngValue = ceil(max(southWest.longitude, northEast.longitude) / boxGap) * boxGap
                val jobs = ArrayList<Deferred<Any?>>()
                // Rows run south to north and columns west to east, and the number of requests is
                // rows times columns. Example: longitudes -3.5 and 8.1 span -6 to 12, which gives
                // three columns.
                while (lat < endLatValue) {
                    var lng = startLngValue
                    while (lng < endLngValue) {
                        // Each box is passed as its north-west and south-east corners: lat + 6 on
                        // top, lat at the bottom, lng to the west and lng + 6 to the east.
                        val northWestBox = LatLng(lat + boxGap, lng)
                        val nextLng = lng + boxGap
                        val southEastBox = LatLng(lat, nextLng)
                        // Each request runs as a child of the receiver scope, so the requests
                        // overlap; each lambda captures the corners of its own pass.
                        jobs.add(
                            scope.async(
                                block = {
                                    spotMapViewModel.repository.getSpotMarkers(northWestBox, southEastBox)
                                }
                            )
                        )
                        lng = nextLng
                    }
                    lat += boxGap
                }
                // The state holder is parked in savedC before suspending because locals do not
                // survive a suspension; savedD is cleared since the scope is not read again.
                repository = spotMapViewModel.state as MutableLiveData<Any?>
                this.savedD = null
                this.savedC = repository
                this.label = 1
                // awaitAll fails as soon as any request fails, and that failure surfaces through
                // getOrThrow on resume.
                tiles = callSuspend { jobs.awaitAll() }
                if (tiles === suspended) {
                    return suspended
                }
            }

            1 -> {
                // On resume the state holder comes back from savedC, and the result is the list of
                // per-box results in job order.
                repository = this.savedC as MutableLiveData<Any?>
                tiles = result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // postValue can be called from any thread. flatten joins the boxes' lists in
        // row-then-column order and keeps every entry, so duplicates between boxes are not removed
        // here.
        repository.postValue((tiles as Iterable<Iterable<Any?>>).flatten())
        return Unit
    }

    /**
     * Runs the tap detector on the pointer scope with the stored press and tap callbacks; the task
     * stays suspended while the detector runs and completes with Unit when it returns.
     */
    private fun runCase2(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scope = this.savedC as CoroutineScope
                val pointerScope = this.savedD as PointerInputScope
                // The press scope and the per-gesture loop are the library's own: its public tap detector runs them.
                val onPress = this.savedE as suspend PressGestureScope.(Offset) -> Unit
                val onTap = this.savedF as (Offset) -> Unit
                this.label = 1
                if (callSuspend { pointerScope.detectTapGestures(onPress = onPress, onTap = onTap) } === suspended) {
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

    /**
     * Starts the mediation adapter initialisation flow with the context and adapter list, then
     * forwards each emitted status to the listener. Whether collection ends normally, fails, or
     * the start itself throws, the receiver scope in savedF is cancelled afterwards, and any
     * failure is rethrown only after that.
     */
    private fun runCase3(result: Result<Any?>): Any? {
        val scope = this.savedF as CoroutineScope
        val suspended = COROUTINE_SUSPENDED
        var failure: Throwable? = null
        when (this.label) {
            0 -> {
                result.getOrThrow()
                try {
                    val flow = (this.savedC as MediationAdaptersInitializer).fetch(this.savedD as Context, this.savedE as List<Any?>)
                    val listener = this.savedG as SolteBexSDKFactoryListener
                    // Each emitted item is cast to an initialization status; an item of another
                    // type fails the cast, which ends the collection with that error.
                    val collector = FlowCollector<Any?> { listener.onSolteBexSDKFactoryAdapterInitializationStatus(it as BlueStackInitializationStatus) }
                    this.label = 1
                    if (callSuspend { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                } catch (t: Throwable) {
                    // A throw from fetch or from the first collection step is kept rather than
                    // propagated, so the scope is still cancelled below.
                    failure = t
                }
            }

            1 -> {
                try {
                    result.getOrThrow()
                } catch (t: Throwable) {
                    // The same applies on resume: a failure delivered by the collection is held
                    // until after the cancel.
                    failure = t
                }
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Cancels the receiver scope on every path that reaches here, before any failure is
        // rethrown.
        scope.cancel()
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Uses the same box-grid loading as runCase1, but with 4-degree boxes, observation markers
     * limited to the two listed entity types, and results posted to the view model's mutableState.
     */
    private fun runCase4(result: Result<Any?>): Any? {
        val pelneTroViewModel = this.savedG as PelneTroViewModel
        val northEast = this.savedF as LatLng
        val southWest = this.savedE as LatLng
        val suspended = COROUTINE_SUSPENDED
        val counter: MutableLiveData<Any?>
        val tiles: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val scope = this.savedD as CoroutineScope
                // Cover the visible bounds with a grid of boxes aligned on multiples of the gap.
                val boxGap = 4.0
                val minLat = min(southWest.latitude, northEast.latitude)
                var lat = floor(minLat / boxGap) * boxGap
                // Example: latitudes -2.5 and 5.0 give a start of floor(-0.625)*4 = -4 and an end
                // of ceil(1.25)*4 = 8, so there are three rows, starting at -4, 0 and 4.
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
                        // Each box gets its own filter list with the two entity types, passed
                        // along with the box's north-west and south-east corners.
                        val task: suspend CoroutineScope.() -> Any? = {
                            pelneTroViewModel.mapRepository.getObservationMarkers(northWestBox, southEastBox, listOf(EntityType.SEMAPHORE, EntityType.BUOY))
                        }
                        jobs.add(scope.async(block = task))
                        lng = nextLng
                    }
                    lat += boxGap
                }
                // Parked in savedC before suspending, as in runCase1, because the resume reads it
                // from there.
                counter = pelneTroViewModel.mutableState
                this.savedD = null
                this.savedC = counter
                this.label = 1
                tiles = callSuspend { jobs.awaitAll() }
                if (tiles === suspended) {
                    return suspended
                }
            }

            1 -> {
                counter = this.savedC as MutableLiveData<Any?>
                tiles = result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Posted from whichever thread resumes this coroutine; the per-box lists are joined in the
        // order the jobs were created.
        counter.postValue((tiles as Iterable<Iterable<Any?>>).flatten())
        return Unit
    }

    /**
     * Loads legends and parameters concurrently and publishes an overlay configuration. Loading is
     * posted first and both requests start as children of the receiver scope; legends are awaited
     * at label 1 and parameters at label 2. DrawCache is posted only when both results are
     * non-null, and Empty is posted otherwise.
     */
    private fun runCase5(result: Result<Any?>): Any? {
        val dataClient = this.savedG as MapDataClient
        val overlay = (this.savedF as MapViewModel).mutableState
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
                    // Loading is posted before either request starts; the later DrawCache or Empty
                    // post follows it.
                    overlay.postValue(PresentationBase.Loading)
                    val legendsJob = scop.async(
                        block = { dataClient.fetchLegends() }
                    )
                    // Both jobs start before either is awaited, so the two requests overlap; a
                    // failure in either is rethrown by its await.
                    parametersJob = scop.async(
                        block = { dataClient.fetchParameters() }
                    )
                    // The scope slot is cleared and the parameters job is parked in savedC, since
                    // only the job is needed after the legends await.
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
            // Legends may be null; in that case parameters are still awaited and Empty is then
            // posted.
            leg = legends as LegendsContent?
            this.savedE = null
            this.savedC = null
            // savedD carries the legends across the second suspension, and savedC is released.
            this.savedD = leg
            this.label = 2
            paramsData = callSuspend { parametersJob.await() }
            if (paramsData === suspended) {
                return suspended
            }
        }
        // Example: legends present and parameters null posts Empty; with both present, a DrawCache
        // is posted wrapping the parameters' overlays, groups, parameters and models together with
        // the legends.
        val content = paramsData as ParametersContent?
        if (leg != null && content != null) {
            overlay.postValue(
                DrawCache(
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
            overlay.postValue(PresentationBase.Empty)
        }
        return Unit
    }

    /**
     * Rebuilds legend data for the map state, then derives a new map context from the first
     * parameter, that parameter's provider, the provider's model and all overlay ids. If the
     * context differs, it is stored and the callback receives it. If the parameter, provider or
     * model changed, legend data is rebuilt again after 380 ms.
     */
    private fun runCase6(result: Result<Any?>): Any? {
        val onChange = this.savedF as Function1<Any?, Any?>
        val providersMeta = this.savedE as SnapshotStateMap<Any?, Any?>
        val models = this.savedD as SnapshotStateMap<Int?, ProviderParam>
        val mapState = this.savedC as MapParameterState
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                AppUtils.buildLegendData(mapState, models, providersMeta, onChange)
                val onMapContextChanged = this.savedG as Function1<Any?, Any?>?
                val current = mapState.getMapContextInfo()
                val providersByParameter = mapState.providersByParameter
                val parameters = mapState.parameters
                // Example: with parameters [7, 9] and providersByParameter[7] giving provider 3,
                // the context gets parameterId "7", providerId "3" and the modelId of models[3];
                // with no parameters the parameter id is null.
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
                // Only the parameter, provider and model count as a change that triggers the
                // delayed rebuild; a change limited to overlays updates the context without it.
                val changed =
                    current.parameterId != next.parameterId
                            || current.providerId != next.providerId
                            || current.modelId != next.modelId
                // The new context is compared with a fresh read of the stored one, and the
                // callback receives the value read back after the store.
                if (next != mapState.getMapContextInfo()) {
                    mapState.mapContextState.value = next
                    onMapContextChanged?.invoke(mapState.getMapContextInfo())
                }
                if (changed) {
                    this.label = 1
                    // If the delay completes without suspending, the rebuild runs inline;
                    // otherwise it runs on resume at label 1. Cancellation during the delay ends
                    // the task through getOrThrow, skipping the second rebuild.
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

    /**
     * Runs the recomposer's recompose-and-apply loop from savedE until that call returns, then
     * completes with Unit.
     */
    private fun runCase7(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val recomposer = this.savedE as androidx.compose.runtime.Recomposer
                // The recomposer is claimed under its lock, registered among the running recomposers, runs its
                // recompose-and-apply loop and is released afterwards: its state is private to the library, whose
                // public entry point does all of this.
                this.label = 1
                if (callSuspend { recomposer.runRecomposeAndApplyChanges() } === suspended) {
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

    /**
     * Keeps a legacy text field's input session in step with whether the field may be written. It
     * collects a snapshot flow of the state in savedD and restarts input whenever the value is
     * true while the field has focus. When collection ends for any reason, the current session, if
     * any, is blurred and cleared before a failure is rethrown.
     */
    private fun runCase8(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val receiver = this.savedC as androidx.compose.foundation.text.LegacyTextFieldState
        var failure: Throwable? = null
        when (this.label) {
            0 -> {
                result.getOrThrow()
                try {
                    val localState = this.savedD as State<Any?>
                    // snapshotFlow emits the state's current value on collection and again
                    // whenever a snapshot change alters it; equal consecutive values are not
                    // emitted twice.
                    val flow = androidx.compose.runtime.snapshotFlow { localState.value }
                    val textInputService = this.savedE as androidx.compose.ui.text.input.TextInputService
                    val manager = this.savedF as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                    val imeOptions = this.savedG as androidx.compose.ui.text.input.ImeOptions
                    // A field that becomes writeable while focused gets an input session again.
                    val collector = FlowCollector<Any?> { writeable ->
                        if (writeable as Boolean && receiver.hasFocus) {
                            // The new session replaces the field's current one and starts from the
                            // selection manager's current value.
                            receiver.inputSession = androidx.compose.foundation.text.TextFieldDelegate.restartInput(
                                textInputService, manager.value, receiver.processor, imeOptions,
                                receiver.onValueChange, receiver.onImeActionPerformed
                            )
                        }
                    }
                    this.label = 1
                    if (callSuspend { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                } catch (t: Throwable) {
                    // Failures, including cancellation, are held so that the session cleanup below
                    // runs first.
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
        // Cleanup runs after both a normal end and a failure: the session is blurred with the
        // field's processor and change callback, then dropped.
        receiver.inputSession?.let {
            androidx.compose.foundation.text.TextFieldDelegate.onBlur(it, receiver.processor, receiver.onValueChange)
        }
        receiver.inputSession = null
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Asks the bring-into-view requester to show the area at the selection's end: the selection's
     * larger offset is mapped into the transformed text, and its bounding box in the current
     * layout is used.
     */
    private fun runCase9(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val current = this.savedC as androidx.compose.foundation.relocation.BringIntoViewRequester
                val state = this.savedD as androidx.compose.ui.text.input.TextFieldValue
                val fieldState = (this.savedE as androidx.compose.foundation.text.LegacyTextFieldState).textDelegate
                val layout = (this.savedF as androidx.compose.foundation.text.TextLayoutResultProxy).value
                val mapping = this.savedG as androidx.compose.ui.text.input.OffsetMapping
                this.label = 1
                // selection.max is the later of start and end, so a backwards selection still
                // targets its far end.
                val offset = mapping.originalToTransformed(state.selection.max)
                // Example: for text of length 5, offset 2 uses the box of character 2 and offset 5
                // uses the box of character 4; only offset 0 in empty text falls back to the
                // default-size area.
                val area = if (offset < layout.layoutInput.text.length) {
                    layout.getBoundingBox(offset)
                } else if (offset != 0) {
                    layout.getBoundingBox(offset - 1)
                } else {
                    // Empty text: a one pixel wide area spanning the default line height.
                    val size = androidx.compose.foundation.text.computeSizeForDefaultText(fieldState.style, fieldState.density, fieldState.fontFamilyResolver)
                    androidx.compose.ui.geometry.Rect(0.0f, 0.0f, 1.0f, size.height.toFloat())
                }
                if (callSuspend { current.bringIntoView(area) } === suspended) {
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

    /**
     * Drives a back gesture for the navigator. With more than one back-stack entry, the top entry
     * and the one below it are prepared for transition and progress is reset to 0; each back event
     * then updates the progress and sets the flag. When the event flow completes normally, the
     * captured top entry is popped; when it was cancelled, only the flag is cleared.
     */
    private fun runCase10(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val progressState = this.savedF as androidx.compose.runtime.MutableFloatState
        val isLoadingFlow = this.savedG as MutableState<Any?>
        val groupsFlow = this.savedD as androidx.navigation.compose.ComposeNavigator
        val nearestFlow: State<Any?> = this.savedE as State<Any?>
        var entry: androidx.navigation.NavBackStackEntry?
        var cancelled = false
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val baseFlow = this.savedC as Flow<Any?>
                // With fewer than two entries the entry stays null and nothing is prepared, but
                // the events still update the progress and the flag.
                if ((nearestFlow.value as List<*>).size > 1) {
                    progressState.floatValue = 0f
                    entry = (nearestFlow.value as List<*>).last() as androidx.navigation.NavBackStackEntry?
                    groupsFlow.prepareForTransition(entry!!)
                    groupsFlow.prepareForTransition(
                        (nearestFlow.value as List<*>).get(
                            (nearestFlow.value as List<*>).size - 2
                        ) as androidx.navigation.NavBackStackEntry
                    )
                } else {
                    entry = null
                }
                try {
                    // Each back event marks the back gesture as running and gives its progress.
                    val shareFlow = FlowCollector<Any?> {
                        isLoadingFlow.value = true
                        progressState.floatValue = (it as androidx.activity.BackEventCompat).progress
                    }
                    // The top entry is parked in savedC for the resume, replacing the event flow
                    // that slot held.
                    this.savedC = entry
                    this.label = 1
                    if (callSuspend { baseFlow.collect(shareFlow) } === suspended) {
                        return suspended
                    }
                } catch (cancellation: CancellationException) {
                    // Only CancellationException is caught here; other failures from the flow
                    // leave the task unchanged and skip the steps below.
                    cancelled = true
                }
            }

            1 -> {
                entry = this.savedC as androidx.navigation.NavBackStackEntry?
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
        if (!cancelled) {
            try {
                // The stack size is read again at completion, since it may have changed while
                // events were collected; the entry popped is still the one captured at the start.
                if ((nearestFlow.value as List<*>).size > 1) {
                    isLoadingFlow.value = false
                    groupsFlow.popBackStack(entry!!, false)
                }
            } catch (cancellation: CancellationException) {
                cancelled = true
            }
        }
        // After a cancelled gesture, the flag is cleared only when the stack still holds more than
        // one entry.
        if (cancelled && (nearestFlow.value as List<*>).size > 1) {
            isLoadingFlow.value = false
        }
        return Unit
    }

    /**
     * Runs the same interceptor chain as runCase0, but with the Coil 3 types; proceed is called
     * without a request because the chain was built with it as the current request.
     */
    private fun runCase11(result: Result<Any?>): Any? {
        if (this.label == 0) {
            result.getOrThrow()
            val request = this.savedC as coil3.request.ImageRequest
            val worker = coil3.intercept.RealInterceptorChain(
                request,
                (this.savedD as coil3.RealImageLoader).components.interceptors,
                0,
                request,
                this.savedE as coil3.size.Size,
                this.savedF as coil3.EventListener,
                this.savedG != null
            )
            this.label = 1
            return callSuspend { worker.proceed() }
        }
        if (this.label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result.getOrThrow()
    }

    /**
     * Watches an ExoPlayer's position once a second and fires the completion callback once
     * playback passes 15 seconds, unless the video item is flagged unsupported or the flag is
     * already set. With no player, or the flag already set, it returns at once without waiting.
     */
    private fun runCase12(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.savedF as MutableState<Any?>
        val receiver: ExoPlayer
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val playerState = this.savedE as MutableState<Any?>
                // A null player ends the task immediately, and nothing is retried.
                val player = playerState.value as ExoPlayer? ?: return Unit
                if (state.value as Boolean) {
                    return Unit
                }
                // The player is parked in savedC because each later delay resumes at label 1,
                // which reads it from there.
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
            // currentPosition is in milliseconds, so dividing by 1000.0 gives seconds: 15001 ms
            // gives 15.001 and fires, while exactly 15000 ms does not.
            if (!unsupportedLink && !done && progress / 1000.0 > 15.0) {
                // The flag is set before the callback, so the check that follows sees the work as
                // done and returns.
                state.value = true
                onComplete.invoke()
            }
            // Returns as soon as the flag is set, whether by the line above or by another holder
            // of the state.
            if (state.value as Boolean) return Unit
            this.savedC = receiver
            this.label = 1
            // When the delay suspends, the loop breaks and COROUTINE_SUSPENDED is returned; the
            // next resume enters at label 1 with the player from savedC and runs the loop again.
            if (callSuspend { delay(1000L) } === suspended) {
                break
            }
        }
        return suspended
    }

    /**
     * Starts a platform text input session for a legacy text input node. It builds an input method
     * manager for the session's view and a request that maps the node's coordinates to the screen,
     * may launch stylus handwriting, hands the request to the callback in savedE, then runs
     * startInputMethod with it. It never completes normally: it returns COROUTINE_SUSPENDED or
     * throws.
     */
    private fun runCase13(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val selectionRef = this.savedF as androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
        val token = this.savedD as androidx.compose.ui.platform.PlatformTextInputSession
        val failure: Throwable = if (this.label == 0) {
            result.getOrThrow()
            val scope = this.savedC as CoroutineScope
            val view = token.view
            val selection = androidx.compose.foundation.text.input.internal.InputMethodManagerImpl(view)
            val node = this.savedG as androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
            val session = androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest(token.view, { matrix: androidx.compose.ui.graphics.Matrix ->
                node.layoutCoordinates?.let { if (it.isAttached) it.transformToScreen(matrix) }
            }, selection)
            if (androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported) {
                // The stylus trigger the adapter collects here is private to the library; a stylus
                // handwriting request reaches the input method through the adapter itself.
                scope.launch { selectionRef.startStylusHandwriting() }
            }
            (this.savedE as Function1<Any?, Any?>?)?.invoke(session)
            // The adapter keeps the session as its current request before waiting (a private field
            // of the library); the callback above holds it while the input method runs.
            try {
                this.label = 1
                // startInputMethod never returns a value, so the next line is reached only when
                // the call suspended, and COROUTINE_SUSPENDED is returned.
                callSuspend { token.startInputMethod(session) }
                return suspended
            } catch (cause: Throwable) {
                cause
            }
        } else {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // A delivered failure, such as cancellation, is rethrown as is; a success value
                // instead leads to KotlinNothingValueException, which is then thrown.
                result.getOrThrow()
                throw KotlinNothingValueException()
            } catch (cause: Throwable) {
                cause
            }
        }
        throw failure
    }

    /**
     * Animates the seekable transition state in savedE towards the target in savedF and completes
     * with Unit once animateTo returns; a failed or cancelled animation is rethrown on resume.
     */
    private fun runDefault(result: Result<Any?>): Any? {
        val target = this.savedF
        val current = this.savedE as androidx.compose.animation.core.SeekableTransitionState<Any?>
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // A new target resets the seek progress and records the previous value; the state waits for its
                // lock, settles a running seek and animates the rest of the way to the target, timed by the part
                // still to cover. Those steps work on the state's private fields: its public animateTo runs them.
                this.label = 1
                if (callSuspend { current.animateTo(target) } === suspended) {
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
}
