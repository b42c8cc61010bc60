/*
 * Fetches location videos as a suspend function taking a CoroutineScope, using the view model's
 * mcmApiRepository service.
 */
package app.bulletin

import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.network.models.locations.LocationContent
import com.zenvitix.marine.data.network.models.locations.videos.LocationsVideosContent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class LocationVideosFetch(
    private val location: LocationContent,
    private val viewModel: LocationDetailViewModel,
    private val date: LocalDate?
) : suspend (CoroutineScope) -> LocationsVideosContent? {
    public override suspend fun invoke(scope: CoroutineScope): LocationsVideosContent? {
        // A location without a video reference yields null and makes no network call.
        val videoReference = location.location.videoReference ?: return null
        val reference = EntityType.get(videoReference.type).reference
        val id = videoReference.id
        // Unlike the tides and ephemeris calls, this request takes no extra numeric argument, and
        // a null date throws here.
        return viewModel.mcmApiRepository.service.getVideos(reference, id, date!!)
    }
}
