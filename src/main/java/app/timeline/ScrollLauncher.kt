/*
 * Snaps the list to the cursor item at a given pixel offset, in a coroutine launched in scope.
 * Without premiumEnabled or a range, the snap goes through unchanged. Otherwise, range gives a
 * limit as an item index and a Dp offset within that item. Positions past the limit are snapped
 * back onto it, and the date one cursor step after premiumDate is reported.
 */
package app.timeline

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.map.ui.SnapScrollBehavior
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Snaps the timeline to the given offset of the cursor item.
 * When [premiumEnabled] the logic restricts navigation beyond the premium zone.
 */
internal class ScrollLauncher(
    private val scope: CoroutineScope,
    private val premiumEnabled: Boolean,
    private val range: Pair<Int, Dp>?,
    private val density: Density,
    private val cursorIndex: Int,
    private val timeline: Timeline,
    private val scrollController: SnapScrollBehavior,
    private val onDateChanged: (date: LocalDateTime, isPlaying: Boolean, isLoading: Boolean) -> Unit,
    private val selectedDate: MutableState<Boolean>
) : (Float) -> Unit {

    override fun invoke(offset: Float) {
        scope.launch {
            if (!premiumEnabled || range == null) scrollController.snapToItem(
                cursorIndex,
                offset.roundToInt()
            )
            else {
                val premiumIndex = range.first
                // Converts the limit offset to pixels so that it can be compared with the rounded
                // offset; for example, 24.dp at density 2.5 is 60 px.
                val premiumOffset = with(density) { range.second.toPx().roundToInt() }
                val targetOffset = offset.roundToInt()
                if (cursorIndex < premiumIndex || (cursorIndex == premiumIndex && targetOffset <= premiumOffset)) {
                    scrollController.snapToItem(cursorIndex, targetOffset)
                } else {
                    val premiumDate = timeline.premiumDate
                    if (premiumDate != null) {
                        val adjustedDate = premiumDate.plusMinutes(timeline.cursorGranularity.toLong())
                        // The value of selectedDate is passed as the isPlaying argument, with
                        // isLoading false.
                        onDateChanged(adjustedDate, selectedDate.value, false)
                    }
                    // In this branch the snap lands on premiumIndex, with the offset held to at
                    // most premiumOffset.
                    scrollController.snapToItem(
                        premiumIndex,
                        if (cursorIndex < premiumIndex) targetOffset else if (cursorIndex == premiumIndex) min(
                            targetOffset,
                            premiumOffset
                        ) else premiumOffset
                    )
                }
            }
        }
    }
}
