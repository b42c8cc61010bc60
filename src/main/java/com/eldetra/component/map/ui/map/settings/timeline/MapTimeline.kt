/*
 * Draws a horizontally scrolling timeline of date slots and turns the scroll position back into a
 * date, which it reports through onTimeLineChanged. Minute offsets from the timeline and provider
 * bounds are scaled into dp widths. Those widths shade the parts of slots that fall outside the
 * provider's range. A MapTimeLineNestedScrollConnection shares the LazyListState and reports slot
 * index plus cursor steps, from which currentDate is rebuilt. While playing, an effect keyed on
 * currentDate waits, then steps forward or rewinds. A second effect rewinds to displayDate
 * whenever the timeline changes.
 */
package com.eldetra.component.map.ui.map.settings.timeline

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.eldetra.component.map.R
import com.eldetra.component.map.data.map.timeline.MapTimeLineNestedScrollConnection
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.Timeline
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.eldetra.component.map.ui.theme.mapSettingsTimelineHeight
import com.eldetra.component.map.utils.dpToPx
import com.eldetra.component.map.utils.endMinutesOffset
import com.eldetra.component.map.utils.getLocalDatesFromPeriod
import com.eldetra.component.map.utils.startMinutesOffset
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MapTimeline(
    modifier: Modifier = Modifier,
    timeline: Timeline,
    provider: Provider?,
    onTimeLineChanged: (date: LocalDateTime, isPlaying: Boolean) -> Unit,
) {
    // Half the screen width is used as content padding, so the first and last slots can reach the
    // centre of the screen.
    val widthScreen: Dp = LocalConfiguration.current.screenWidthDp.dp

    // Keyed on timeline and provider, so a new timeline or provider starts out paused.
    var isPlaying by remember(timeline, provider) { mutableStateOf(false) }
    val itemWidth = 144.dp
    // Later subtracted when scroll position is converted to minutes, and scaled to dp as
    // startOffset, the shaded lead-in width.
    val startMinutesOffset = remember(timeline) {
        timeline.startDate.atZone(ZoneId.systemDefault()).startMinutesOffset(timeline.primaryGranularity)
    }
    val endMinutesOffset = remember(timeline) {
        timeline.endDate.atZone(ZoneId.systemDefault()).endMinutesOffset(timeline.primaryGranularity)
    }
    // Minutes from timeline start to provider start, or 0 when there is no provider or start date;
    // a negative value shrinks the shading and is clamped by maxOf below.
    val providerStartMinutesOffset = remember(timeline, provider) {
        provider?.startDate?.let { startDate ->
            ChronoUnit.MINUTES.between(timeline.startDate, startDate).toInt()
        } ?: 0
    }
    // Minutes from provider end to timeline end, or 0 when absent.
    val providerEndMinutesOffset = remember(timeline, provider) {
        provider?.endDate?.let { endDate ->
            ChronoUnit.MINUTES.between(endDate, timeline.endDate).toInt()
        } ?: 0
    }
    val localDates = remember(timeline) {
        getLocalDatesFromPeriod(timeline.startDate.atZone(ZoneId.systemDefault()), timeline.endDate.atZone(ZoneId.systemDefault()), timeline.primaryGranularity)
    }
    // Not keyed, so it outlives a timeline change; LaunchedEffect(timeline) resets it.
    var currentDate by remember { mutableStateOf(timeline.displayDate) }
    val playWidth = if (timeline.play) 40.dp else 0.dp
    // Cursor steps per slot, e.g. primaryGranularity 60 and cursorGranularity 15 give 4.
    val primaryToCursorSteps = remember(timeline) {
        timeline.let {
            it.primaryGranularity / it.cursorGranularity
        }
    }
    val primaryLabelToCursorSteps = remember(timeline) {
        timeline.let {
            it.primaryLabelGranularity / it.cursorGranularity
        }
    }
    val secondaryLabelToCursorSteps = remember(timeline) {
        timeline.let {
            it.secondaryLabelGranularity / it.cursorGranularity
        }
    }
    // The play button's width is subtracted so slot positions still line up with the screen centre
    // while the button sits at the row's start.
    val paddingStart = ((widthScreen / 2)) - playWidth
    val startOffset = remember(timeline) {
        // Minutes scaled to dp: itemWidth per primaryGranularity minutes, e.g. 30 minutes with
        // 60-minute slots gives 72.dp.
        startMinutesOffset * itemWidth / timeline.primaryGranularity
    }
    val providerStartOffset = remember(timeline, provider) {
        providerStartMinutesOffset * itemWidth / timeline.primaryGranularity
    }
    val endOffset = remember(timeline) {
        endMinutesOffset * itemWidth / timeline.primaryGranularity
    }
    val providerEndOffset = remember(timeline, provider) {
        providerEndMinutesOffset * itemWidth / timeline.primaryGranularity
    }

    // Distance from startDate to displayDate, rounded to the nearest cursor step: 37 minutes with
    // cursor 15 rounds to 2 steps (30 minutes), which is 72.dp with 60-minute slots.
    val dpOffset = remember(timeline) {
        val duration = timeline.startDate.until(timeline.displayDate, ChronoUnit.MINUTES)
        val offsetDp = (itemWidth / timeline.primaryGranularity) * ((duration.toDouble() / timeline.cursorGranularity).roundToInt() * timeline.cursorGranularity)
        offsetDp
    }
    val startOffsetPx = startOffset.dpToPx()
    val endOffsetPx = endOffset.dpToPx()
    // startOffset is added because the scroll callback subtracts startMinutesOffset, so scroll
    // position zero lies that far before startDate.
    val dpScroll = dpOffset + startOffset
    val offsetPx = dpScroll.dpToPx().roundToInt()

    val lazyListState = rememberLazyListState()
    // Rebuilt when the timeline or the pixel bounds change. The callback gets the slot index and
    // the cursor steps within it. For example, slot 2 with offset 3, primary 60, cursor 15 and
    // startMinutesOffset 20 gives 120 + 45 − 20 = 145 minutes after startDate.
    val nestedScrollConnection = remember(timeline, primaryToCursorSteps, startOffsetPx, endOffsetPx) {
        MapTimeLineNestedScrollConnection(
            state = lazyListState,
            granularity = primaryToCursorSteps,
            startOffset = startOffsetPx,
            endOffset = endOffsetPx,
        ) { currentPosition, offset ->
            val minutes =
                (currentPosition * timeline.primaryGranularity) + (offset * timeline.cursorGranularity) - startMinutesOffset
            currentDate = timeline.startDate.plusMinutes(minutes.toLong())
            onTimeLineChanged(currentDate, isPlaying)
        }
    }

    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .height(mapSettingsTimelineHeight)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (timeline.play) {
                // The click only flips isPlaying; playback itself is driven by the effect after
                // the layout.
                TimelinePlayButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(color = InteractiveMapTheme.colorScheme.containerBackground)
                        .width(playWidth)
                        .clickable { isPlaying = !isPlaying },
                    isPlaying = isPlaying,
                )
            }
            // Any touch on the row stops playback through motionEventSpy, so a manual drag never
            // fights the automatic stepping.
            LazyRow(
                modifier = Modifier
                    .nestedScroll(nestedScrollConnection)
                    .motionEventSpy { isPlaying = false }
                    .background(color = Color.Black.copy(alpha = 0.2f)),
                state = lazyListState,
                contentPadding = PaddingValues(
                    start = paddingStart,
                    end = (widthScreen / 2)
                )
            ) {
                items(localDates.size) { index ->
                    val date = localDates[index]
                    val labelFormat = timeline.primaryLabelFormat
                    val primaryLabelGranularity = timeline.primaryLabelGranularity
                    val secondaryFormat = timeline.secondaryLabelFormat
                    val secondaryLabelGranularity = timeline.secondaryLabelGranularity
                    // Slots alternate colours by index parity; the disable pair below colours the
                    // shaded parts.
                    val background = if (index % 2 == 0) {
                        InteractiveMapTheme.colorScheme.timelineItemEvenEnableBackground
                    } else {
                        InteractiveMapTheme.colorScheme.timelineItemOddEnableBackground
                    }
                    val rightBackground = if (index % 2 == 0) {
                        InteractiveMapTheme.colorScheme.timelineItemEvenDisableBackground
                    } else {
                        InteractiveMapTheme.colorScheme.timelineItemOddDisableBackground
                    }
                    // Part of the item lying before the provider's first available date
                    val startEnableWidth = run {
                        // Total start shading minus the width of the slots before this one,
                        // clamped to 0..itemWidth; with 200.dp of shading, slot 0 gets 144.dp,
                        // slot 1 gets 56.dp and later slots get 0.
                        val paddingStart = maxOf(0.dp, (startOffset + providerStartOffset) - (itemWidth * index))
                        minOf(itemWidth, paddingStart)
                    }
                    // Part of the item lying after the provider's last available date
                    val paddingEnd = run {
                        // dateRight is the width of all slots after this one; the end shading is
                        // whatever of it reaches into this slot, e.g. the last slot has dateRight
                        // 0 and takes up to a full itemWidth.
                        val dateSize = itemWidth * localDates.size
                        val dateRight = dateSize - (itemWidth * (index  + 1))
                        maxOf(0.dp, (endOffset + providerEndOffset) - dateRight)
                    }
                    val endRemainingWidth: Dp = minOf(itemWidth, paddingEnd)
                    MapTimelineItem(
                        date = date,
                        itemWidth = itemWidth,
                        primaryGranularity = primaryToCursorSteps,
                        primaryLabelGranularity = primaryLabelToCursorSteps,
                        primaryLabelTimeGranularity = primaryLabelGranularity,
                        primaryLabelFormat = labelFormat,
                        secondaryLabelGranularity = secondaryLabelToCursorSteps,
                        secondaryLabelFormat = secondaryFormat,
                        secondaryLabelTimeGranularity = secondaryLabelGranularity,
                        backgroundColor = background,
                        offsetColor = rightBackground,
                        startOffset = startEnableWidth,
                        endOffset = endRemainingWidth,
                    )
                }
            }
        }
    }

    // Keyed on currentDate, so each step's scroll callback changes the key and relaunches the
    // effect, forming the playback loop; when isPlaying turns false the effect leaves composition
    // and is cancelled.
    if (isPlaying) {
        LaunchedEffect(currentDate) {
            delay(timeline.playSpeed)
            var nextMinutesOffset = currentDate.plusMinutes(timeline.playGranularity.toLong())
            // The limit is the provider's end date when present, otherwise the timeline's end; the
            // next date is checked before stepping, so playback never steps past it.
            if (nextMinutesOffset.isAfter(provider?.endDate ?: timeline.endDate)) {
                lazyListState.scrollToItem(
                    index = 0,
                    scrollOffset = offsetPx
                ) // Go back to timeline displayed date
                // Setting currentDate back to displayDate changes the effect key, so playback
                // restarts from the displayed date instead of stopping.
                currentDate = timeline.displayDate
                onTimeLineChanged(timeline.displayDate, isPlaying)
            } else {
                // Steps by playGranularity in cursor steps, e.g. 30 / 15 = 2; the scroll callback
                // then updates currentDate.
                nestedScrollConnection.scrollToNextGranularity(
                    nextGranularity = timeline.playGranularity / timeline.cursorGranularity
                )
            }
        }
    }
    // Runs on first composition and for each new timeline: it positions the list at displayDate
    // and reports that date.
    LaunchedEffect(timeline) {
        lazyListState.scrollToItem(
            index = 0,
            scrollOffset = offsetPx
        ) // Go back to timeline displayed date
        currentDate = timeline.displayDate
        onTimeLineChanged(timeline.displayDate, isPlaying)
    }
}

/**
 * Shows a pause icon while playing and a play icon otherwise. Size, background and click handling
 * all come from the caller's modifier.
 */
@Composable
private fun TimelinePlayButton(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(
                if (isPlaying) R.drawable.ic_pause
                else R.drawable.ic_play
            ),
            contentDescription = "",
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.Center)
        )
    }
}
