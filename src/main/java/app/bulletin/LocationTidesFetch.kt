/*
 * Fetches tide data for a location as a suspend function taking a CoroutineScope, using the view
 * model's mcmApiRepository service.
 */
package app.bulletin

import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.network.models.locations.LocationContent
import com.zenvitix.marine.data.network.models.locations.tides.TidesContent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class LocationTidesFetch(
    private val location: LocationContent,
    private val viewModel: LocationDetailViewModel,
    private val date: LocalDate?
) : suspend (CoroutineScope) -> TidesContent? {
    public override suspend fun invoke(scope: CoroutineScope): TidesContent? {
        // A location without a tides reference yields null and makes no network call.
        val tidesReference = location.location.tidesReference ?: return null
        val reference = EntityType.get(tidesReference.type).reference
        val id = tidesReference.id
        // The caller must set date, because a null date throws NullPointerException here.
        return viewModel.mcmApiRepository.service.getTides(reference, id, date!!, 15)
    }
}
