/*
 * Tracks the timeline position in ticks. Each list item is split into granularity ticks, and the
 * position is kept as an item index plus a tick within that item. onPostScroll works out this
 * position after every scroll, keeps it between startOffset and endOffset, and reports it through
 * onTimelineDateChange. onPostFling and scrollToNextGranularity then scroll the list to that exact
 * tick, which snaps it into place. All sizes are measured on the first visible item, so items are
 * expected to be the same size and at least one must be visible.
 */
package com.eldetra.component.map.data.map.timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/**
 * Nested scroll connection that snaps the timeline on ticks
 *
 * @property state : the LazyListState to allow scroll
 * @property granularity : the number of ticks in one item
 */
internal class MapTimeLineNestedScrollConnection(
    private val state: LazyListState,
    private val granularity: Int = 24,
    private val startOffset: Float,
    private val endOffset: Float,
    private val onTimelineDateChange: (Int, Int) -> Unit
) : NestedScrollConnection {

    /**
     * item and itemValue are shared state. scrollToItem scrolls to whatever position the last
     * computation stored.
     */
    private var item = 0
    private var itemValue = 0

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Example: items of 240 px and granularity 24 give 10 px ticks. First index 3 with a
        // scroll offset of 124 gives an absolute offset of 844, and the position becomes item 3,
        // tick 12.
        val itemSize = state.layoutInfo.visibleItemsInfo.first().size.toFloat()
        val offsetInPx = state.firstVisibleItemScrollOffset.toFloat()
        val indexInTimeline = state.firstVisibleItemIndex
        val sizeOfOneTick = itemSize / granularity.toFloat()
        val offset = indexInTimeline * itemSize + offsetInPx
        // Before startOffset, the position is clamped there: startOffset 120 gives item 0, tick
        // 12.
        if (offset < startOffset) {
            item = (startOffset / itemSize).toInt()
            itemValue = (startOffset / sizeOfOneTick).toInt()
        } else if (offset > state.layoutInfo.totalItemsCount * itemSize - endOffset) {
            item = state.layoutInfo.totalItemsCount - 1 - (endOffset / itemSize).toInt()
            itemValue = ((itemSize - endOffset) / sizeOfOneTick).toInt()
        } else {
            item = indexInTimeline
            // Here the tick is rounded to the nearest one, while the clamped branches truncate.
            itemValue = (offsetInPx / sizeOfOneTick).roundToInt()
        }
        onTimelineDateChange.invoke(item, itemValue)

        // This connection consumes no scroll and returns the default zero offset.
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Once the fling stops, the list scrolls to the last stored tick so it rests exactly on
        // it.
        scrollToItem()
        return super.onPostFling(consumed, available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return super.onPreScroll(available, source)
    }

    /**
     * Scroll forward by nextGranularity ticks, going back to the start past the end
     *
     */
    suspend fun scrollToNextGranularity(nextGranularity: Int) {
        // Example with 10 px ticks: first index 2 at offset 70 is tick 7. Adding 20 gives 27,
        // which rolls over to item 3, tick 3.
        val itemSize = state.layoutInfo.visibleItemsInfo.first().size.toFloat()
        val sizeOfOneTick = itemSize / granularity.toFloat()
        val offsetInPx = state.firstVisibleItemScrollOffset.toFloat()
        item = state.firstVisibleItemIndex
        itemValue = (offsetInPx / sizeOfOneTick).roundToInt()
        val minStartOffset = (startOffset / sizeOfOneTick).toInt()
        val maxEndOffset = ((itemSize - endOffset) / sizeOfOneTick).toInt()
        val nextTime = itemValue + nextGranularity
        // Moving past the last item, or past maxEndOffset within it, wraps back to item 0 at the
        // start limit.
        if (nextTime > granularity) {
            val nextItem = item + (nextTime / granularity)
            val nextItemValue = nextTime % granularity
            if (nextItem > state.layoutInfo.totalItemsCount - 1 ||
                (nextItem == state.layoutInfo.totalItemsCount - 1 && nextItemValue > maxEndOffset)
            ) {
                item = 0
                itemValue = minStartOffset
            } else {
                item = nextItem
                itemValue = nextItemValue
            }
        } else if (item == state.layoutInfo.totalItemsCount - 1) {
            if (nextTime > maxEndOffset) {
                item = 0
                itemValue = minStartOffset
            } else {
                itemValue = nextTime
            }
        } else {
            itemValue = nextTime
        }
        onTimelineDateChange.invoke(item, itemValue)
        scrollToItem()
    }

    /**
     * Turns the tick back into a pixel offset: tick 3 with 10 px ticks scrolls item 3 to an offset
     * of 30 px.
     */
    private suspend fun scrollToItem() {
        val itemSize = state.layoutInfo.visibleItemsInfo.first().size
        val size = itemSize / granularity.toFloat()
        state.scrollToItem(item, (size * itemValue).roundToInt())
    }

}
