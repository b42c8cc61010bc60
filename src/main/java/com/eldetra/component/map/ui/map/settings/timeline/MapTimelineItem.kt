/*
 * Draws one fixed-width cell of the map timeline: a colored content strip between two offset
 * strips, with a row of primary time labels above a row of secondary ones. MapTimelineItem lays
 * out the strips and passes the same start time and width to both label composables. Each label
 * composable splits the width into granularity-ratio equal parts and places its labels on the
 * inner part boundaries. Label times are the cell's time plus whole minute steps, formatted with a
 * pattern remembered per format string. Secondary labels are also dimmed when they fall over an
 * offset strip.
 */
package com.eldetra.component.map.ui.map.settings.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.eldetra.component.map.utils.capitalized

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun MapTimelineItem(
    date: LocalDateTime,
    itemWidth: Dp,
    primaryGranularity: Int,
    primaryLabelGranularity: Int,
    primaryLabelTimeGranularity: Int,
    primaryLabelFormat: String,
    secondaryLabelGranularity: Int,
    secondaryLabelFormat: String,
    secondaryLabelTimeGranularity: Int,
    backgroundColor: Color,
    offsetColor: Color,
    startOffset: Dp,
    endOffset: Dp,
) {
    // The content strip runs from startOffset to itemWidth - endOffset; for example, a 120dp cell
    // with offsets of 20dp and 10dp gives a 90dp strip starting at 20dp.
    val itemContainerWidth = itemWidth - startOffset - endOffset
    Box(modifier = Modifier.width(itemWidth)) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(startOffset)
                .background(offsetColor)
                .align(Alignment.TopStart)
        ) {
            // Blank zone
        }

        // offset shifts drawing by startOffset without changing where layout places the box, so
        // with TopStart alignment the strip starts right after the left offset strip.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(itemContainerWidth)
                .offset(x = startOffset)
                .background(backgroundColor)
                .align(Alignment.TopStart)
        ) {
            // Content zone
        }

        // TopEnd alignment makes this strip fill the last endOffset of the cell.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(endOffset)
                .background(offsetColor)
                .align(Alignment.TopEnd)
        ) {
            // Blank zone
        }

        // Declared after the strips, so Box draws the labels on top of them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(6.dp))
            TimelinePrimaryLabels(
                time = date,
                itemWidth = itemWidth,
                primaryGranularity = primaryGranularity,
                primaryLabelGranularity = primaryLabelGranularity,
                primaryLabelTimeGranularity = primaryLabelTimeGranularity,
                primaryLabelFormat = primaryLabelFormat,
            )
            Spacer(modifier = Modifier.height(6.dp))
            TimelineSecondaryLabels(
                time = date,
                itemWidth = itemWidth,
                primaryGranularity = primaryGranularity,
                secondaryLabelGranularity = secondaryLabelGranularity,
                secondaryLabelFormat = secondaryLabelFormat,
                secondaryLabelTimeGranularity = secondaryLabelTimeGranularity,
                startOffset = startOffset,
                endOffset = endOffset,
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

    }
}

@Composable
private fun TimelinePrimaryLabels(
    time: LocalDateTime,
    itemWidth: Dp,
    primaryGranularity: Int,
    primaryLabelGranularity: Int,
    primaryLabelTimeGranularity: Int,
    primaryLabelFormat: String,
) {
    // Integer division drops any remainder: 60 / 15 gives 4 parts, and 60 / 40 gives 1.
    val iterations = (primaryGranularity / primaryLabelGranularity)
    val itemWidthPart = itemWidth / iterations
    // Keyed only on the pattern, so the formatter is rebuilt when the format changes; the default
    // locale is read only at that time.
    val formatter = remember(primaryLabelFormat) {
        DateTimeFormatter.ofPattern(primaryLabelFormat, Locale.getDefault())
    }

    // Exactly one iteration gives one full-width label at the item's start time. Any other count
    // falls to the row branch.
    when (iterations) {
        1 -> {
            val text = time.format(formatter)
            TimelinePrimaryItem(modifier = Modifier.width(itemWidth), text.capitalized())
        }
        else -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Half-part spacers at both ends plus iterations - 1 full parts add back up to
                // itemWidth, so each label is centered on a part boundary. For example, 120dp with
                // 4 parts gives 30dp parts, a 15dp spacer, and labels centered at 30, 60 and 90dp.
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
                repeat(iterations - 1) {
                    // Label it sits on boundary it + 1, so its time is (it + 1) steps of
                    // primaryLabelTimeGranularity minutes after the cell's time; the cell's own
                    // start time gets no label in this branch. Row labels are shown as formatted,
                    // without capitalization.
                    val newTime = time.plusMinutes(primaryLabelTimeGranularity.toLong() * (it + 1))
                    val text = newTime.format(formatter)
                    TimelinePrimaryItem(modifier = Modifier.width(itemWidthPart), text = text)
                }
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
            }
        }
    }
}

@Composable
private fun TimelinePrimaryItem(
    modifier: Modifier = Modifier,
    text: String
) {
    // Primary labels use bold 14sp text in the theme's onPrimaryContainer color, centered within
    // the width the caller gives.
    Text(
        text = text,
        modifier = modifier,
        color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun TimelineSecondaryLabels(
    time: LocalDateTime,
    itemWidth: Dp,
    primaryGranularity: Int,
    secondaryLabelGranularity: Int,
    secondaryLabelTimeGranularity: Int,
    secondaryLabelFormat: String,
    startOffset: Dp,
    endOffset: Dp,
) {
    // Uses the same split as the primary row, but by secondaryLabelGranularity, so the two rows
    // can have different label counts.
    val iterations = (primaryGranularity / secondaryLabelGranularity)
    val itemWidthPart = itemWidth / iterations
    val formatter = remember(secondaryLabelFormat) {
        DateTimeFormatter.ofPattern(secondaryLabelFormat, Locale.getDefault())
    }

    when (iterations) {
        // A single secondary label always uses the enabled color, whatever the offsets are.
        1 -> {
            val text = time.format(formatter)
            TimelineSecondaryItem(
                modifier = Modifier.width(itemWidth),
                color = InteractiveMapTheme.colorScheme.timelineItemSecondaryLabelEnable,
                text = text
            )
        }
        else -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
                repeat(iterations - 1) {
                    val newTime = time.plusMinutes(secondaryLabelTimeGranularity.toLong() * (it + 1))
                    val text = newTime.format(formatter)
                    val color = when {
                        // The label's center, (it + 1) parts from the left, is tested against the
                        // content strip's bounds, inclusive at both ends. For example, with 120dp,
                        // 30dp parts, startOffset 40dp and endOffset 0, the label at 30dp is
                        // disabled and those at 60 and 90dp are enabled.
                        itemWidthPart * (it + 1) >= startOffset && itemWidthPart * (it + 1) <= itemWidth - endOffset -> {
                            InteractiveMapTheme.colorScheme.timelineItemSecondaryLabelEnable
                        }
                        else -> {
                            InteractiveMapTheme.colorScheme.timelineItemSecondaryLabelDisable
                        }
                    }
                    TimelineSecondaryItem(modifier = Modifier.width(itemWidthPart), color = color, text = text)
                }
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
            }
        }
    }
}

@Composable
private fun TimelineSecondaryItem(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) {
    // Smaller 9sp text with no weight set; the enabled or disabled color comes from the caller.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 9.sp,
        textAlign = TextAlign.Center,
    )
}
