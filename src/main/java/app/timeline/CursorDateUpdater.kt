/*
 * Turns a snapped (primary index, cursor index) position into a date, keeps that date inside the
 * allowed range and reports it through onDateChanged. A date before the provider's start date is
 * pulled back by scrolling the list to that limit; with no provider, the limit is the timeline's
 * start date. When premiumEnabled is set, a date past the timeline's premiumDate is held at
 * premiumDate in the same way. Scrolls are launched in scope and not awaited, so displayDate
 * changes before the list has moved.
 */
package app.timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Updates the displayed date from a (primary index, cursor index) position on the timeline.
 * If [premiumEnabled] premium zone is respected.
 */
internal class CursorDateUpdater(
    private val timeline: Timeline,
    private val startOffset: Int,
    private val provider: Provider?,
    private val stepWidth: Dp,
    private val density: Density,
    private val scope: CoroutineScope,
    private val onDateChanged: (date: LocalDateTime, isPlaying: Boolean, isLoading: Boolean) -> Unit,
    private val premiumEnabled: Boolean,
    private val pixelOffset: Dp,
    private val scrollState: LazyListState,
    private val displayDate: MutableState<LocalDateTime>,
    private val isPlaying: MutableState<Boolean>,
    private val pendingDate: MutableState<LocalDateTime?>
) : (Int, Int) -> Unit {

    override fun invoke(primaryIndex: Int, cursorIndex: Int) {
        val primaryDelta = primaryIndex * timeline.primaryGranularity
        // Minutes from the timeline start: with primaryGranularity 60, cursorGranularity 10 and
        // startOffset 30, position (2, 3) gives 3 * 10 + 2 * 60 - 30 = 120.
        val offsetMinutes = cursorIndex * timeline.cursorGranularity + primaryDelta - startOffset
        val newDate = timeline.startDate.plusMinutes(offsetMinutes.toLong())
        val startLimit = provider?.startDate ?: timeline.startDate

        if (newDate.isBefore(startLimit)) {
            val minuteDiff = timeline.startDate.until(startLimit, ChronoUnit.MINUTES).toInt()
            // Dp per minute times minutes, plus pixelOffset: stepWidth 60.dp over a
            // primaryGranularity of 60 is 1.dp per minute, so 90 minutes with pixelOffset 16.dp
            // gives 106.dp, which is then converted to whole pixels.
            val targetOffset = (stepWidth / timeline.primaryGranularity * minuteDiff + pixelOffset)
            val targetPx = with(density) { targetOffset.toPx().roundToInt() }
            scope.launch { scrollState.scrollToItem(0, targetPx) }
            displayDate.value = startLimit
            onDateChanged(displayDate.value, isPlaying.value, false)
        } else {
            // Without premiumEnabled there is no upper limit, so any date at or after the start
            // limit is shown as is.
            if (!premiumEnabled) {
                displayDate.value = newDate
                onDateChanged(displayDate.value, isPlaying.value, false)
            } else {
                val premiumDate = timeline.premiumDate
                if (premiumDate != null && newDate.isAfter(premiumDate)) {
                    // The over-limit date is not what gets shown: during a scroll it waits in
                    // pendingDate, otherwise onDateChanged receives newDate, while displayDate
                    // becomes premiumDate in both cases.
                    if (scrollState.isScrollInProgress) pendingDate.value = newDate
                    else onDateChanged(newDate, isPlaying.value, false)
                    val minuteDiff = timeline.startDate.until(premiumDate, ChronoUnit.MINUTES).toInt()
                    val targetOffset = (stepWidth / timeline.primaryGranularity * minuteDiff + pixelOffset)
                    val targetPx = with(density) { targetOffset.toPx().roundToInt() }
                    scope.launch { scrollState.scrollToItem(0, targetPx) }
                    displayDate.value = premiumDate
                } else {
                    displayDate.value = newDate
                    onDateChanged(displayDate.value, isPlaying.value, false)
                }
            }
        }
    }
}
