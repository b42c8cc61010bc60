package app.lambdas

import android.content.Context
import android.graphics.RectF
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.alerts.AlertFilter
import app.collection.EmptyObjectList
import app.collection.ObjectList
import app.colorbar.LegendColorBarKt
import app.common.CommonScreens
import app.composable.ComposableLambdas
import app.coroutine.ColorScheme
import app.coroutine.CoroutineTask
import app.coroutine.OffsetCalculator
import app.coroutine.OffsetHandle
import app.data.dao.LazyItemInfo
import app.dialogs.DialogDestination
import app.dradalin.DradaLinState
import app.editorial.ColorSectionList
import app.editorial.ContactData
import app.editorial.RubricItem
import app.enumswitch.Couple
import app.enumswitch.Slack
import app.filters.FilterComposables
import app.filters.StateRenderer
import app.filters.StateSource
import app.geometry.OffsetValue
import app.helpers.ContactRowKt
import app.input.LayoutPlaceable
import app.lambda.SwitchLambda
import app.map.MapComposeLambda
import app.map.settings.MapLegendValues
import app.material.DensityHolder
import app.material.ExpandState
import app.material.RenderHolder
import app.observer.ObserverHolder
import app.offline.NoConnexionScreenKt
import app.rubric.RubricItemRenderer
import app.coroutine3.AnimatedState
import app.coroutine3.AppLifecycleState
import app.runtime.ChangedFlags
import app.coroutine3.ComposeScopeUpdate
import app.runtime.ComposerCompanion
import app.runtime.ComposerImpl
import app.runtime.DerivedState
import app.runtime.RecordRef
import app.runtime.RecordScope
import app.runtime.SnapshotStateHolder
import app.search.SearchEventHandler
import app.search.SearchViewModel
import app.sets.MutableVector
import app.sets.ObjectSet
import app.snapshot.RecordedState
import app.snapshot.Snapshot
import app.splash.SplashViewModel
import app.ui.LambdaDispatcher
import app.ui.helpers.RectRelation
import app.ui.mapping.HomeFragment
import app.ui.state.AnchorMap
import app.ui.theme.RectConversions
import app.unit.Constraints
import app.unit.Distance
import app.unit.Insets2
import app.unit.LayoutDirection
import videos.VideosViewModel
import app.views.ExpandableBlock
import app.weather.VideosScreenKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import login.LoginViewModel
import news.HiltComposeFragment

