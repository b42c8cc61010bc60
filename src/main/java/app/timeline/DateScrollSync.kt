/*
 * Scrolls the list to the pixel position of a date, waits for that scroll, and then stores and
 * reports the date, clamped to the timeline's end date.
 */
package app.timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

/**
 * Scrolls the timeline to [targetDate] and selects it, clamped to the timeline's end date.
 */
internal suspend fun dateScrollSync(
    targetDate: LocalDateTime?,
    timelineRef: Timeline,
    stepWidth: Dp,
    density: Density,
    range: LazyListState,
    onChanged: (date: LocalDateTime, isPlaying: Boolean, isLoading: Boolean) -> Unit,
    pixelOffset: Dp,
    isPlaying: MutableState<LocalDateTime>
) {
    // A null target leaves the scroll position and the state untouched.
    if (targetDate == null) return
    val minuteDiff = timelineRef.startDate.until(targetDate, ChronoUnit.MINUTES).toInt()
    val targetOffset = (stepWidth / timelineRef.primaryGranularity * minuteDiff + pixelOffset)
    val targetPx = with(density) { targetOffset.toPx().roundToInt() }
    range.scrollToItem(0, targetPx)
    // Only the stored date is clamped, so the scroll offset computed above still follows
    // targetDate. The state named isPlaying holds this date, and onChanged then reports isPlaying
    // false and isLoading true.
    isPlaying.value = if (targetDate.isAfter(timelineRef.endDate)) timelineRef.endDate else targetDate
    onChanged(isPlaying.value, false, true)
}
