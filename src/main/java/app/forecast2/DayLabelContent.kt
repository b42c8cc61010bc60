/*
 * Draws the label cell for one model row of the comparator table: the model's logo, resolved with
 * the current context, left-aligned in a full-width box.
 */
package app.forecast2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.meteo.util.logoSource
import app.work.LogoImage
import weather.Model2
import java.time.LocalDate

@Composable
internal fun DayLabelContent(
    day: LocalDate,
    model: Model2,
    size: Float
) {
    // Height is itemSpacing times the font scale passed as size, e.g. 15.dp × 1.2 = 18.dp, the
    // same formula the legend cells use.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemSpacing * size)
            .padding(start = 5.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        LogoImage(
            logoSource(
                model,
                LocalContext.current
            ),
            0L
        )
    }
}
