/*
 * Fetches either comparator forecasts (kind 0) or live forecasts (any other kind) for one location
 * and date, returning null when the location's configuration turns that mode off.
 */
package app.bulletin

import com.zenvitix.marine.data.network.models.locations.LocationContent
import java.time.LocalDate

class ForecastLoader(
	val kind: Int,
	val viewModel: LocationDetailViewModel,
	val locationName: String,
	val locationId: Long,
	val date: LocalDate?,
	val content: LocationContent
) {
	suspend fun invokeSuspend(): Any? {
		return when(kind) {
			// The request runs before takeIf checks the flag, and a null date throws at the !!
			// before any call is made.
			0 -> viewModel.mcmApiRepository.service.getForecastsComparator(locationName, locationId, date!!, 15)
				.takeIf { content.configuration.compare }
			else -> viewModel.mcmApiRepository.service.getForecastsLive(locationName, locationId, date!!, 1)
				.takeIf { content.configuration.live }
		}
	}
}