class SwitchFunction2(
    val receiver: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is ignored. Only receiver and caseIndex are stored.
     */
    constructor(arity: Int, caseIndex: Int, receiver: Any?) : this(receiver, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Picks the behaviour from caseIndex. Each branch casts the receiver and both arguments to
        // the types it needs, so a mismatched call throws ClassCastException. Any index above 28
        // falls to the last branch.
        return when (caseIndex) {
            0 -> {
                // Launches the update in the receiver's scope and returns true at once, without
                // waiting for the coroutine.
                val fling = this.receiver as ScaleController
                val minX = p1 as Float
                val maxX = p2 as Float
                fling.scope().launch(block = PositionUpdateCoroutine(fling, minX, maxX, null))
                true
            }
            1 -> {
                val fragment = this.receiver as HiltComposeFragment
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Standard composer skip check: the body runs unless this group may be skipped, in
                // which case skipToGroupEnd keeps the slot table in step.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val ctx = composer.consume(LocalContext) as Context
                    val enabled = com.bumptech.glide.e_2.H(ctx)
                    com.bumptech.glide.d_2.j(
                        ComposableLambdas.rememberLambda(456494544, MapComposeLambda(enabled, fragment, ctx, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val insets = this.receiver as ColorScheme
                val size = p1 as Distance
                // The high 32 bits of the packed size are used as the width. The resolved offset
                // goes back into the high half, for example 40 becomes 40 shl 32.
                val calc = insets.resolveOffset(0, (size.value shr 32).toInt(), p2 as LayoutDirection)
                // x holds the resolved offset, y stays 0
                Insets2((calc.toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }
            3 -> {
                val calculator = this.receiver as OffsetHandle
                val maxHeight = p1 as Distance
                p2 as LayoutDirection
                // The low 32 bits of the packed size are used as the height.
                val result = calculator.resolveOffset(0, (maxHeight.value and 0xFFFFFFFFL).toInt())
                // x stays 0, y holds the resolved offset
                Insets2((0L shl 32) or (result.toLong() and 0xFFFFFFFFL))
            }
            4 -> {
                val resolver = this.receiver as OffsetCalculator
                val maxHeight = p1 as Distance
                // Takes the whole packed size and returns the calculator's packed result
                // unchanged.
                val result = resolver.resolveOffset(0L, maxHeight.value, p2 as LayoutDirection)
                Insets2(result)
            }
            5 -> {
                val initInstance = this.receiver as RenderHolder
                val composer = p1 as ComposerImpl
                p2 as Int
                initInstance.render(ChangedFlags.update(1), composer)
                Unit
            }
            6 -> {
                val base = this.receiver as DensityHolder
                val maxHeight = p1 as Distance
                val heightRes = (p2 as Constraints).value
                // Hidden is always anchored at the full height. PartiallyExpanded is anchored only
                // when the content is taller than half of it. Expanded is anchored only when the
                // content height is non-zero.
                val heightPx = Constraints.toPixels(heightRes).toFloat()
                val anchorMap = mutableMapOf<ExpandState, Float>()
                anchorMap[ExpandState.Hidden] = heightPx
                // Example: heightPx 1000 and content 700 give Hidden 1000, PartiallyExpanded 500
                // and Expanded 300. Content 300 gives no PartiallyExpanded and Expanded 700.
                if (maxHeight.value.toInt() > heightPx / 2) {
                    anchorMap[ExpandState.PartiallyExpanded] = heightPx / 2f
                }
                val height = maxHeight.value.toInt()
                if (height != 0) {
                    // Clamped at 0, so content taller than heightPx anchors Expanded at the top
                    // instead of going negative.
                    anchorMap[ExpandState.Expanded] = max(0f, heightPx - height)
                }
                val anchors = AnchorMap(anchorMap)
                val target = (base.expandableState.currentState as DerivedState).value as ExpandState
                // Falls back to the nearest state that still has an anchor
                val finalState = when (target) {
                    ExpandState.Hidden -> ExpandState.Hidden
                    ExpandState.PartiallyExpanded -> if (anchorMap.containsKey(ExpandState.PartiallyExpanded)) ExpandState.PartiallyExpanded else {
                        if (anchorMap.containsKey(ExpandState.Expanded)) ExpandState.Expanded else ExpandState.Hidden
                    }
                    ExpandState.Expanded -> if (anchorMap.containsKey(ExpandState.Expanded)) ExpandState.Expanded else ExpandState.Hidden
                }
                Pair(anchors, finalState)
            }
            7 -> {
                val compose = this.receiver as HomeFragment
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val currentContext = composer.consume(LocalContext) as Context
                    com.bumptech.glide.d_2.j(
                        ComposableLambdas.rememberLambda(508627294, LambdaDispatcher(17, compose, currentContext), composer),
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
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changedInstance(search)
                    // The handler is rebuilt only when the view model instance changed or nothing
                    // is remembered yet. Otherwise the same handler is reused across
                    // recompositions.
                    var handler = composer.rememberedValue()
                    if (invalid || handler === ComposerCompanion.empty) {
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
                val composer = p1 as ComposerImpl
                p2 as Int
                com.bumptech.glide.d_2.e(map, composer, ChangedFlags.update(1))
                Unit
            }
            10 -> {
                val couple = this.receiver as Couple
                val composer = p1 as ComposerImpl
                p2 as Int
                com.bumptech.glide.d_2.b(couple, composer, ChangedFlags.update(1))
                Unit
            }
            11 -> {
                val splash = this.receiver as SplashViewModel
                val composer = p1 as ComposerImpl
                p2 as Int
                com.bumptech.glide.c_2.h(splash, composer, ChangedFlags.update(1))
                Unit
            }
            12 -> {
                val collector = this.receiver as SafeCollector<*>
                SafeCollector_commonKt.a(collector, p1 as Int, p2 as CoroutineContext.Element)
            }
            13 -> {
                val deferred = this.receiver as CompletableDeferred<*>
                FutureKt.c(deferred, p1, p2 as Throwable?)
            }
            14 -> {
                val item = this.receiver as RubricItem
                val composer = p1 as ComposerImpl
                p2 as Int
                RubricItemRenderer.render(item, composer, ChangedFlags.update(1))
                Unit
            }
            15 -> {
                val holder = this.receiver as ObserverHolder
                p1 as Int
                // These checks are independent, so a value matching several types gets every
                // matching action.
                if (p2 is RecordScope) {
                    // The list is created lazily on the first RecordScope and then kept on the
                    // holder.
                    var cache = holder.cache as ObjectList?
                    if (cache == null) {
                        EmptyObjectList.instance
                        cache = ObjectList()
                        holder.cache = cache
                    }
                    cache.plusAssign(p2)
                    (holder.observers as MutableVector).add(p2)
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
                    // Below Idle, the changes are dropped and nothing is resumed.
                    if ((comps.state.value as AppLifecycleState) >= AppLifecycleState.Idle) {
                        val targetList = comps.cache
                        if (changes is ObjectSet) {
                            val table = changes.table
                            val values = table.values
                            val metadata = table.metadata
                            // Each metadata Long holds 8 one-byte slot entries, and the last word
                            // is not scanned. A byte below 128 marks a used slot, whose value sits
                            // at index pos * 8 + slot.
                            val limit = metadata.size - 2
                            if (limit >= 0) {
                                // Walks the occupied slots of the set's hash table
                                var pos = 0
                                while (true) {
                                    var word = metadata[pos]
                                    // When this masked test fails, the whole word is skipped
                                    // without looking at its bytes.
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // This gives 7 for the final word (pos == limit) and 8 for
                                        // all others. Example: with limit 2, pos 0 and 1 scan 8
                                        // slots and pos 2 scans 7.
                                        val maxLimit = 8 - (pos - limit).inv().ushr(31)
                                        for (slot in 0 until maxLimit) {
                                            if ((word and 0xFFL) < 128L) {
                                                val element = values[(pos shl 3) + slot]
                                                // RecordedState entries are kept only when
                                                // isValid(1) holds. Any other element is always
                                                // kept.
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
                        continuation = comps.takeContinuation()
                    } else {
                        continuation = null
                    }
                }
                // The continuation is resumed after leaving the synchronized block, so the resumed
                // code never runs while the lock is held.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            17 -> {
                val channel = this.receiver as Channel<Any?>
                val changes = p1 as Set<*>
                p2 as Snapshot
                if (changes is ObjectSet) {
                    val table = changes.table
                    val values = table.values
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
                                            // The whole set is sent once, at the first element
                                            // that qualifies, and the scan stops there. trySend
                                            // does not suspend, and its result is ignored.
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
                    // An ObjectSet always returns here and never reaches the generic path below.
                    return Unit
                }
                // Same rule for other Set types: send once if any element is not a RecordedState
                // or passes isValid(4).
                if (changes.any { it !is RecordedState || it.isValid(4) }) {
                    channel.trySend(changes)
                }
                Unit
            }
            18 -> {
                val comparator = this.receiver as RectRelation
                val first = RectConversions.toRect2(p1 as RectF)
                val second = RectConversions.toRect2(p2 as RectF)
                // Kind 19 tests overlap. Every other kind tests whether the second rect contains
                // the first rect's centre.
                when (comparator.kind) {
                    19 -> first.intersects(second)
                    else -> second.contains(first.center())
                }
            }
            19 -> {
                val client = this.receiver as VideosViewModel
                val composer = p1 as ComposerImpl
                p2 as Int
                VideosScreenKt.showVideosScreen(client, composer, ChangedFlags.update(1))
                Unit
            }
            20 -> {
                val state = this.receiver as DradaLinState
                val placeable = p1 as LayoutPlaceable
                val offsetValue = p2 as OffsetValue
                placeable.place()
                val dragAmount = offsetValue.value
                val listState = state.listState
                val dragOffset = state.dragOffset
                // Only the low 32 bits of the packed drag amount are added, read as a Float bit
                // pattern.
                dragOffset.value += java.lang.Float.intBitsToFloat((dragAmount and 0xFFFFFFFFL).toInt())
                var scrollBy: Float
                val dragged = state.findDraggedItem()
                if (dragged != null) {
                    val draggedIndex = dragged.index
                    val itemOffset = dragged.offset.toFloat()
                    val start = itemOffset + state.calculateTargetOffset()
                    val end = dragged.size + start
                    // The middle of the dragged item is used to pick the item it is over. Example:
                    // start 200 and size 100 give 250.
                    val middle = start + (end - start) / 2f
                    val layoutInfo = listState.layoutInfo()
                    val position = listState.snapshot
                    var replacedItem: LazyItemInfo? = null
                    for (obj in layoutInfo.items as Iterable<*>) {
                        val candidate = obj as LazyItemInfo
                        val top = candidate.offset
                        val bottom = candidate.size + top
                        val centre = middle.toInt()
                        // The first item whose span contains the middle is taken, skipping the
                        // dragged item itself.
                        if (top <= centre && centre <= bottom && draggedIndex != candidate.index) {
                            replacedItem = candidate
                            break
                        }
                    }
                    if (replacedItem != null) {
                        val index = replacedItem.index
                        // When either the target or the dragged index equals the anchor index of
                        // the list snapshot, the move runs in a coroutine. Otherwise onMove is
                        // called directly.
                        val anchoredIndex: Int? = when {
                            index == position.anchorIndex() -> draggedIndex
                            draggedIndex == position.anchorIndex() -> index
                            else -> null
                        }
                        if (anchoredIndex != null) {
                            state.scope.launch(
                                block = CoroutineTask(state, anchoredIndex, dragged, replacedItem, null, 8, false)
                            )
                        } else {
                            state.onMove.invoke(draggedIndex, index)
                        }
                        (state.draggedIndexState as AnimatedState).value = index
                        scrollBy = 0f
                    } else {
                        // With no swap target, the drag edge past the visible area sets the
                        // scroll. Example: end 1100 against endOffset 1000 gives +100 when
                        // dragging down. Moving up gives a negative amount past startOffset.
                        scrollBy = when {
                            dragOffset.value > 0f -> {
                                val extra = end - listState.layoutInfo().endOffset
                                if (extra < 0f) 0f else extra
                            }
                            dragOffset.value < 0f -> {
                                val extra2 = start - listState.layoutInfo().startOffset
                                if (extra2 > 0f) 0f else extra2
                            }
                            else -> 0f
                        }
                    }
                    // A zero scroll is never sent.
                    if (scrollBy != 0f) {
                        state.dragEvents.trySend(scrollBy)
                    }
                }
                Unit
            }
            21 -> {
                val legend = this.receiver as MapLegendValues
                val composer = p1 as ComposerImpl
                p2 as Int
                LegendColorBarKt.LegendColorBar(legend, composer, ChangedFlags.update(1))
                Unit
            }
            22 -> {
                val info = this.receiver as AlertFilter
                val composer = p1 as ComposerImpl
                p2 as Int
                FilterComposables.AlertFilterBlock(info, composer, ChangedFlags.update(1))
                Unit
            }
            23 -> {
                val source = this.receiver as StateSource
                val baselinePlaceable = p1 as LayoutPlaceable
                source.setOffset((p2 as OffsetValue).value)
                Unit
            }
            24 -> {
                val holder = this.receiver as StateRenderer
                val composer = p1 as ComposerImpl
                p2 as Int
                holder.render(ChangedFlags.update(1), composer)
                Unit
            }
            25 -> {
                val viewModel = this.receiver as LoginViewModel
                val email = p1 as String
                val password = p2 as String
                // The login request runs in viewModelScope with both strings, so invoke returns
                // before it finishes.
                viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, email, password, null, 9))
                Unit
            }
            26 -> {
                val contact = this.receiver as ContactData
                val composer = p1 as ComposerImpl
                p2 as Int
                ContactRowKt.ContactRow(contact, composer, ChangedFlags.update(1))
                Unit
            }
            27 -> {
                val view = this.receiver as View
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changedInstance(view)
                    // The lambda is recreated only when the view instance changed or nothing is
                    // remembered yet.
                    var lambda = composer.rememberedValue()
                    if (invalid || lambda === ComposerCompanion.empty) {
                        lambda = SwitchLambda(view, 21)
                        composer.updateRememberedValue(lambda)
                    }
                    ExpandableBlock.show(lambda as Function1<*, *>, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val layout = this.receiver as ColorSectionList
                val composer = p1 as ComposerImpl
                p2 as Int
                CommonScreens.ShowTextLines(layout, composer, ChangedFlags.update(1))
                Unit
            }
            else -> {
                val destination = this.receiver as DialogDestination
                val composer = p1 as ComposerImpl
                p2 as Int
                CommonScreens.ShowDialogDestinations(destination, composer, ChangedFlags.update(1))
                Unit
            }
        }
    }
}
