/*
 * Holds one location's bulletin as a single value. The location is required, while each forecast,
 * legend, ephemeris, tides, live, video and notifications section is nullable, so a section that
 * is absent is simply null. news is a non-null list of untyped items, so a bulletin with no news
 * carries an empty list.
 */
package app.bulletin

import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorContent
import com.zenvitix.marine.data.network.models.forecasts.daily.ForecastsDailyContent
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastsHourlyContent
import com.zenvitix.marine.data.network.models.forecasts.live.ForecastsLiveContent
import com.zenvitix.marine.data.network.models.locations.LocationContent
import com.zenvitix.marine.data.network.models.locations.ephemeris.EphemerisContent
import com.zenvitix.marine.data.network.models.locations.tides.TidesContent
import com.zenvitix.marine.data.network.models.locations.videos.LocationsVideosContent
import weather.Notification2

/**
 * As a data class, two instances are equal when all twelve fields are equal, and copy() can swap
 * one section while keeping the others.
 */
data class BulletinData(
    val bulletinLegend: LegendContent?,
    val location: LocationContent,
    val daily: ForecastsDailyContent?,
    val hourly: ForecastsHourlyContent?,
    val ephemeris: EphemerisContent?,
    val tides: TidesContent?,
    val comparator: ForecastsComparatorContent?,
    val comparatorLegend: LegendContent?,
    val live: ForecastsLiveContent?,
    val video: LocationsVideosContent?,
    val news: List<Any>,
    val notifications: Notification2?
)
