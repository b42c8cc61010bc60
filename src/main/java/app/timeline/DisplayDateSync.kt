package app.timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime

/**
 * Scrolls the timeline to [index] and resets the current date to the timeline's display date.
 */
internal suspend fun displayDateSync(
    scrollState: LazyListState,
    index: Int,
    timeline: Timeline,
    onDateChanged: (date: LocalDateTime, isPlaying: Boolean, isLoading: Boolean) -> Unit,
    dateState: MutableState<LocalDateTime>,
    playingState: MutableState<Boolean>
) {
    // index is used as the pixel offset into item 0, not as an item index. The date is then reset
    // to the timeline's display date.
    scrollState.scrollToItem(0, index)
    dateState.value = timeline.displayDate
    onDateChanged(timeline.displayDate, playingState.value, false)
}
