package app.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvitix.marine.androidapp.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.roundToInt
import app.news.ArticleUiModel
import app.bulletin.LocationForecastMapper
import app.bulletin2.bulletinContent
import app.bulletin2.forecastContent
import com.zenvitix.marine.data.database.model.EntityType
import weather.AdRequest
import weather.ArticleEntry
import weather.AdSlot
import weather.BulletinEntry
import weather.CoastalPurchaseEntry
import weather.CompareSpotEntry
import weather.Day
import weather.Forecast2
import weather.KilometersPerHour
import weather.LocationEntry
import weather.MapRainForecastEntry
import weather.Knots
import weather.MapWeatherForecastEntry
import weather.MetersPerSecond
import weather.MetricUnits
import weather.MilesPerHour
import weather.NotificationEntry
import weather.PelneTroEntry
import weather.PoiMapEntry
import weather.ShareEntry
import weather.SpotMapEntry
import weather.VideoEntry
import weather.WindValue

/**
 * The body of a location bulletin (LocationScreen's ForecastContent): the forecast days, the bulletin's hourly table (a coastal zone's tables with its zone arrows), the bulletin's video, the
 * entries its configuration enables, its news, and the ad slots, which [adContent] draws. A day row opens or closes its details;
 * [expandedDays] (date to true) says which days start open. Without premium, the hourly forecast is locked: its row
 * calls [onLockedClicked] with the bulletin's hourly model. [onEntryClicked] receives the entry a button stands for.
 */
@Composable
fun ForecastList(
    modifier: Modifier?,
    forecast: Forecast2,
    onLockedClicked: (Any?) -> Unit,
    onEntryClicked: (BulletinEntry) -> Unit,
    isPremium: Boolean,
    expandedDays: Map<*, *>?,
    adContent: @Composable (AdRequest, AdSlot) -> Unit,
) {
    val days = forecast.days.filterIsInstance<Day>()
    val expanded = remember(forecast) {
        mutableStateMapOf<LocalDate, Boolean>().apply {
            expandedDays?.forEach { (date, open) -> if (date is LocalDate && open == true) put(date, true) }
        }
    }
    val entries = bulletinEntries(forecast)
    LazyColumn(modifier ?: Modifier) {
        item { adContent(AdRequest.BANDEAU, forecast.targeting) }
        forecast.video?.let { video ->
            item {
                EntryRow(stringResource(R.string.bulletin_video) + " - " + video.title) { onEntryClicked(VideoEntry(video)) }
            }
        }
        items(days) { day ->
            val date = day.daily.date
            DayRow(day, expanded[date] == true) { expanded[date] = expanded[date] != true }
            HorizontalDivider()
        }
        item {
            // The bulletin's hourly table (app.bulletin2's panel), paged by day from the first forecast day.
            val bulletinDate = remember(forecast) { mutableStateOf(days.firstOrNull()?.daily?.date ?: LocalDate.now()) }
            bulletinContent(forecast.bulletin, forecast.location.timezone, bulletinDate.value, forecast.configuration.unitDisplay, true) {
                bulletinDate.value = it
            }
        }
        if (EntityType.get(forecast.location.type) == EntityType.COASTAL_ZONE) {
            item {
                // A coastal zone's tables by pairs of categories and the arrows to the previous and next zones of its
                // inshore navigation (app.bulletin2's forecastContent); an arrow opens that zone's bulletin.
                val context = LocalContext.current
                val openZone: (Any?, Long) -> Unit = remember(context) {
                    { type, id -> context.startActivity(LocationForecastMapper.newIntent(context, EntityType.get(type as Int), id)) }
                }
                val date = days.firstOrNull()?.daily?.date ?: LocalDate.now()
                forecastContent(forecast, date, forecast.configuration.unitDisplay, openZone, openZone) { }
            }
        }
        if (!isPremium) {
            item {
                EntryRow(stringResource(R.string.account_my_subscriptions_subscribe)) { onLockedClicked(forecast.bulletin) }
            }
        }
        item { adContent(AdRequest.PAVE, forecast.targeting) }
        items(entries) { (label, entry) ->
            EntryRow(stringResource(label)) { onEntryClicked(entry) }
        }
        if (forecast.configuration.showNews) {
            val news = forecast.newsItems.filterIsInstance<ArticleUiModel>()
            if (news.isNotEmpty()) {
                item { Text(stringResource(R.string.news), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
            }
            items(news) { article -> EntryRow(article.title) { onEntryClicked(ArticleEntry(article.id)) } }
        }
        item { adContent(AdRequest.SPONSORSHIP, forecast.targeting) }
    }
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

@Composable
private fun DayRow(day: Day, open: Boolean, onClick: () -> Unit) {
    val daily = day.daily
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(daily.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), style = MaterialTheme.typography.titleSmall)
            Text("${daily.temperature.global.value.value.roundToInt()}°")
            Text("${windText(daily.wind.speed.value)} ${daily.wind.direction.value.value.roundToInt()}°")
        }
        if (open) {
            Text("${daily.temperature.felt.value.value.roundToInt()}° - ${windText(daily.wind.gust.value)}")
            daily.alert?.let { alert ->
                listOfNotNull(alert.alert, alert.risk).forEach { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}

@Composable
private fun EntryRow(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
        Text(label)
    }
}

private fun windText(value: WindValue): String = when (value) {
    is Knots -> "${value.value.roundToInt()} kt"
    is MilesPerHour -> "${value.value.roundToInt()} mph"
    is KilometersPerHour -> "${value.value.roundToInt()} km/h"
    is MetersPerSecond -> "${value.value.roundToInt()} m/s"
    is MetricUnits -> "${value.value} Bft"
}
