package app.bulletin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui.gesture.StateHolder
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import weather.Day
import weather.Forecast2
import weather.BulletinEntry
import weather.CoastalPurchaseEntry
import weather.CompareSpotEntry
import weather.LocationEntry
import weather.MapRainForecastEntry
import weather.MapWeatherForecastEntry
import weather.NotificationEntry
import weather.PelneTroEntry
import weather.PoiMapEntry
import weather.ShareEntry
import weather.SpotMapEntry
import weather.VideoEntry

/** Cards of the bulletin screen, for callers that pass their Composer explicitly. */
object BulletinComponents {

    /**
     * The forecast's summary card under "Go further": the place's name and under-name, and a button for the
     * bulletin's video and for each entry that [data]'s configuration enables (comparator, notification, semaphores,
     * maps, the coastal zone, the Bloc Marine app, share); a tap gives the entry to [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun summaryCard(modifier: Modifier, data: Forecast2, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val click = onClick as (Any?) -> Any?
        composer.startReplaceGroup(-2039116254)
        composer.invokeComposable {
            Card(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(data.location.name, style = MaterialTheme.typography.titleMedium)
                    if (data.location.underName.isNotEmpty()) {
                        Text(data.location.underName, style = MaterialTheme.typography.bodySmall)
                    }
                    data.video?.let { video ->
                        TextButton(onClick = { click(VideoEntry(video)) }) { Text(stringResource(R.string.bulletin_video) + " - " + video.title) }
                    }
                    for ((label, entry) in bulletinEntries(data)) {
                        TextButton(onClick = { click(entry) }) { Text(stringResource(label)) }
                    }
                }
            }
        }
        composer.endReplaceGroup()
    }

    /** The title of a section of the bulletin list. */
    @JvmStatic
    fun sectionTitle(modifier: Modifier?, text: String, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1286553104)
        composer.invokeComposable {
            Text(text, (modifier ?: Modifier).fillMaxWidth().padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)
        }
        composer.endReplaceGroup()
    }

    /**
     * The tabbed bulletin's day header (MainContent): the chosen [day]'s date; a tap opens the menu of [forecast]'s
     * days ([expanded] holds whether it shows), and a picked day goes to [onDaySelected]. [onEntry] is the body's
     * entry callback, which the header does not call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun dayHeader(
        modifier: Modifier?, forecast: Forecast2, day: Day, compact: Boolean, expanded: StateHolder,
        onDaySelected: Function1<*, *>, onEntry: Function1<*, *>, composer: Composer, changed: Int
    ) {
        composer.startReplaceGroup(1418224917)
        composer.invokeComposable {
            val open = expanded.state.collectAsState().value
            Row(
                (modifier ?: Modifier).fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                    .clickable { expanded.state.value = true }.padding(16.dp, 12.dp)
            ) {
                Text(day.daily.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)), style = MaterialTheme.typography.titleMedium)
                DropdownMenu(open, { expanded.state.value = false }) {
                    forecast.days.filterIsInstance<Day>().forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.daily.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))) },
                            onClick = {
                                expanded.state.value = false
                                (onDaySelected as (Any?) -> Any?).invoke(item)
                            }
                        )
                    }
                }
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * The tabbed bulletin's day panel (MainContent), which slides up under the header as the list scrolls: a row of
     * [forecast]'s days, each with its date and, unless [compact], its temperature in the forecast's unit; the chosen [day] is marked, and
     * a tapped day goes to [onDaySelected]. [expanded] (the header's menu) and [onEntry] are not read here.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun dayPanel(
        modifier: Modifier?, forecast: Forecast2, day: Day, compact: Boolean, expanded: StateHolder,
        onDaySelected: Function1<*, *>, onEntry: Function1<*, *>, composer: Composer, changed: Int
    ) {
        composer.startReplaceGroup(-1590186254)
        composer.invokeComposable {
            Row(
                (modifier ?: Modifier).fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                    .horizontalScroll(rememberScrollState()).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                forecast.days.filterIsInstance<Day>().forEach { item ->
                    val chosen = item == day
                    Column(
                        Modifier.background(if (chosen) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface)
                            .clickable { (onDaySelected as (Any?) -> Any?).invoke(item) }.padding(8.dp)
                    ) {
                        Text(item.daily.date.format(DateTimeFormatter.ofPattern("EEE d")), style = MaterialTheme.typography.labelLarge)
                        if (!compact) androidx.leanback.transition.d_2.n(Modifier, item.daily.temperature.global, forecast.configuration.unitDisplay.temperature, true, null, null, currentComposer, 0, 0x30)
                    }
                }
            }
        }
        composer.endReplaceGroup()
    }

    /** The entries of the bulletin's configuration, each with the label of its button. */
    private fun bulletinEntries(forecast: Forecast2): List<Pair<Int, BulletinEntry>> {
        val location = forecast.location
        val configuration = forecast.configuration
        val entries = ArrayList<Pair<Int, BulletinEntry>>()
        if (configuration.showComparator) {
            entries += R.string.compare to CompareSpotEntry(location.type, location.id, location.name, location.timezone)
        }
        val notification = location.notifications
        if (configuration.showNotificationEntry && notification != null) {
            entries += R.string.notification_zone to NotificationEntry(notification)
        }
        if (configuration.showPelneTroEntry) {
            entries += R.string.navigation_semaphores to PelneTroEntry(location.coordinate, location.inshore != null)
        }
        if (configuration.showLive) entries += R.string.rain_radar to MapRainForecastEntry(location.coordinate)
        if (configuration.showInteractiveMapEntry) {
            entries += R.string.home_map_weather_forecast to MapWeatherForecastEntry(location.coordinate, null)
        }
        if (configuration.showPoiMapEntry) entries += R.string.coastal_zone_map_title to PoiMapEntry(location.coordinate)
        if (configuration.showSpotComparatorEntry) entries += R.string.navigation_spot_map to SpotMapEntry(location.coordinate)
        location.inshore?.id?.let { entries += R.string.home_map_coast to CoastalPurchaseEntry(it) }
        if (configuration.showBlocMarineAppEntry) {
            entries += R.string.home_services_item_bloc_marine_app_open to LocationEntry(location.id, location.type)
        }
        location.shareReference?.let { entries += R.string.share to ShareEntry(it) }
        return entries
    }
}
