package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import app.home.loadSplashAds
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Velocity
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.room.InvalidationTracker
import androidx.room.Transactor
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.data.database.model.EntityType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [kind] selects the body that runs,
 * and [first], [second] and [third] hold the values captured for it.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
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

    constructor(interactions: MutableInteractionSource, owner: Modifier.Node, completion: Continuation<*>?) : this(16, interactions, null, owner)

    constructor(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, first, second, third)

    constructor(
        block: suspend (PressGestureScope, Offset) -> Any?,
        scope: PressGestureScope,
        change: PointerInputChange,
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
                (first as MutableInteractionSource).emit(second as Interaction)
                (third as DisposableHandle?)?.dispose()
            }
            1 -> {
                (first as MutableInteractionSource).emit(second as Interaction)
                (third as DisposableHandle?)?.dispose()
            }
            2 -> (first as MeasurementManager).registerSource(second as Uri, third as InputEvent)
            3 -> return (first as app.spot.SpotMapViewModel).repository.getSpotMarkers(second as LatLng, third as LatLng)
            4 -> {
                val collector = argument as FlowCollector<Any?>
                collector.emit(app.compose.ConfigAccess)
                val flow = (third as app.compose.FavoritesViewModel).favoriteRepository.favoriteDao.get()
                // Only the first list is taken, so later emissions from the source do not
                // update the loaded state.
                val list = flow.first() as List<*>
                collector.emit(list)
            }
            5 -> {
                // The state marks itself scrolling (isScrollInProgress) around this block: kind 6
                // runs it through ScrollableState.scroll.
                (third as suspend (ScrollScope) -> Any?)(argument as ScrollScope)
            }
            6 -> {
                val owner = first as ScrollableState
                // The kind-5 block is built with owner as second; it runs the block in the scroll.
                val body = StartupSuspendLambda(owner, third, null, 5)
                owner.scroll(second as MutatePriority) { body(this) }
            }
            7 -> (second as suspend (suspend (Float) -> Unit) -> Unit).invoke { delta -> (argument as DragScope).dragBy(delta) }
            8 -> {
                val onDragStopped = second as suspend (CoroutineScope, Float) -> Unit
                // The velocity on the drag's axis (first, the orientation): a Vertical orientation
                // uses y, and any other orientation uses x; a reversed drag passes it negated.
                val velocity = third as Velocity
                val value = if (first == Orientation.Vertical) velocity.y else velocity.x
                onDragStopped(argument as CoroutineScope, value)
            }
            9 -> (second as suspend (suspend (Float) -> Unit) -> Unit).invoke { delta -> (argument as ScrollScope).scrollBy(delta) }
            10 -> {
                // The block scrolls with the scroll's own scope.
                (third as suspend (ScrollScope) -> Any?)(argument as ScrollScope)
            }
            11 -> (first as suspend (PressGestureScope, Offset) -> Any?)(second as PressGestureScope, (third as PointerInputChange).position)
            12 -> (third as Channel<Unit>).consumeEach {
                // Apply notifications are sent for every received element; the global snapshot
                // sends them only when it has pending changes.
                Snapshot.sendApplyNotifications()
            }
            13 -> {
                val tracker = third as InvalidationTracker
                // The tracker emits the table set to its flows and notifies the observers whose
                // tables match (case-insensitively).
                tracker.refresh(*(second as Array<String>))
            }
            14 -> {
                val connection = argument as Transactor
                // When the connection is in a transaction, this returns without syncing.
                if (connection.inTransaction()) {
                    return Unit
                }
                // The tracker syncs the observed tables' triggers and refreshes its observers.
                (third as InvalidationTracker).refreshAsync()
            }
            15 -> {
                val dataStore = (first as app.storage.DataStoreHolder).store
                val key = second as Preferences.Key<Long>
                val value = third as Long
                return dataStore.edit { it[key] = value }
            }
            16 -> {
                val list = ArrayList<Any?>()
                // The presses of the node's (third) interaction source are held until they are
                // released or cancelled.
                (first as MutableInteractionSource).interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> list.add(interaction)
                        is PressInteraction.Release -> list.remove(interaction.press)
                        is PressInteraction.Cancel -> list.remove(interaction.press)
                    }
                }
            }
            17 -> {
                val ref = second as Ref.ObjectRef<Any?>
                ref.element = (third as () -> Any?)()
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
                val tracker = second as WindowInfoTracker
                // The served tracker reads the window layout of a Context; the flow stays
                // open until the producer is closed or cancelled. Window 1.0 reads Activities only,
                // so another context gets an empty layout, as the library's Context overload gives it.
                val context = third as Context
                if (context is Activity) {
                    tracker.windowLayoutInfo(context).collect { scope.send(it) }
                } else {
                    scope.send(WindowLayoutInfo(emptyList()))
                    scope.awaitClose()
                }
            }
            20 -> {
                val scope = argument as ProducerScope<Any?>
                val tracker = second as WindowInfoTracker
                // This works like the Context variant, registering with the Activity.
                tracker.windowLayoutInfo(third as Activity).collect { scope.send(it) }
            }
            21 -> return (first as pelnetro.PelneTroViewModel).mapRepository.getObservationMarkers(
                second as LatLng,
                third as LatLng,
                // The two entity types the observation map requests.
                listOf(EntityType.SEMAPHORE, EntityType.BUOY),
            )
            22 -> {
                val viewModel = first as app.purchase2.BaseStateViewModel
                val state = viewModel.state
                val location = second as alerts.model.AlertLocation
                // state is cleared first, so it reads Loading while the subscription check suspends.
                state.value = alertmodel.Loading
                val subscribed = viewModel.isSubscribed(location.spot.id, location.referenceId)
                state.value = viewModel.buildState(subscribed)
                val name = location.name
                val description = location.description
                // AlertSpot receives the reference id as a string.
                val reference = location.referenceId.toString()
                val id = location.spot.id
                val type = location.spot.labelRes
                viewModel.chosenSpot.value = AlertSpot(id, type, reference, name, description)
                viewModel.selectedLocation.value = third as alerts.model.AlertLocation
            }
            23 -> {
                (first as suspend (Any?) -> Any?)(second)
                (third as CoroutineScope).cancel()
            }
            24 -> {
                val scope = argument as CoroutineScope
                val latest = Ref.ObjectRef<Any?>()
                val flow = snapshotFlow(second as () -> Any?)
                // Each value cancels the block still running for the previous one.
                flow.collect { value ->
                    (latest.element as Job?)?.cancel()
                    latest.element = scope.launch { (third as suspend (Any?) -> Any?)(value) }
                }
            }
            25 -> {
                val change = argument as PointerInputChange
                val block = second as suspend (PointerInputScope, PointerInputChange) -> Any?
                val scope = third as PointerInputScope
                block(scope, change)
            }
            26 -> {
                val pair = argument as Pair<*, *>
                val change = pair.first as PointerInputChange
                val value = pair.second
                val block = second as suspend (PointerInputScope, PointerInputChange, Any?) -> Any?
                val scope = third as PointerInputScope
                block(scope, change, value)
            }
            27 -> {
                val showing = second as MutableStateFlow<Boolean>
                val tooltip = third as TooltipState
                try {
                    // showing is set to true before show() is called.
                    showing.tryEmit(true)
                    tooltip.show(MutatePriority.PreventUserInput)
                } finally {
                    // This runs even when show() throws or is cancelled. collectLatest then suspends
                    // for as long as showing is collected.
                    if (tooltip.isVisible) {
                        showing.collectLatest { shown -> if (!shown) tooltip.dismiss() }
                    }
                }
            }
            28 -> {
                val activity = third as SplashScreenActivity
                val viewModel = second as app.splash.SplashViewModel
                val userDataRepository = viewModel.userRepository
                viewModel.mutableState.postValue(app.splash.SplashState.Loading)
                FirebaseCrashlytics.getInstance().log("Start configuration")
                viewModel.checkAppVersion(activity)
                viewModel.usersReferenceRepository.getUsersReference()
                val userData = userDataRepository.appDataUpdater.data.first() as UserData
                // A null id throws here. A blank id skips the refresh but still continues the
                // startup.
                val id = userData.id!!
                if (id.isNotBlank()) {
                    userDataRepository.fetchSubscription(id)
                }
                viewModel.weatherReferenceRepository.loadReferenceContent()
                // This suspends until the work on Dispatchers.IO finishes, before offers and
                // configuration are handled.
                withContext(Dispatchers.IO, app.splash.AdvertisingIdLambda(activity, null) as suspend CoroutineScope.() -> Any?)
                viewModel.checkPaywallEligibility(com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement.CURRENT_OFFER, app.splash.ChangeFlagLambda(viewModel))
                val result = viewModel.configurationRepository.loadSettings() as app.coroutines.ConfigState
                if (result !is app.coroutines.ConfigResult) {
                    // On any non-success result, the promo paywall and the version work are
                    // skipped.
                    viewModel.onConfigurationError(activity)
                } else {
                    if (result.forced) {
                        viewModel.checkPaywallEligibility(
                            com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement.INTERSTITIAL_PROMO_PAYWALL,
                            app.splash.ChangeFlagLambda(viewModel),
                        )
                    }
                    val version = result.version
                    // The work is launched in viewModelScope and not awaited, so startupTask runs
                    // without waiting for it.
                    viewModel.viewModelScope.launch(block = alerts.ui.SuspendWork(version, viewModel, activity, null, 2))
                }
                viewModel.loadSplashAds(activity)
                FirebaseCrashlytics.getInstance().log("Start configuration finished")
            }
            else -> {
                // The responder brings the child's bounds into view, queued with the requests it is
                // already running; second is the child's coordinates.
                val responder = first as BringIntoViewResponder
                responder.bringChildIntoView(third as () -> Rect?)
            }
        }
        return Unit
    }
}
