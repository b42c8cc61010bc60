/*
 * Draws a timeline marker: a date label on a cursor drawable, with a thin white vertical line
 * below it. The caller passes a date-time pattern, which is turned into a formatter and kept until
 * the pattern changes. The date is formatted again on every recomposition. A Column centres the
 * label and the line on the same vertical axis.
 */
package com.eldetra.component.map.ui.map.settings.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.eldetra.component.map.R
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.eldetra.component.map.ui.theme.mapSettingsTimelineHeight
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun TimelineMarker(
    modifier: Modifier = Modifier,
    date: ZonedDateTime,
    labelFormat: String,
) {
    // The cache is keyed only on labelFormat, so a change of default locale has no effect until
    // the pattern changes. For example, "HH:mm" formats 14:05 as "14:05".
    val format = remember(labelFormat) {
        DateTimeFormatter.ofPattern(labelFormat, Locale.getDefault())
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // FillBounds stretches the drawable to the label's size, including the 4 dp side
            // padding.
            Text(
                text = format.format(date),
                modifier = Modifier
                    .paint(
                        painterResource(id = R.drawable.ic_ue086_curseur),
                        contentScale = ContentScale.FillBounds
                    )
                    .padding(horizontal = 4.dp),
                color = InteractiveMapTheme.colorScheme.timelineMarker,
                textAlign = TextAlign.Center
            )
        }
        // The fixed height comes first, so fillMaxHeight cannot grow past it. The line is
        // mapSettingsTimelineHeight tall and 1 dp wide.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(mapSettingsTimelineHeight)
                .fillMaxHeight()
                .background(Color.White)
        )
    }
}
