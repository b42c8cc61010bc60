// SafeCollector (case 12), ScatterSetWrapper.set and ScatterSet's table (cases 16, 17) are the libraries' internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.lambdas

import android.content.Context
import android.graphics.RectF
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import alerts.model.AlertFilter
import androidx.collection.emptyObjectList
import androidx.collection.MutableObjectList
import com.eldetra.component.map.ui.map.settings.legend.MapLegendClassic
import app.common.AppUtils
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment.Horizontal
import app.coroutine.CoroutineTask
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Vertical
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.navigation.compose.DialogNavigator
import app.dradalin.DradaLinState
import app.editorial.ColorSectionList
import com.eldetra.component.sections.data.model.section.SectionContactContent
import app.editorial.RubricItem
import app.enumswitch.Couple
import app.enumswitch.Slack
import app.filters.FilterComposables
import app.filters.StateRenderer
import app.filters.StateSource
import androidx.compose.ui.geometry.Offset
import com.eldetra.component.sections.ui.sections.components.ContactItem
import androidx.compose.ui.input.pointer.PointerInputChange
import app.map.MapComposeLambda
import com.eldetra.component.map.data.model.MapLegendValues
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import app.material.RenderHolder
import app.observer.ObserverHolder
import androidx.compose.ui.viewinterop.AndroidView
import app.offline.NoConnexionScreenKt
import com.eldetra.component.article.ui.article.components.ArticleRubric
import androidx.compose.runtime.Recomposer.State
import app.coroutine3.ComposeScopeUpdate
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.runtime.RecordRef
import app.runtime.RecordScope
import app.runtime.SnapshotStateHolder
import app.search.SearchEventHandler
import app.search2.SearchViewModel
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.ScatterSetWrapper
import app.snapshot.RecordedState
import androidx.compose.runtime.snapshots.Snapshot
import app.splash.SplashViewModel
import app.ui.LambdaDispatcher
import app.ui.helpers.RectRelation
import app.ui.mapping.HomeFragment
import app.ui.state.AnchorMap
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import videos.VideosViewModel
import app.weather.VideosScreenKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.SafeCollector
import app.lambdas.SafeCollectorContext
import app.lambdas.FutureCompletion
import app.lambda.SwitchLambda
import kotlinx.coroutines.launch
import login.LoginViewModel
import news.HiltComposeFragment

/**
 * Two-argument callback that picks a behaviour by caseIndex. receiver, p1 and p2 are cast with as
 * to the types the chosen case expects, so passing other arguments throws ClassCastException.
 */
