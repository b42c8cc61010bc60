// MutableVector.content, LazyListState.scrollPosition, LazyListIntervalContent/LazyItemScopeImpl,
// NearestRangeKeyIndexMap and SheetState.anchoredDraggableState are compose internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lambdas

import alerts.model.AlertFilter
import alerts.model.ClearEvent
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import app.alerts.StateHolder
import app.changes.ChangeWriter
import app.ranges.MeasuredRanges
import app.changes.ChangeList
import androidx.compose.runtime.collection.MutableVector
import app.compose.FavoriteViewModel
import app.constraints.NetworkRequestConstraints
import app.ranges.GroupCursor
import app.changes.ComposerState
import app.changes.ContentReference
import app.ranges.GroupMarker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.changes.ScopeReference
import app.editorial.IdLabel
import app.editorial.ListPair
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.layout.LayoutContext
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import app.data.dao.LazyItemsProvider
import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.eldetra.component.map.data.model.MapLegendData
import com.eldetra.component.map.data.model.MapLegendValues
import android.net.ConnectivityManager.NetworkCallback
import app.progress.WorkSpecUpdater
import app.ranges.RangeEntry
import app.ranges.RangeList
import app.relocation.BringIntoViewNode
import app.slots.SlotRanges
import app.sync.PackedCounter
import app.sync.CountedOwner
import app.sync.Releasable
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import app.ui4.MapStateHolder
import app.ui4.MapStateHolderImpl
import app.layout.MarkerIdCallback
import androidx.work.Data
import app.work.WebViewScripts
import androidx.work.Logger
import androidx.work.WorkInfo.State as WorkState
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import com.android.billingclient.api.BillingFlowParams
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription
import io.fenteno.google.BillingRepository
import io.fenteno.google.PurchaseParameters
import io.fenteno.views.debug.DebugBottomSheet
import io.fenteno.views.debug.DebugSheetActions
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.bridge.MapScript
import weather.Alert2
import weather.AlertActionType
import weather.GeoCoordinates
import weather.Forecast2
import weather.Location2
import weather.MapWeatherForecastEntry
import weather.Video2
import weather.VideoEntry

