/*
 * Turns one BulletinData into a single Forecast2 for the bulletin screen, and builds Intents that
 * open BulletinActivity for an entity. toForecastBundle takes the location, configuration, daily
 * forecasts with their alerts, ephemeris and tides, the hourly and comparator models, live
 * forecasts, video, news and ad targeting from the bulletin. It converts each into its display
 * type, with wind legend cells and colors resolved against forecastsReferenceContent. Unit classes
 * are chosen from the ordinals of the UnitPreferences enums, and an unsupported ordinal aborts the
 * whole mapping with an exception. Missing optional sections become empty lists, empty maps or
 * nulls instead of failing.
 */
package app.bulletin

import android.content.Context
import androidx.compose.material.icons.filled.Share
import android.content.Intent
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.network.models.ReferenceContent
import comparators.TideComparator
import app.ephemeris.Ephemeris
import app.ephemeris.MoonPhase
import app.ephemeris.Saint
import app.ephemeris.SaintInfo
import app.ephemeris.Sun
import app.helpers.ComposeHelpers
import weather.legend.FeltTemperature
import weather.legend.GlobalTemperature
import weather.legend.RainRiskItem
import weather.legend.WaveDirection
import weather.legend.WaveHeight
import weather.legend.WaveMaxHeight
import weather.legend.WeatherNebulosity
import weather.legend.WeatherVisibilityItem
import weather.legend.WindDirection
import schedule.live.LiveSchedule
import mappers.TideWindowMapper
import mapping.LegendCellFactory
import app.enumswitch.Tides
import app.meteo.util.AppUtils
import weather.AdSlot
import weather.Alert2
import weather.AlertActionType
import weather.Minutes
import weather.Configuration2
import weather.GeoCoordinates
import weather.Daily
import weather.Day
import weather.Direction
import weather.WindRose16
import weather.WindRose8
import weather.Fahrenheit
import weather.Feet
import weather.Forecast2
import weather.ForecastModel2
import weather.Meters
import weather.Inshore
import weather.Location2
import weather.Beaufort
import weather.Nebulosity
import weather.RiskValue
import weather.ShareReference2
import weather.KilometersPerHour
import weather.Knots
import weather.MetersPerSecond
import weather.MilesPerHour
import weather.Temperature
import weather.Celsius
import weather.UnitDisplayConfiguration
import weather.Video2
import weather.Kilometers
import weather.Wave
import weather.Wind
import java.time.ZonedDateTime

object LocationForecastMapper {