class SwitchFunction2(
    val receiver: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is accepted but not stored; only receiver and caseIndex are kept.
     */
    constructor(arity: Int, caseIndex: Int, receiver: Any?) : this(receiver, caseIndex)

    /**
     * Each case's last expression is the result. Composable cases give Unit, cases 0 and 18 give a
     * Boolean, cases 2 to 4 an IntOffset and case 6 a Pair, while cases 12 and 13 return whatever
     * their helper returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val fling = this.receiver as ScaleController
                val minX = p1 as Float
                val maxX = p2 as Float
                // The position update runs in the controller's scope, so true is returned before
                // it finishes.
                fling.scope().launch { PositionUpdateCoroutine(fling, minX, maxX).run() }
                true
            }
            1 -> {
                val fragment = this.receiver as HiltComposeFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // skipping. In that case skipToGroupEnd skips the whole group. Cases 7, 8 and 27
                // use the same check.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The Context is read from LocalContext of the current composition and passed
                    // into the themed content.
                    val ctx = composer.consume(LocalContext) as Context
                    val enabled = com.bumptech.glide.e_2.H(ctx)
                    com.bumptech.glide.d_2.AppTheme(
                        composableLambda(composer, 456494544, true, MapComposeLambda(enabled, fragment, ctx, 1)) as Function2<Composer, Int, Unit>,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val insets = this.receiver as Horizontal
                val size = p1 as IntSize
                // Aligns a zero-width item within the full width, so the result is the bare
                // offset. For example, CenterHorizontally with width 200 gives x 100.
                val calc = insets.align(0, size.width, p2 as LayoutDirection)
                // x holds the resolved offset, y stays 0
                IntOffset(calc, 0)
            }
            3 -> {
                val calculator = this.receiver as Vertical
                val maxHeight = p1 as IntSize
                p2 as LayoutDirection
                // Vertical alignment takes no layout direction. For example, Bottom with height
                // 300 gives y 300.
                val result = calculator.align(0, maxHeight.height)
                // x stays 0, y holds the resolved offset
                IntOffset(0, result)
            }
            4 -> {
                val resolver = this.receiver as Alignment
                val maxHeight = p1 as IntSize
                // Aligning a zero size within the full size gives the point the alignment names.
                // For example, Center in 200 by 100 gives (100, 50).
                val result = resolver.align(IntSize.Zero, maxHeight, p2 as LayoutDirection)
                result
            }
            5 -> {
                val initInstance = this.receiver as RenderHolder
                val composer = p1 as Composer
                p2 as Int
                // Renders with 1 as the flags argument whatever p2 was; cases 9 to 11, 19, 22, 24
                // and 28 do the same with their composables.
                initInstance.render(1, composer)
                Unit
            }
            6 -> {
                val base = this.receiver as SheetState
                val maxHeight = p1 as IntSize
                val heightRes = (p2 as Constraints)
                // Anchors are measured from the top of the maximum height. For example, with max
                // height 1000 and sheet height 800, Hidden is 1000, PartiallyExpanded 500 and
                // Expanded 200.
                val heightPx = heightRes.maxHeight.toFloat()
                val anchorMap = mutableMapOf<SheetValue, Float>()
                anchorMap[SheetValue.Hidden] = heightPx
                // The half-height anchor exists only when the sheet is taller than half the
                // available height; a 300 px sheet in 1000 px gets none.
                if (maxHeight.height > heightPx / 2) {
                    anchorMap[SheetValue.PartiallyExpanded] = heightPx / 2f
                }
                val height = maxHeight.height
                // A sheet height of 0 leaves Hidden as the only anchor.
                if (height != 0) {
                    // When the sheet is taller than the constraints, the anchor is clamped to 0
                    // instead of going negative.
                    anchorMap[SheetValue.Expanded] = max(0f, heightPx - height)
                }
                val anchors = AnchorMap(anchorMap)
                val target = base.targetValue
                // Falls back to the nearest state that still has an anchor
                val finalState = when (target) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    // For example, a 300 px sheet in 1000 px has no half anchor, so
                    // PartiallyExpanded becomes Expanded; with height 0 it becomes Hidden.
                    SheetValue.PartiallyExpanded -> if (anchorMap.containsKey(SheetValue.PartiallyExpanded)) SheetValue.PartiallyExpanded else {
                        if (anchorMap.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                    }
                    SheetValue.Expanded -> if (anchorMap.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                }
                // Returns the anchors together with the state the sheet should settle at.
                Pair(anchors, finalState)
            }
            7 -> {
                val compose = this.receiver as HomeFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val currentContext = composer.consume(LocalContext) as Context
                    com.bumptech.glide.d_2.AppTheme(
                        composableLambda(composer, 508627294, true, LambdaDispatcher(17, compose, currentContext)) as Function2<Composer, Int, Unit>,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val search = this.receiver as SearchViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The handler is remembered across recompositions. It is rebuilt only when a
                    // different view model instance arrives or nothing has been stored yet.
                    val invalid = composer.changedInstance(search)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === Composer.Empty) {
                        handler = SearchEventHandler(search, 0)
                        composer.updateRememberedValue(handler)
                    }
                    NoConnexionScreenKt.NoConnexionScreen(handler as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val map = this.receiver as Slack
                val composer = p1 as Composer
                p2 as Int
                com.bumptech.glide.d_2.TideDetails(map, composer, 1)
                Unit
            }
            10 -> {
                val couple = this.receiver as Couple
                val composer = p1 as Composer
                p2 as Int
                com.bumptech.glide.d_2.TideCoefficientBadge(couple, composer, 1)
                Unit
            }
            11 -> {
                val splash = this.receiver as SplashViewModel
                val composer = p1 as Composer
                p2 as Int
                com.bumptech.glide.c_2.SplashContent(splash, composer, 1)
                Unit
            }
            12 -> {
                val collector = this.receiver as SafeCollector<*>
                // The running count and the next context element go to SafeCollectorContext, and
                // its result is this case's result.
                SafeCollectorContext.countContextElement(collector, p1 as Int, p2 as CoroutineContext.Element)
            }
            13 -> {
                val deferred = this.receiver as CompletableDeferred<*>
                // p1 is the value and p2 the failure, which may be null; FutureCompletion decides
                // how the deferred is completed from them.
                FutureCompletion.complete(deferred as CompletableDeferred<Any?>, p1, p2 as Throwable?)
            }
            14 -> {
                val item = this.receiver as RubricItem
                val composer = p1 as Composer
                p2 as Int
                composer.invokeComposable { ArticleRubric(item) }
                Unit
            }
            15 -> {
                val holder = this.receiver as ObserverHolder
                p1 as Int
                // The three type checks are independent, so a p2 that matches several of them
                // triggers each matching action.
                if (p2 is RecordScope) {
                    // The list is created on the first RecordScope and stored back on the holder,
                    // so later calls append to the same list.
                    var cache = holder.cache as MutableObjectList<Any?>?
                    if (cache == null) {
                        emptyObjectList<Any?>()
                        cache = MutableObjectList()
                        holder.cache = cache
                    }
                    // Each RecordScope is recorded both in the cache list and in the observers
                    // vector.
                    cache.plusAssign(p2)
                    (holder.observers as MutableVector<Any?>).add(p2)
                }
                if (p2 is RecordRef) {
                    holder.onRecordRead(p2)
                }
                if (p2 is ComposeScopeUpdate) {
                    p2.invalidate()
                }
                Unit
            }
            16 -> {
                val comps = this.receiver as SnapshotStateHolder
                val changes = p1 as Set<*>
                p2 as Snapshot
                var continuation: Continuation<Unit>?
                synchronized(comps.lock) {
                    // Changes are collected only while the recomposer state is at least Idle;
                    // otherwise nothing is collected and no continuation is resumed.
                    if ((comps.stateFlow.value as State) >= State.Idle) {
                        val targetList = comps.cache
                        if (changes is ScatterSetWrapper) {
                            val table = changes.set
                            val values = table.elements
                            val metadata = table.metadata
                            // Each metadata word covers eight slots, one byte per slot, shifted
                            // out eight bits at a time. A byte below 128 marks a slot whose
                            // element is read at index pos times 8 plus slot.
                            val limit = metadata.size - 2
                            if (limit >= 0) {
                                // Walks the occupied slots of the set's hash table
                                var pos = 0
                                while (true) {
                                    var word = metadata[pos]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // maxLimit is 8 for every word before limit and 7 at
                                        // limit. For example, with limit 3, words 0 to 2 scan
                                        // eight slots, word 3 scans seven, and the break after it
                                        // ends the walk.
                                        val maxLimit = 8 - (pos - limit).inv().ushr(31)
                                        for (slot in 0 until maxLimit) {
                                            if ((word and 0xFFL) < 128L) {
                                                val element = values[(pos shl 3) + slot]
                                                // A RecordedState that fails isValid(1) is dropped;
                                                // every other element is added to the cache.
                                                if (element !is RecordedState || element.isValid(1)) {
                                                    targetList.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (maxLimit != 8) break
                                    }
                                    if (pos == limit) break
                                    pos += 1
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element is RecordedState && !element.isValid(1)) continue
                                targetList.add(element)
                            }
                        }
                        // The continuation is taken inside the lock but resumed only after the
                        // lock is released.
                        continuation = comps.takeContinuation()
                    } else {
                        continuation = null
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            17 -> {
                val channel = this.receiver as Channel<Any?>
                val changes = p1 as Set<*>
                p2 as Snapshot
                // The whole change set is sent once, as soon as one element is either not a
                // RecordedState or is valid for 4. If no element qualifies, nothing is sent.
                if (changes is ScatterSetWrapper) {
                    val table = changes.set
                    val values = table.elements
                    val metadata = table.metadata
                    val limit = metadata.size - 2
                    if (limit >= 0) {
                        // Walks the occupied slots of the set's hash table
                        var pos = 0
                        while (true) {
                            var word = metadata[pos]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val maxLimit = 8 - (pos - limit).inv().ushr(31)
                                for (slot in 0 until maxLimit) {
                                    if ((word and 0xFFL) < 128L) {
                                        val element = values[(pos shl 3) + slot]
                                        if (element !is RecordedState || element.isValid(4)) {
                                            // trySend doesn't suspend; the early return stops the
                                            // scan after the first qualifying element.
                                            channel.trySend(changes)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (maxLimit != 8) break
                            }
                            if (pos == limit) break
                            pos += 1
                        }
                    }
                    // A ScatterSetWrapper always returns here and never reaches the generic path below.
                    return Unit
                }
                // Same test and single send for any other Set.
                if (changes.any { it !is RecordedState || it.isValid(4) }) {
                    channel.trySend(changes)
                }
                Unit
            }
            18 -> {
                val comparator = this.receiver as RectRelation
                val first = (p1 as RectF).toComposeRect()
                val second = (p2 as RectF).toComposeRect()
                // Kind 19 tests overlap. Any other kind tests whether second contains the centre
                // of first; for example, first (0, 0, 10, 10) has centre (5, 5).
                when (comparator.kind) {
                    19 -> first.overlaps(second)
                    else -> second.contains(first.center)
                }
            }
            19 -> {
                val client = this.receiver as VideosViewModel
                val composer = p1 as Composer
                p2 as Int
                VideosScreenKt.showVideosScreen(client, composer, 1)
                Unit
            }
            20 -> {
                val state = this.receiver as DradaLinState
                val placeable = p1 as PointerInputChange
                val offsetValue = p2 as Offset
                // The pointer change is consumed so other pointer handlers see this drag as
                // already handled.
                placeable.consume()
                val dragAmount = offsetValue
                val listState = state.listState
                // Only the vertical part of each drag is added to dragOffset.
                state.dragOffset += dragAmount.y
                var scrollBy: Float
                val dragged = state.findDraggedItem()
                // When no dragged item is found, the only effect of this call is the dragOffset
                // update.
                if (dragged != null) {
                    val draggedIndex = dragged.index
                    val itemOffset = dragged.offset.toFloat()
                    // start and end are the dragged item's top and bottom including the target
                    // offset. For example, start 100 and size 60 give middle 130.
                    val start = itemOffset + state.calculateTargetOffset()
                    val end = dragged.size + start
                    val middle = start + (end - start) / 2f
                    val layoutInfo = listState.layoutInfo
                    val position = listState
                    var replacedItem: LazyListItemInfo? = null
                    for (obj in layoutInfo.visibleItemsInfo as Iterable<*>) {
                        val candidate = obj as LazyListItemInfo
                        val top = candidate.offset
                        val bottom = candidate.size + top
                        val centre = middle.toInt()
                        // The first visible item other than the dragged one whose span holds the
                        // truncated middle becomes the swap target; both edges count as inside.
                        if (top <= centre && centre <= bottom && draggedIndex != candidate.index) {
                            replacedItem = candidate
                            break
                        }
                    }
                    if (replacedItem != null) {
                        val index = replacedItem.index
                        // When the swap involves the first visible item, the move runs as a
                        // CoroutineTask in the state's scope; otherwise onMove is called right
                        // away.
                        val anchoredIndex: Int? = when {
                            index == position.firstVisibleItemIndex -> draggedIndex
                            draggedIndex == position.firstVisibleItemIndex -> index
                            else -> null
                        }
                        if (anchoredIndex != null) {
                            state.scope.launch(
                                block = CoroutineTask(state, anchoredIndex, dragged, replacedItem, null, 8, false)
                            )
                        } else {
                            state.onMove.invoke(draggedIndex, index)
                        }
                        // After a swap, draggedIndexState points at the target index and no
                        // auto-scroll is requested in the same call.
                        state.draggedIndexState = index
                        scrollBy = 0f
                    } else {
                        // Without a target, dragging down scrolls by how far the bottom passes the
                        // viewport end, and dragging up by how far the top is above the viewport
                        // start, as a negative value. For example, end 1050 with viewport end 1000
                        // gives 50.
                        scrollBy = when {
                            state.dragOffset > 0f -> {
                                val extra = end - listState.layoutInfo.viewportEndOffset
                                if (extra < 0f) 0f else extra
                            }
                            state.dragOffset < 0f -> {
                                val extra2 = start - listState.layoutInfo.viewportStartOffset
                                if (extra2 > 0f) 0f else extra2
                            }
                            else -> 0f
                        }
                    }
                    if (scrollBy != 0f) {
                        // Only non-zero amounts are sent, and trySend doesn't suspend the pointer
                        // handler.
                        state.dragEvents.trySend(scrollBy)
                    }
                }
                Unit
            }
            21 -> {
                val legend = this.receiver as MapLegendValues
                val composer = p1 as Composer
                p2 as Int
                composer.invokeComposable { MapLegendClassic(legend) }
                Unit
            }
            22 -> {
                val info = this.receiver as AlertFilter
                val composer = p1 as Composer
                p2 as Int
                FilterComposables.AlertFilterBlock(info, composer, 1)
                Unit
            }
            23 -> {
                val source = this.receiver as StateSource
                val baselinePlaceable = p1 as PointerInputChange
                // Only the offset is used; unlike case 20, the pointer change is not consumed
                // here.
                source.setOffset((p2 as Offset))
                Unit
            }
            24 -> {
                val holder = this.receiver as StateRenderer
                val composer = p1 as Composer
                p2 as Int
                holder.render(1, composer)
                Unit
            }
            25 -> {
                val viewModel = this.receiver as LoginViewModel
                val email = p1 as String
                val password = p2 as String
                // The login runs in the view model's scope, so this call returns before it
                // completes.
                viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, email, password, null, 9))
                Unit
            }
            26 -> {
                val contact = this.receiver as SectionContactContent
                val composer = p1 as Composer
                p2 as Int
                composer.invokeComposable { ContactItem(contact) }
                Unit
            }
            27 -> {
                val view = this.receiver as View
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The factory lambda is remembered and rebuilt only when a different View
                    // instance arrives, so AndroidView receives the same factory across
                    // recompositions.
                    val invalid = composer.changedInstance(view)
                    var lambda = composer.rememberedValue()
                    if (invalid || lambda === Composer.Empty) {
                        lambda = SwitchLambda(view, 21)
                        composer.updateRememberedValue(lambda)
                    }
                    composer.invokeComposable { AndroidView(lambda as (Context) -> View) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val layout = this.receiver as ColorSectionList<*>
                val composer = p1 as Composer
                p2 as Int
                AppUtils.ShowTextLines(layout, composer, 1)
                Unit
            }
            else -> {
                // This branch handles every caseIndex not listed above, including negative values.
                val destination = this.receiver as DialogNavigator
                val composer = p1 as Composer
                p2 as Int
                composer.invokeComposable { AppUtils.DialogHost(destination) }
                Unit
            }
        }
    }
}
