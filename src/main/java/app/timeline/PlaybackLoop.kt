/*
 * Runs one playback tick: it waits playSpeed, advances the current date by playGranularity, and
 * then either wraps to the provider's start or moves the snap scroller forward by the matching
 * number of cursor steps. Positions are tracked as an item index plus an offset in step units,
 * where one unit is an item's pixel width divided by pageSize. Past the last item, or past the end
 * margin of the last item, the target wraps to item 0 at the minimum offset.
 */
package app.timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.map.ui.SnapScrollBehavior
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * Advances the timeline by one play step after the play speed delay,
 * wrapping back to the provider's start date past its end date.
 */
internal suspend fun playbackLoop(
    timeline: Timeline,
    provider: Provider?,
    scrollState: LazyListState,
    pixelOffset: Float,
    onDateChanged: (date: LocalDateTime, isPlaying: Boolean, isLoading: Boolean) -> Unit,
    premiumEnabled: Boolean,
    scrollController: SnapScrollBehavior,
    dateState: MutableState<LocalDateTime>,
    playingState: MutableState<Boolean>
) {
    delay(timeline.playSpeed)
    val nextDate = dateState.value.plusMinutes(timeline.playGranularity.toLong())
    // Requires a non-null provider. Past the provider's end date, playback restarts at item 0 and
    // at the provider's start date.
    if (nextDate.isAfter(provider!!.endDate)) {
        scrollState.scrollToItem(0, pixelOffset.roundToInt())
        dateState.value = provider.startDate
        onDateChanged(provider.startDate, playingState.value, false)
    } else {
        if (premiumEnabled) {
            val premiumDate = timeline.premiumDate
            if (premiumDate != null && nextDate.isAfter(premiumDate)) {
                // Beyond premiumDate the date is only reported; neither dateState nor the scroll
                // moves.
                onDateChanged(nextDate, playingState.value, false)
                return
            }
        }
        val stepCount = timeline.playGranularity / timeline.cursorGranularity
        val layout = scrollController.listState.layoutInfo
        val listState = scrollController.listState
        // The last visible item's size is used as the item size, and last() throws when no item is
        // visible.
        val itemSize = layout.visibleItemsInfo.last().size.toFloat()
        val pageSize = scrollController.pageSize
        // Pixels per unit: a 600 px item with pageSize 6 gives 100, so an offset of 420 px rounds
        // to unit 4. With playGranularity 30 and cursorGranularity 10, stepCount is 3.
        val stepSize = itemSize / pageSize
        val currentOffset = listState.firstVisibleItemScrollOffset
        scrollController.targetIndex = listState.firstVisibleItemIndex
        scrollController.targetOffset = (currentOffset / stepSize).roundToInt()
        val snapStartUnit = (scrollController.minOffset / stepSize).toInt()
        val snapEndUnit = ((itemSize - scrollController.edgeMargin) / stepSize).toInt()
        val nextUnit = scrollController.targetOffset + stepCount
        // In the example, unit 4 + 3 = 7 exceeds pageSize 6, so the target moves 7 / 6 = 1 item
        // on, at unit 7 % 6 = 1.
        if (nextUnit > pageSize) {
            val candidateIndex = scrollController.targetIndex + nextUnit / pageSize
            val candidateOffset = nextUnit % pageSize
            val lastPage = listState.layoutInfo.totalItemsCount - 1
            if (candidateIndex > lastPage || (candidateIndex == lastPage && candidateOffset > snapEndUnit)) {
                scrollController.targetIndex = 0
                scrollController.targetOffset = snapStartUnit
            } else {
                scrollController.targetIndex = candidateIndex
                scrollController.targetOffset = candidateOffset
            }
        } else {
            if (scrollController.targetIndex == listState.layoutInfo.totalItemsCount - 1) {
                if (nextUnit > snapEndUnit) {
                    scrollController.targetIndex = 0
                    scrollController.targetOffset = snapStartUnit
                } else scrollController.targetOffset = nextUnit
            } else scrollController.targetOffset = nextUnit
        }
        // This branch never writes dateState; the new position reaches the date only through
        // onSnapCallback, which is called before the scroll starts.
        scrollController.onSnapCallback.invoke(scrollController.targetIndex, scrollController.targetOffset)
        scrollController.scrollToTarget()
    }
}
