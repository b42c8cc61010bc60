/*
 * Fetches ephemeris data for a location as a suspend function taking a CoroutineScope. The call
 * goes through the service held by the view model's mcmApiRepository.
 */
package app.bulletin

import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.network.models.locations.LocationContent
import com.zenvitix.marine.data.network.models.locations.ephemeris.EphemerisContent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class LocationEphemerisFetch(
    private val location: LocationContent,
    private val viewModel: LocationDetailViewModel,
    private val date: LocalDate?
) : suspend (CoroutineScope) -> EphemerisContent? {
    public override suspend fun invoke(scope: CoroutineScope): EphemerisContent? {
        // A location without an ephemeris reference yields null and makes no network call.
        val ephemerisReference = location.location.ephemerisReference ?: return null
        val reference = EntityType.get(ephemerisReference.type).reference
        val id = ephemerisReference.id
        // The caller must set date, because a null date throws NullPointerException here.
        return viewModel.mcmApiRepository.service.getEphemeris(reference, id, date!!, 15)
    }
}