/**
 * Holds three untyped values and a switchId, and invoke runs the body that switchId selects. Ids 0
 * to 21 each have their own body, and any other id falls to the final branch. Each body casts
 * first, second and third to its own types, so a mismatch throws ClassCastException on invoke, not
 * on construction.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val switchId: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function0<Any?> {

    /**
     * Fixes switchId at 9 and stores scope as third; content is accepted but not kept.
     */
    constructor(
        composer: ComposerState,
        changes: ChangeList,
        scope: ScopeReference,
        content: ContentReference,
    ) : this(composer, 9, changes, scope)

    /**
     * Most branches return Unit. Branch 3 returns true, 4 a LazyItemsProvider, 8 a Rect or null,
     * 10 a RangeList, 12 a Boolean, 6 Unit or null, and 19 null.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "LocalVariableName", "LocalVariableType")
    override operator fun invoke(): Any? {
        when (switchId) {
            0 -> {
                val state: ContentInViewState = first as ContentInViewState
                val result: ScrollAnimationResult = second as ScrollAnimationResult
                val ld: LayoutDirection = third as LayoutDirection
                val dispatcher: ContentInViewState.RequestQueue = state.requests
                // Pending requests are taken from the newest end. Each one whose bounds are null
                // or fully visible is removed and resumed; the loop stops at the first that is
                // still not fully visible, or when the queue empties. Example: with [A, B, C], C
                // visible and B not, only C is resumed and A stays queued.
                while (true) {
                    val pending: MutableVector<Any?> = dispatcher.requests
                    var size: Int = pending.size
                    if (size == 0) break
                    if (size == 0) throw NoSuchElementException("MutableVector is empty.")
                    size--
                    val oldIndex: Rect? =
                        (pending.content[size] as ContentInViewState.Request).currentBounds.invoke() as Rect?
                    if (if (oldIndex == null) false else !state.isFullyVisible(oldIndex)) break
                    val req: MutableVector<Any?> = dispatcher.requests
                    (req.removeAt(req.size - 1) as ContentInViewState.Request).continuation.resume(Unit)
                }
                // Tracking stops once the tracked target is null-safe read as fully visible; a
                // null target leaves tracking on.
                if (state.isTrackingTarget) {
                    val currentTarget: Rect? = state.targetProvider.invoke() as Rect?
                    if (currentTarget != null && state.isFullyVisible(currentTarget)) {
                        state.isTrackingTarget = false
                    }
                }
                // The scroll target is recomputed after the queue is trimmed, so it reflects only
                // the requests still pending.
                result.target = state.computeTarget(ld, 0L)
                return Unit
            }
            1 -> {
                val DEBUG: StateHolder = first as StateHolder
                val onMux: Function1<Any?, Unit> = second as Function1<Any?, Unit>
                val muxInputConnected: MutableState<Boolean> = third as MutableState<Boolean>
                // All selection and dialog state is cleared before ClearEvent is sent, so the
                // callback sees the reset state.
                muxInputConnected.value = false
                DEBUG.selectedId.value = null
                DEBUG.selectedItem.value = null
                DEBUG.isDialogShown.value = false
                onMux.invoke(ClearEvent)
                return Unit
            }
            2 -> {
                val filter: AlertFilter = first as AlertFilter
                val viewModel: StateHolder = second as StateHolder
                val showDialog: MutableState<Boolean> = third as MutableState<Boolean>
                // A filter without an id does nothing, and the dialog stays open.
                filter.id?.let { id ->
                    val longValue: Long = id.toLong()
                    // When canDelete is false, the dialog still closes but the selection is kept.
                    // Otherwise the selection is cleared at once while the delete runs later in
                    // viewModelScope.
                    if (viewModel.canDelete) {
                        viewModel.viewModelScope.launch { viewModel.deleteAlert(longValue) }
                        viewModel.selectedId.value = null
                        viewModel.selectedItem.value = null
                    }
                    showDialog.value = false
                }
                return Unit
            }
            3 -> {
                val sheetState: SheetState = first as SheetState
                val scope: CoroutineScope = second as CoroutineScope
                val drag: SheetState = third as SheetState
                // Expansion is launched only when the sheet's confirmValueChange accepts Expanded;
                // the branch returns true either way.
                if (sheetState.anchoredDraggableState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    scope.launch { drag.expand() }
                }
                return true
            }
            4 -> {
                val this_: State<*> = first as State<*>
                val scrollPosition: LazyListState = second as LazyListState
                val scrollToItem: LazyItemScopeImpl = third as LazyItemScopeImpl
                // The content is read from the State on each call, and the key index map is built
                // from the current nearest range, so every provider reflects the list at call
                // time.
                val content: LazyListIntervalContent = this_.value as LazyListIntervalContent
                return LazyItemsProvider(
                    scrollPosition,
                    content,
                    scrollToItem,
                    androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(
                        scrollPosition.scrollPosition.nearestRangeState.value as IntRange,
                        content
                    )
                )
            }
            // Delegates entirely to BillingRepository and returns its result.
            5 -> return BillingRepository.applyPurchaseParameters(
                first as BillingRepository,
                second as PurchaseParameters,
                third as BillingFlowParams.Builder
            )
            6 -> {
                val bundle: WebView? = first as WebView?
                val context: MapScript = second as MapScript
                val dao: MutableState<Int> = third as MutableState<Int>
                // Without a WebView nothing is injected and null is returned instead of Unit.
                return if (bundle != null) {
                    // MarkerIdCallback gets the same WebView and the Int state, which it can
                    // update from the page.
                    WebViewScripts.inject(bundle, context, MarkerIdCallback(bundle, dao))
                    Unit
                } else {
                    null
                }
            }
            7 -> {
                val ad: MapStateHolder = first as MapStateHolder
                val scope: CoroutineScope = second as CoroutineScope
                val isLoading: MutableState<Boolean> = third as MutableState<Boolean>
                val remoteRepository: MapStateHolderImpl = ad as MapStateHolderImpl
                // Only a visible holder is dismissed. isLoading is set to false right away, before
                // the launched dismiss completes.
                if (remoteRepository.isVisible()) {
                    scope.launch { remoteRepository.dismiss() }
                    isLoading.value = false
                }
                return Unit
            }
            8 -> {
                val intersectionRect: BringIntoViewNode = first as BringIntoViewNode
                val responder: LayoutCoordinates = second as LayoutCoordinates
                val viewport: LayoutContext = third as LayoutContext
                // A null local rect yields null. Otherwise the rect is shifted by the container's
                // relocation offset for the current viewport.
                val rect: Rect? = intersectionRect.localRect(responder, viewport)
                return if (rect != null) {
                    val scope: ContentInViewState = intersectionRect.container
                    // A zero viewport size means layout has not placed the container yet, so the
                    // offset cannot be computed.
                    if (scope.viewportSize == IntSize.Zero) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bit of both packed halves negates the offset.
                    rect.translate(-scope.relocationOffset(rect, scope.viewportSize))
                } else {
                    null
                }
            }
            9 -> {
                // Swaps the writer's change list, the composer's current scope, groupInts,
                // scopeMap and the writer's active flag. Each one is restored in its own finally,
                // innermost first, so all are back to their prior values however the block exits.
                val composer: ComposerState = first as ComposerState
                val changes: ChangeList = second as ChangeList
                val scope: ScopeReference = third as ScopeReference
                val writer: ChangeWriter = composer.changeWriter
                val previousChanges: ChangeList = writer.changeList
                try {
                    writer.changeList = changes
                    val previousScope: ScopeReference = composer.currentScope
                    val previousInts: IntArray? = composer.groupInts
                    val previousScopes = composer.scopeMap
                    // groupInts and scopeMap are cleared for the duration, alongside the scope
                    // swap.
                    composer.groupInts = null
                    composer.scopeMap = null
                    try {
                        composer.currentScope = scope
                        val previousActive: Boolean = writer.isActive
                        try {
                            writer.isActive = false
                            // Always fails; the saved state is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            writer.isActive = previousActive
                        }
                    } finally {
                        composer.currentScope = previousScope
                        composer.groupInts = previousInts
                        composer.scopeMap = previousScopes
                    }
                } finally {
                    writer.changeList = previousChanges
                }
            }
            10 -> {
                val marker: GroupMarker? = first as GroupMarker?
                val anchor: GroupCursor = second as GroupCursor
                val measurer: MeasuredRanges = third as MeasuredRanges
                // A null marker leaves the cursor where it is.
                if (marker != null) {
                    // reposition receives the distance from the current group to the marker:
                    // currentGroup 4 and marker index 7 give 3.
                    anchor.reposition(anchor.indexOf(marker) - anchor.currentGroup)
                }
                val t: Int = anchor.currentGroup
                var integer: Int? = null
                // Ranges are collected up to the current group; the end of the last one becomes
                // the point from which measured ranges are requested.
                val list: List<Any?> = SlotRanges.collect(anchor, null, t, null)
                val last: RangeEntry? = list.lastOrNull() as RangeEntry?
                if (last != null) {
                    integer = last.end
                }
                // integer stays null when nothing was collected, and rangesFrom then receives
                // null.
                var list1: List<Any?> = measurer.rangesFrom(integer)
                // The first measured range keeps its start and style but takes the collected end
                // as its third value, so it joins onto the collected ranges. Example: collected
                // ending at 12 and a measured head (5, s, 20) gives (5, s, 12).
                if (integer != null && list1.isNotEmpty()) {
                    val head: RangeEntry = list1.first() as RangeEntry
                    val rest: List<Any?> = list1.drop(1)
                    list1 = listOf(RangeEntry(head.start, head.style, integer)) + rest
                }
                // Collected ranges come first, then the measured ones.
                return RangeList(list + list1)
            }
            11 -> {
                val legend: MapLegendData = first as MapLegendData
                val onSelect: Function1<Any?, Any?>? = second as Function1<Any?, Any?>?
                val selected: MutableIntState = third as MutableIntState
                // Cycles the index: with 3 entries, 2 becomes 0. Empty data throws
                // ArithmeticException before any state changes.
                val next: Int = (selected.intValue + 1) % legend.data.size
                selected.intValue = next
                // A null onSelect still advances the index; only the callback is skipped.
                onSelect?.invoke((legend.data[next] as MapLegendValues).legend.id)
                return Unit
            }
            12 -> {
                val listState: LazyListState = first as LazyListState
                val lastIndex: MutableState<Int> = second as MutableState<Int>
                val lastOffset: MutableState<Int> = third as MutableState<Int>
                val intValue: Int = (lastIndex.value as Number).toInt()
                val position = listState.scrollPosition
                // If the index changed, the result is true when the previous index is greater than
                // the current one. For the same index, it is true when the previous offset is at
                // least the current one. Example: stored (5, 10) with the current position (5, 10)
                // gives true, and the current position (6, 0) gives false.
                val scrolledForward: Boolean = if (intValue != position.index) {
                    (lastIndex.value as Number).toInt() > position.index
                } else {
                    (lastOffset.value as Number).toInt() >= position.scrollOffset
                }
                // The current position is stored so that the next call compares against it.
                lastIndex.value = position.index
                lastOffset.value = position.scrollOffset
                return scrolledForward
            }
            13 -> return DebugSheetActions.copyToClipboard(
                first as DebugBottomSheet, second as String, third as String
            )
            14 -> {
                val registered: Ref.BooleanRef = first as Ref.BooleanRef
                val connectivityManager: ConnectivityManager = second as ConnectivityManager
                val callback: NetworkCallback = third as NetworkCallback
                // The callback is unregistered only when the flag is set; this branch does not
                // reset the flag.
                if (registered.element) {
                    Logger.get().debug(
                        NetworkRequestConstraints.TAG,
                        "NetworkRequestConstraintController unregister callback"
                    )
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            15 -> {
                val subscription: Subscription = first as Subscription
                val onRenewing: Function1<Any?, Unit> = second as Function1<Any?, Unit>
                val onExpiring: Function1<Any?, Unit> = third as Function1<Any?, Unit>
                // Exactly one callback runs, chosen by willBeRenewed.
                if (subscription.willBeRenewed) {
                    onRenewing.invoke(subscription)
                } else {
                    onExpiring.invoke(subscription)
                }
                return Unit
            }
            16 -> {
                val releasable: Releasable = first as Releasable
                val owner: CountedOwner = second as CountedOwner
                val generation: Ref.IntRef = third as Ref.IntRef
                // The release happens before the counter update, whether or not the generation
                // still matches.
                releasable.release()
                // The owner's counter must be a PackedCounter; any other type throws
                // ClassCastException after the release has already run.
                val counter: AtomicInteger = owner.counter as PackedCounter
                // On a mismatch, compareAndSet writes the same value back, so the loop still ends.
                // Example: generation 3 in bits 27 to 30 with a low part of 5 gives 4 when 3 is
                // expected; when 2 is expected, the value is unchanged.
                val expected: Int = generation.element
                var current: Int
                // Decrement only while bits 27..30 still hold the captured generation.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(
                        current,
                        if (((current ushr 27) and 0xf) == expected) current - 1 else current
                    )
                )
                return Unit
            }
            17 -> {
                val onChange: Function3<Any?, Any?, Any?, Any?> = first as Function3<Any?, Any?, Any?, Any?>
                val isChecked: MutableState<Boolean> = second as MutableState<Boolean>
                val date: MutableState<*> = third as MutableState<*>
                // The flag is toggled first, so onChange receives the new value, the current date
                // (possibly null), and true.
                isChecked.value = !isChecked.value
                val value: LocalDateTime? = date.value as LocalDateTime?
                val value1: Boolean = isChecked.value as Boolean
                onChange.invoke(value, value1, true)
                return Unit
            }
            18 -> {
                val label: IdLabel = first as IdLabel
                val expandedId: MutableState<Int?> = second as MutableState<Int?>
                val selection: MutableState<Any?> = third as MutableState<Any?>
                val id: Int = label.id
                val value: Int? = expandedId.value
                // Works like an accordion. With 3 expanded, choosing 3 collapses to null and
                // choosing 5 expands 5; the selection is cleared in both cases.
                expandedId.value = if (value == null || id != value) label.id else null
                selection.value = null
                return Unit
            }
            19 -> {
                val updater: WorkSpecUpdater = first as WorkSpecUpdater
                val id: UUID = second as UUID
                val data: Data = third as Data
                val workSpecId: String = id.toString()
                val logger: Logger = Logger.get()
                val tag: String = WorkSpecUpdater.TAG
                logger.debug(tag, "Updating progress for $id ($data)")
                val workDatabase: WorkDatabase = updater.workDatabase
                // The lookup, the state check and the insert run in one database transaction.
                workDatabase.beginTransaction()
                try {
                    // A missing WorkSpec throws, which the catch below logs and rethrows.
                    val spec: WorkSpec = (workDatabase.workSpecDao() as WorkSpecDao).getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only for RUNNING work. Other states log a warning, and
                    // the transaction still commits without a write.
                    if (spec.state == WorkState.RUNNING) {
                        val progress = WorkProgress(workSpecId, data)
                        (workDatabase.workProgressDao() as WorkProgressDao).insert(progress)
                    } else {
                        Logger.get().warning(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    // This call is skipped when an exception is thrown, so endTransaction in
                    // finally rolls back instead of committing.
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    workDatabase.endTransaction()
                }
                // Always returns null after a successful update.
                return null
            }
            20 -> {
                val alert: Alert2 = first as Alert2
                val onEvent: Function1<Any?, Unit> = second as Function1<Any?, Unit>
                val forecast: Forecast2 = third as Forecast2
                // A null target sends nothing. FORECAST sends the forecast's coordinate with the
                // alert's map parameter ids.
                when (alert.target) {
                    null -> {}
                    AlertActionType.FORECAST -> onEvent.invoke(
                        MapWeatherForecastEntry(forecast.location.coordinate, alert.mapParameterIds)
                    )
                    AlertActionType.VIDEO -> {
                        // The alert's own video takes priority, with the forecast's video as
                        // fallback; with neither, no event is sent.
                        var video: Video2? = alert.video
                        if (video == null) {
                            video = forecast.video
                        }
                        if (video != null) {
                            onEvent.invoke(VideoEntry(video))
                        }
                    }
                }
                return Unit
            }
            21 -> {
                val favorite: Favorite? = first as Favorite?
                val forecast: Forecast2 = second as Forecast2
                val viewModel: FavoriteViewModel = third as FavoriteViewModel
                // Toggles the favorite: an existing one is removed in viewModelScope, and a
                // missing one is built from the forecast location.
                if (favorite != null) {
                    viewModel.viewModelScope.launch { viewModel.removeFavorite(favorite) }
                } else {
                    val location: Location2 = forecast.location
                    val name: String = location.name
                    // The location id is converted to Int for the entity id field.
                    val entityId: Int = location.id.toInt()
                    val coordinates: GeoCoordinates = location.coordinate
                    val latitude: Double = coordinates.latitude
                    val longitude: Double = coordinates.longitude
                    val type: EntityType = EntityType.Companion.get(location.type)
                    // addFavorite is called directly, not launched, unlike the removal above.
                    viewModel.addFavorite(
                        Favorite(0, entityId, 0, latitude, longitude, name, "", type = type)
                    )
                }
                return Unit
            }
            else -> {
                // Any switchId outside 0 to 21 lands here: first must be a one-argument callback,
                // and second and third must be Sets, which are passed paired in a ListPair.
                val onChange: Function1<Any?, Unit> = first as Function1<Any?, Unit>
                onChange.invoke(ListPair(second as Set<*>, third as Set<*>))
                return Unit
            }
        }
    }
}
