package app.bulletin

import com.soltebex.sdk.perf.interstitial.ServiceHolder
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
