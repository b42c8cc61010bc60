/*
 * Fetches daily forecasts for an already-resolved reference string and id through the view model's
 * service, passing forceRefresh straight through.
 */
package app.bulletin

import com.zenvitix.marine.data.network.models.forecasts.daily.ForecastsDailyContent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class LocationForecastFetch(
    private val viewModel: LocationDetailViewModel,
    private val reference: String,
    private val id: Long,
    private val date: LocalDate?,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> ForecastsDailyContent? {
    /**
     * A null date throws NullPointerException before the request is sent.
     */
    public override suspend fun invoke(scope: CoroutineScope): ForecastsDailyContent? =
        viewModel.mcmApiRepository.service.getForecast(reference, id, date!!, 15, forceRefresh)
}
