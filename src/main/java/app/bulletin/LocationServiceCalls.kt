package app.bulletin

import com.soltebex.sdk.perf.interstitial.ServiceHolder
import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListContent
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorContent
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastsHourlyContent
import com.zenvitix.marine.data.network.models.forecasts.daily.ForecastsDailyContent
import com.zenvitix.marine.data.network.models.forecasts.live.ForecastsLiveContent
import com.zenvitix.marine.data.network.models.locations.LocationContent
import com.zenvitix.marine.data.network.models.locations.ephemeris.EphemerisContent
import com.zenvitix.marine.data.network.models.locations.tides.TidesContent
import com.zenvitix.marine.data.network.models.locations.videos.LocationsVideosContent
import java.time.LocalDate

/*
 * The location calls LocationDetailViewModel's fetches make on its repository's service: each asks
 * the web service for one location (entity type reference and id) from the given day (sent as
 * yyyy-MM-dd) and returns the decoded content, or null when the reply has no body.
 */

internal suspend fun ServiceHolder.getEphemeris(reference: String, id: Long, day: LocalDate, limit: Int): EphemerisContent? =
    delegate.getEphemeris(reference, id, day.toString(), limit).body()?.content

internal suspend fun ServiceHolder.getTides(reference: String, id: Long, day: LocalDate, limit: Int): TidesContent? =
    delegate.getTides(reference, id, day.toString(), limit).body()?.content

internal suspend fun ServiceHolder.getVideos(reference: String, id: Long, day: LocalDate): LocationsVideosContent? =
    delegate.getLocationVideos(reference, id, day.toString()).body()?.content

/** Daily forecasts; the subscriber flag is sent as 1 or 0. */
internal suspend fun ServiceHolder.getForecast(reference: String, id: Long, day: LocalDate, limit: Int, isSubscriber: Boolean): ForecastsDailyContent? =
    delegate.getDailyForecasts(day.toString(), id, limit, if (isSubscriber) 1 else 0, reference).body()?.content

internal suspend fun ServiceHolder.getForecastsComparator(reference: String, id: Long, day: LocalDate, limit: Int): ForecastsComparatorContent? =
    delegate.getComparatorForecasts(day.toString(), id, limit, reference).body()?.content

internal suspend fun ServiceHolder.getForecastsLive(reference: String, id: Long, day: LocalDate, limit: Int): ForecastsLiveContent? =
    delegate.getLiveForecasts(day.toString(), id, limit, reference).body()?.content

/** The location itself (its description, configuration and ad targeting). */
internal suspend fun ServiceHolder.getLocation(reference: String, id: Long): LocationContent? =
    delegate.getLocation(reference, id).body()?.content

/** Hourly forecasts of the location from the given day (the same 15-day window as the daily call). */
internal suspend fun ServiceHolder.getForecastsHourly(reference: String, id: Long, day: LocalDate, limit: Int): ForecastsHourlyContent? =
    delegate.getHourlyForecasts(day.toString(), id, limit, reference).body()?.content

/** The hourly bulletin's legend, which depends on whether the location has swell and on the subscription. */
suspend fun ServiceHolder.getBulletinLegend(hasSwell: Boolean, isSubscriber: Boolean): LegendContent? =
    delegate.getHourlyBulletinLegend(hasSwell, isSubscriber).body()?.content

/** The comparator's legend. */
internal suspend fun ServiceHolder.getLegends(): LegendContent? =
    delegate.getComparatorLegend().body()?.content

/** The editorial articles from position [first] to [last] (sent as the range "first-last"). */
internal suspend fun ServiceHolder.getArticles(first: Int, last: Int): EditorialArticleListContent? =
    delegate.getEditorialArticles("$first-$last").body()?.content