    /** The bulletin screen of one place: ui.bulletin.BulletinActivity reads the type's reference and the id. */
    @JvmStatic
    fun newIntent(context: android.content.Context, type: com.zenvitix.marine.data.database.model.EntityType, id: Long): android.content.Intent =
        android.content.Intent(context, com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", type.reference)
            .putExtra("EXTRA_ENTITY_ID", id)

    /** The icon of the bulletin's share button (ComposeLambda's default icon button). */
    @JvmField
    val SHARED_STORE: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(1588270146, false) { c: androidx.compose.runtime.Composer, _: Int ->
            (@androidx.compose.runtime.Composable { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Share, null) }
                as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(c, 0)
        }

    /**
     * Null hourly or comparator data gives empty maps and lists, null daily data gives no days,
     * and null live data gives no live entries. Only an unmatched unit ordinal or an unparsable
     * wind color in the daily forecasts throws.
     */
    fun toForecastBundle(
        bulletin: BulletinData,
        isHourlyContinuous: Boolean,
        forecastsReferenceContent: ReferenceContent,
        preferences: UnitPreferences
    ): Forecast2 {
        val hourly = bulletin.hourly
        val location = bulletin.location
        val referencesComparator = bulletin.comparatorLegend
        val comparator = bulletin.comparator
        val referencesForecastsHourly = bulletin.bulletinLegend
        
        // With no hourly data the reference map is empty, and the same call is made again for the
        // third argument of the hourly ForecastModel2.
        val mappedForecastsHourly = hourly?.let { d_2.buildHourlyReferenceMap(it, referencesForecastsHourly, isHourlyContinuous, forecastsReferenceContent) } ?: emptyMap()
        val mappedForecastsComparator = comparator?.let { androidx.leanback.transition.d_2.L(it, referencesComparator, isHourlyContinuous, forecastsReferenceContent) } ?: emptyMap()
        val attachedFiles = bulletin.notifications
        
        // Inshore and share references are converted only when present, and the bulletin's
        // notifications are attached to the location as its last argument.
        val locationBlock = location.location.run {
            val ref = inshoreReference?.let { Inshore(it.type, it.id, it.previousId, it.nextId) }
            val share = share?.let { ShareReference2(it.url, it.message) }
            Location2(id, name, underName, type, GeoCoordinates(latitude, longitude), timezone, ref, inland, share, attachedFiles)
        }
        
        // The unit preference enums are matched by their ordinals
        val configBlock = location.configuration.run {
            val units = UnitDisplayConfiguration(
                speed = when (preferences.speedUnit.ordinal) {
                    // For example, a speed ordinal of 6 selects Knots; any ordinal outside 4 to 8
                    // throws, and no Forecast2 is returned.
                    4 -> KilometersPerHour::class
                    5 -> Beaufort::class
                    6 -> Knots::class
                    7 -> MilesPerHour::class
                    8 -> MetersPerSecond::class
                    else -> throw IllegalArgumentException("Unknown unit preference")
                },
                direction = when (preferences.angleUnit.ordinal) {
                    // Only ordinals 1 to 3 are accepted for direction; any other ordinal throws.
                    1 -> Direction::class
                    2 -> WindRose16::class
                    3 -> WindRose8::class
                    else -> throw IllegalArgumentException("Unknown unit preference")
                },
                height = when (preferences.altitudeUnit.ordinal) {
                    // Height accepts only ordinals 9 and 17, so ordinals in between also throw.
                    9 -> Meters::class
                    17 -> Feet::class
                    else -> throw IllegalArgumentException("Unknown unit preference")
                },
                temperature = when (preferences.temperatureUnit.ordinal) {
                    // Temperature accepts only ordinals 12 and 13.
                    12 -> Celsius::class
                    13 -> Fahrenheit::class
                    else -> throw IllegalArgumentException("Unknown unit preference")
                },
            )
            // The configuration flags are passed through unchanged, with the resolved units added
            // last.
            Configuration2(compare, live, alertNotification, observationMap, news, forecastMap, poiMap, spotComparator, bmApp, units)
        }
        
        val data = bulletin.daily
        val model = run {
            // Without daily data no Day entries are built, and the ephemeris and tides are never
            // read.
            if (data == null) {
                emptyList()
            } else {
                val ephemeris = bulletin.ephemeris
                val tides = bulletin.tides
                // Tides are grouped by the local calendar date of their datetime; within a date,
                // groupBy keeps the input order.
                val groupedTides = tides?.tides?.groupBy { it.datetime.toLocalDate() } 
                // High tides move in front of low tides while each group keeps its own order, e.g.
                // [low 03:00, high 09:00, low 15:00, high 21:00] becomes [high 09:00, high 21:00,
                // low 03:00, low 15:00].
                val referenceGroupedTides = groupedTides?.mapValues { (_, value) -> value.filter { it.highTide } + value.filterNot { it.highTide } }
                // After sorting, tides are cut into consecutive pairs; partialWindows keeps a
                // leftover, so three tides give one window of two and one of one, each passed
                // through TideWindowMapper.
                val nonNullTidesMapped = referenceGroupedTides?.mapValues { (_, value) ->
                    value.sortedWith(TideComparator(15))
                        .windowed(size = 2, step = 2, partialWindows = true, transform = TideWindowMapper(28))
                }
                // Yields exactly one entry per forecast, in forecast order, so that
                // alertsMapped[index] lines up with the forecast mapped at the same index below.
                val alertsMapped = data.forecasts.map { forecast ->
                    val alertsForForecast = data.alerts.filter { it.datetime == forecast.datetime }
                    // Only the first alert whose datetime equals the forecast's datetime is used;
                    // further matches are ignored, and no match makes the entry null.
                    val alert = alertsForForecast.firstOrNull()
                    val category = alert?.backgroundLevel
                    val alertDetails = alert?.alertDetails
                    val name = alertDetails?.name
                    val riskDetails = alert?.riskDetails
                    val riskName = riskDetails?.name
                    val action = alert?.action
                    val actionText = action?.name
                    // The action type is looked up by its key; an unknown name leaves the type
                    // null, but the alert is still built.
                    val type = actionText?.let { actionText2 -> AlertActionType.all.firstOrNull { it.key == actionText2 } }
                    val parameters = alert?.action?.parameters
                    // A video is made only when both url and id are present, with type 0 and empty
                    // title and thumbnail.
                    val video = alert?.action?.let { alertAction ->
                        val url = alertAction.url
                        val id = alertAction.id
                        if (url != null && id != null) Video2(id, type = 0, title = "", thumbnail = "", url = url) else null
                    }
                    // Parsing inside runCatching turns a malformed hex color into a null color
                    // instead of an exception.
                    val colorStyle = alertDetails?.iconColor?.let { kotlin.Result.Companion.runCatching { androidx.compose.ui.graphics.Color(ComposeHelpers.parseHexColorLong(it)) }.getOrNull() }
                    val riskDetailsColor = riskDetails?.iconColor?.let { kotlin.Result.Companion.runCatching { androidx.compose.ui.graphics.Color(ComposeHelpers.parseHexColorLong(it)) }.getOrNull() }
                    if (alert != null) Alert2(category, name, riskName, type, parameters, video, colorStyle, riskDetailsColor) else null
                }
                // Each forecast becomes one Day, combining its Daily item, the matching ephemeris
                // and that date's tides.
                val listJoined = data.forecasts.mapIndexed { index, forecast ->
                    val dailyForecast = forecast
                    val item = Daily(
                        date = dailyForecast.datetime.toLocalDate(),
                        nebulosity = WeatherNebulosity(Nebulosity(isDay = dailyForecast.daylight == 1, iconName = dailyForecast.weatherIcon)),
                        temperature = run {
                            // Values are wrapped as Celsius, and the two trailing slots of
                            // GlobalTemperature and FeltTemperature are left null.
                            val globalTemperature = dailyForecast.temperature
                            val globalTemperature1 = GlobalTemperature(Celsius(globalTemperature.toDouble()), null, null)
                            val temperatureFelt = dailyForecast.temperature
                            val feltTemperature = FeltTemperature(Celsius(temperatureFelt.toDouble()), null, null)
                            Temperature(globalTemperature1, feltTemperature)
                        },
                        wind = Wind(
                            speed = LegendCellFactory.createWindSpeedPoint(dailyForecast.windSpeed, forecastsReferenceContent),
                            gust = LegendCellFactory.createWindReference(dailyForecast.windGust, forecastsReferenceContent, dailyForecast.hasLightning),
                            direction = WindDirection(
                                Direction(dailyForecast.windDirection),
                                androidx.compose.ui.graphics.Color(ComposeHelpers.parseHexColorLong(d_2.findReference(forecastsReferenceContent.windSpeeds, dailyForecast.windSpeed).color))
                            )
                        ),
                        alert = alertsMapped[index]
                    )
                    // Ephemeris is matched by exact equality of datetime with the forecast;
                    // without a match the day has no ephemeris.
                    val mappedForecasts = ephemeris?.ephemeris?.find { it.datetime == dailyForecast.datetime }?.run {
                        // An unknown moon phase falls back to MoonPhase.Neutral, and an unknown
                        // saint gender code falls back to SaintInfo.N.
                        val moonPhase = MoonPhase.all.firstOrNull { it.phase == moon.phase } ?: MoonPhase.Neutral
                        val saintEphemeris = Saint(SaintInfo.all.firstOrNull { it.code == saint.gender } ?: SaintInfo.N, saint.value)
                        Ephemeris(moonPhase, saintEphemeris, Sun(
                            Minutes(day.length),
                            Minutes(day.diff),
                            sun.sunset,
                            sun.sunrise
                        ))
                    } 
                    
                    Day(
                        item,
                        mappedForecasts,
                        tides?.infos?.let { tidesInfos ->
                            Tides("${tidesInfos.location} - ${tidesInfos.copyright}", nonNullTidesMapped?.get(dailyForecast.datetime.toLocalDate()) ?: emptyList())
                        }
                    )
                }
                listJoined
            }
        }
        
        // All hourly models go through one toForecastEntry call and are wrapped into a one-element
        // list, unlike the comparator models below.
        val dataListOfHourHourly = hourly?.models?.run { listOf(c_2.toForecastEntry(this)) } ?: emptyList()
        val hourlyCached2 = ForecastModel2(
            e_2.O(referencesForecastsHourly, mappedForecastsHourly),
            dataListOfHourHourly,
            hourly?.let { d_2.buildHourlyReferenceMap(it, referencesForecastsHourly, isHourlyContinuous, forecastsReferenceContent) } ?: emptyMap<Any?, Any?>()
        )
        // Each comparator model is converted on its own; a null comparator gives an empty list.
        val dataListOfHourComparator = comparator?.models?.map { c_2.toForecastEntry(it) } ?: emptyList()
        val compareTo = ForecastModel2(
            e_2.O(referencesComparator, mappedForecastsComparator),
            dataListOfHourComparator,
            comparator?.let { androidx.leanback.transition.d_2.L(it, referencesComparator, isHourlyContinuous, forecastsReferenceContent) } ?: emptyMap<Any?, Any?>()
        )
        
        val reference2 = bulletin.live?.forecasts
        // Live entries with a date of zero or less are dropped; e.g. entries dated 0, 30 and 60
        // keep only 30 and 60.
        val list = reference2?.filter { it.date > 0 }?.map {
                val liveForecast = it
                val nebulosity = WeatherNebulosity(Nebulosity(liveForecast.daylight == 1, liveForecast.weatherIcon))
                val global = GlobalTemperature(Celsius(liveForecast.temperature.toDouble()), null, null)
                val feltTemperature = FeltTemperature(Celsius(liveForecast.temperatureFelt.toDouble()), null, null)
                val temperature = Temperature(global, feltTemperature)
                val wind = Wind(
                    speed = LegendCellFactory.createWindSpeedPoint(liveForecast.windSpeed, forecastsReferenceContent),
                    direction = WindDirection(Direction(liveForecast.windDirection.toDouble())),
                    gust = LegendCellFactory.createWindReference(liveForecast.windGust, forecastsReferenceContent, false)
                )
                // A wave is built only when direction, height and maximum height are all present;
                // any missing value makes the wave null.
                val wave = liveForecast.waveDirection?.toInt()?.let { waveDirection ->
                    liveForecast.waveHeight?.toDouble()?.let { waveHeight ->
                        liveForecast.waveHeightMax?.toDouble()?.let { waveHeightMax ->
                            Wave(WaveDirection(Direction(waveDirection.toDouble())), WaveHeight(Meters(waveHeight), null, null), WaveMaxHeight(Meters(waveHeightMax), null, null))
                        }
                    }
                }
                val swellHeight = LegendCellFactory.buildWaveHeightStyle(liveForecast.swellHeight, forecastsReferenceContent)
                val pressure = LegendCellFactory.buildPressureStyle(liveForecast.pressure, forecastsReferenceContent)
                val visibility = liveForecast.visibility.let { WeatherVisibilityItem(Kilometers(it.toDouble())) }
                val risk = liveForecast.precipitationRisk.let { RainRiskItem(RiskValue(it.toDouble())) }
                // The clock is read once per entry, so referenceTimestamp records mapping time,
                // not a time taken from the live data.
                val now = ZonedDateTime.now()
                LiveSchedule(
                    minutes = liveForecast.date,
                    nebulosity = nebulosity,
                    temperature = temperature,
                    wind = wind,
                    wave = wave,
                    swellHeight = swellHeight,
                    weatherPressure = pressure,
                    weatherVisibility = visibility,
                    rainRisk = risk,
                    seaCode = liveForecast.seaCode,
                    referenceTimestamp = now
                )
            } ?: emptyList()
        // A null video section gives a null video; the ad slot is built from the targeting's type
        // and entity.
        return Forecast2(locationBlock, configBlock, model, hourlyCached2, compareTo, list, bulletin.video?.videos?.let { Video2(it.id, it.type, it.title, it.thumbnail, it.url) }, bulletin.news, location.targeting.run { AdSlot(type, entity) })
    }

    /**
     * Builds an Intent with the same target class and the same two extras as newIntent, using
     * apply instead of chained putExtra calls.
     */
    fun createBulletinIntent(context: Context, type: EntityType, id: Long): Intent {
        return Intent(context, BulletinActivity::class.java).apply {
            putExtra("EXTRA_ENTITY_TYPE", type.reference)
            putExtra("EXTRA_ENTITY_ID", id)
        }
    }
}
