/*
 * Shows the logo of the table's first model, start-aligned in a row whose height follows the font
 * scale. Nothing is drawn when the table has no model.
 */
package app.bulletin2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.meteo.util.logoSource
import app.work.LogoImage
import weather.ForecastTable
import weather.Model2
import androidx.compose.ui.Alignment

@Composable
fun ZoneLogo(zoneItem: ForecastTable, padding: Float) {
    // Only the first model is used, and the padding parameter is the font scale from
    // bulletinContent, so a scale of 1.0 gives a 15dp row.
    val uZone = zoneItem.model.firstOrNull() as Model2?
    if (uZone != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 5.dp)
                .height(ZoneRowHeight * padding),
            contentAlignment = Alignment.CenterStart
        ) {
            LogoImage(logoSource(uZone, LocalContext.current), 0L)
        }
    }
}
