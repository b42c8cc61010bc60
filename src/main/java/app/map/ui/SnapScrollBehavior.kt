package app.map.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/**
 * Snaps the map timeline on ticks: the app's copy of the map component's
 * MapTimeLineNestedScrollConnection, with its state open to the timeline code
 * (playbackLoop steps targetIndex/targetOffset itself, then calls scrollToTarget).
 *
 * @property listState the timeline's list
 * @property pageSize the number of ticks in one item
 * @property minOffset start margin in px (the first reachable tick lies past it)
 * @property edgeMargin end margin in px
 * @property onSnapCallback told (item, tick) each time the target changes
 */
class SnapScrollBehavior(
    val listState: LazyListState,
    val pageSize: Int = 24,
    val minOffset: Float,
    val edgeMargin: Float,
    val onSnapCallback: (Int, Int) -> Unit
) : NestedScrollConnection {

    /** Index of the target item in the list. */
    var targetIndex = 0

    /** Target tick within that item, from 0 to pageSize. */
    var targetOffset = 0

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val itemSize = listState.layoutInfo.visibleItemsInfo.first().size.toFloat()
        val offsetInPx = listState.firstVisibleItemScrollOffset.toFloat()
        val index = listState.firstVisibleItemIndex
        val tickSize = itemSize / pageSize.toFloat()
        val offset = index * itemSize + offsetInPx
        // Positions inside the margins report the first or last reachable tick.
        if (offset < minOffset) {
            targetIndex = (minOffset / itemSize).toInt()
            targetOffset = (minOffset / tickSize).toInt()
        } else if (offset > listState.layoutInfo.totalItemsCount * itemSize - edgeMargin) {
            targetIndex = listState.layoutInfo.totalItemsCount - 1 - (edgeMargin / itemSize).toInt()
            targetOffset = ((itemSize - edgeMargin) / tickSize).toInt()
        } else {
            targetIndex = index
            targetOffset = (offsetInPx / tickSize).roundToInt()
        }
        onSnapCallback.invoke(targetIndex, targetOffset)
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Once a fling ends, the list snaps to the tick last reported.
        scrollToTarget()
        return super.onPostFling(consumed, available)
    }

    /** Scrolls the list to [index] at [offset] pixels. */
    suspend fun snapToItem(index: Int, offset: Int) {
        listState.scrollToItem(index, offset)
    }

    /** Scrolls the list to the target item and tick. */
    suspend fun scrollToTarget() {
        val itemSize = listState.layoutInfo.visibleItemsInfo.first().size
        val tickSize = itemSize / pageSize.toFloat()
        listState.scrollToItem(targetIndex, (tickSize * targetOffset).roundToInt())
    }
}
