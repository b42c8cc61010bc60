package app.compose.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import settings.DisplaySettings
import weather.ForecastTable
import java.time.LocalDate

/**
 * One table of a coastal zone's bulletin (app.bulletin2's forecastContent draws one per pair of categories): [table]'s
 * rows and hours paged by day from [date] ([ForecastBulletin] without a title), with the zone's [timezone] over its
 * legend, in the units of [settings].
 */
@Composable
fun ZoneForecastTable(modifier: Modifier, table: ForecastTable, date: LocalDate, timezone: String?, settings: DisplaySettings) {
    ForecastBulletin(modifier, "", table, timezone, date, settings, true) {}
}
