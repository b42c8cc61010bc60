package app.bulletin

import app.dispatch.DispatchFetch
import app.home.HomeSuspendTask
import app.diskcache.CoroutineBlock

import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

internal class ForecastsLoader(
    private val repository: LocationDetailViewModel,
    private val locationId: String,
    private val requestTime: Long,
) {

    suspend fun load(scope: CoroutineScope) {
        repository.mutableUiState.emit(RefreshSignal)
        repository.mutableError.emit(null)

        // Reads one snapshot of the subscription flag; every branch of this load uses that value,
        // even if it changes meanwhile.
        val hasSubscriptions = repository.userRepository.dataStore
            .data.first()
            .hasSubscriptions

        val fetchedLocation = repository.apiRepository.service
            .getLocation(requestTime, locationId)

        // A null location ends the load with ErrorState before any other fetch is started.
        val location = fetchedLocation ?: run {
            repository.mutableUiState.emit(ErrorState)
            return
        }

        // The date comes from the location's own timezone, so every fetch asks for the same local
        // day, which can differ from the device's day.
        val date = ZonedDateTime
            .now(ZoneId.of(location.location.timezone))
            .toLocalDate()

        // All fetches start here before any await, so the total wait is about the slowest fetch,
        // not their sum.
        val deferredHome = scope.async { HomeSuspendTask(repository, location, hasSubscriptions) }
        val deferredForecastsDailyContent =
            scope.async { LocationForecastFetch(repository, locationId, requestTime, date, hasSubscriptions) }
        val deferredForecastsHourlyContent =
            scope.async { DispatchFetch(repository, locationId, requestTime, date) }
        val deferredEphemeris = scope.async { LocationEphemerisFetch(location, repository, date) }
        val deferredTides = scope.async { LocationTidesFetch(location, repository, date) }
        val deferredComparator = scope.async { ForecastLoader(repository, locationId, requestTime, date, location) }
        val deferredLegendNews = scope.async { LegendNewsLoader(repository, location) }
        val deferredForecastsLiveContent =
            scope.async { ForecastLoader(repository, locationId, requestTime, date, location, isLive = true) }
        val deferredVideos = scope.async { LocationVideosFetch(location, repository, date) }
        val deferredWarnings = scope.async { LegendNewsLoader(location, repository) }
        val deferredReference = scope.async { CoroutineBlock(10, location) }

        // The required parts are awaited first, so a missing one returns ErrorState without
        // waiting on the others.
        val home = deferredHome.await()
        val forecastsDailyContent = deferredForecastsDailyContent.await()
        val forecastsHourlyContent = deferredForecastsHourlyContent.await()

        // The legend, daily and hourly forecasts are all required to build the screen
        if (home == null || forecastsDailyContent == null || forecastsHourlyContent == null) {
            repository.mutableUiState.emit(ErrorState)
            return
        }

        // Loading is emitted once the required parts are in, before the other awaits; with
        // subscriptions it is always false.
        if (home.display.hours == null || hasSubscriptions) {
            repository.mutableLoading.emit(false)
        } else {
            repository.mutableLoading.emit(true)
        }

        val ephemerisContent = deferredEphemeris.await()
        val tidesContent = deferredTides.await()
        val comparator = deferredComparator.await()
        val legendNews = deferredLegendNews.await()

        // A null legendNews gives false, as missing hours do.
        if (legendNews?.display?.hours == null || hasSubscriptions) {
            repository.mutableRefreshing.emit(false)
        } else {
            repository.mutableRefreshing.emit(true)
        }

        val forecastsLiveContent = deferredForecastsLiveContent.await()
        val videos = deferredVideos.await()
        val warnings = deferredWarnings.await()
        val reference = deferredReference.await()

        val forecastsContent = RequestQueueManager(
            home = home,
            location = location,
            forecastsDailyContent = forecastsDailyContent,
            forecastsHourlyContent = forecastsHourlyContent,
            ephemeris = ephemerisContent,
            tidesContent = tidesContent,
            comparator = comparator,
            legendNews = legendNews,
            forecastsLiveContent = forecastsLiveContent,
            videos = videos,
            warnings = warnings,
            reference = reference,
        )

        // Only the current references value is used; later emissions do not rebuild this bundle.
        val references = repository.referencesRepository.referenceFlow.first()

        val forecasts = LocationForecastMapper.toForecastBundle(
            forecastsContent = forecastsContent,
            hasSubscriptions = hasSubscriptions,
            references = references,
            unitManager = repository.unitManager
        )

        repository.mutableError.emit(forecasts)
        repository.mutableUiState.emit(ForecastSuccess(forecasts))
    }
}
