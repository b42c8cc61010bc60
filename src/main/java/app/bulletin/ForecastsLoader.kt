/*
 * Loads one location's bulletin and publishes it through the view model's flows. It emits a
 * refresh state, clears the error, takes a snapshot of the subscription flag and fetches the
 * location. It then starts eleven fetches at once in the given scope and awaits them in stages.
 * The required results decide success or error, and two optional ones set the loading and
 * refreshing flags. Everything is combined into BulletinData, mapped with the references and unit
 * manager, and emitted as ForecastSuccess.
 */
package app.bulletin

import app.home.HomeSuspendTask
import app.diskcache.CoroutineBlock
import weather.Notification2

import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorContent
import com.zenvitix.marine.data.network.models.forecasts.live.ForecastsLiveContent

/**
 * Carries the view model, location id and request time for a single load; refresh builds a new
 * instance for every call.
 */
internal class ForecastsLoader(
    private val repository: LocationDetailViewModel,
    private val locationId: String,
    private val requestTime: Long,
) {

    /**
     * An exception from any awaited fetch is rethrown at its await and ends the call without a
     * success emission.
     */
    suspend fun load(scope: CoroutineScope) {
        // The refresh signal and cleared error go out before any network work, so observers see
        // the reload start first.
        repository.mutableUiState.emit(RefreshSignal)
        repository.mutableError.emit(null)

        // first() reads only the current value, so later subscription changes don't affect this
        // load.
        val hasSubscriptions = repository.userRepository.appDataUpdater
            .data.first()
            .hasSubscriptions

        val fetchedLocation = repository.mcmApiRepository.service
            .getLocation(locationId, requestTime)

        // A missing location ends the load with ErrorState before any concurrent fetch is started.
        val location = fetchedLocation ?: run {
            repository.mutableUiState.emit(ErrorState)
            return
        }

        // The date is today in the location's time zone, not the device's: at 23:00 UTC, a
        // location at UTC+3 gets the following day.
        val date = ZonedDateTime
            .now(ZoneId.of(location.location.timezone))
            .toLocalDate()

        // Every fetch starts before the first await, so they run concurrently; awaiting order only
        // decides when each result is read.
        val deferredHome = scope.async { HomeSuspendTask(repository, location, hasSubscriptions)(this) }
        val deferredForecastsDailyContent =
            scope.async { LocationForecastFetch(repository, locationId, requestTime, date, hasSubscriptions)(this) }
        val deferredForecastsHourlyContent =
            scope.async { repository.mcmApiRepository.service.getForecastsHourly(locationId, requestTime, date, 15) }
        val deferredEphemeris = scope.async { LocationEphemerisFetch(location, repository, date)(this) }
        val deferredTides = scope.async { LocationTidesFetch(location, repository, date)(this) }
        val deferredComparator = scope.async { ForecastLoader(0, repository, locationId, requestTime, date, location).invokeSuspend() as ForecastsComparatorContent? }
        val deferredLegendNews = scope.async { LegendNewsLoader(0, location, repository).invokeSuspend() as LegendContent? }
        val deferredForecastsLiveContent =
            scope.async { ForecastLoader(1, repository, locationId, requestTime, date, location).invokeSuspend() as ForecastsLiveContent? }
        val deferredVideos = scope.async { LocationVideosFetch(location, repository, date)(this) }
        val deferredWarnings = scope.async { LegendNewsLoader(1, location, repository).invokeSuspend() as List<Any> }
        val deferredReference = scope.async(block = CoroutineBlock(10, null, location) as suspend CoroutineScope.() -> Notification2)

        // These three results are awaited first because the screen can't be built without them;
        // the other fetches keep running meanwhile.
        val home = deferredHome.await()
        val forecastsDailyContent = deferredForecastsDailyContent.await()
        val forecastsHourlyContent = deferredForecastsHourlyContent.await()

        // The legend, daily and hourly forecasts are all required to build the screen
        if (home == null || forecastsDailyContent == null || forecastsHourlyContent == null) {
            repository.mutableUiState.emit(ErrorState)
            return
        }

        // Loading is true only when home has hours and the user has no subscriptions.
        if (home.display.hours == null || hasSubscriptions) {
            repository.mutableLoading.emit(false)
        } else {
            repository.mutableLoading.emit(true)
        }

        val ephemerisContent = deferredEphemeris.await()
        val tidesContent = deferredTides.await()
        val comparator = deferredComparator.await()
        val legendNews = deferredLegendNews.await()

        // The same rule drives refreshing from legendNews; a null result or null display counts as
        // having no hours.
        if (legendNews?.display?.hours == null || hasSubscriptions) {
            repository.mutableRefreshing.emit(false)
        } else {
            repository.mutableRefreshing.emit(true)
        }

        val forecastsLiveContent = deferredForecastsLiveContent.await()
        val videos = deferredVideos.await()
        val warnings = deferredWarnings.await()
        val reference = deferredReference.await()

        val forecastsContent = BulletinData(
            bulletinLegend = home,
            location = location,
            daily = forecastsDailyContent,
            hourly = forecastsHourlyContent,
            ephemeris = ephemerisContent,
            tides = tidesContent,
            comparator = comparator,
            comparatorLegend = legendNews,
            live = forecastsLiveContent,
            video = videos,
            news = warnings,
            notifications = reference,
        )

        // References are read as a snapshot only after every fetch has finished.
        val references = repository.referencesRepository.state.first()

        val forecasts = LocationForecastMapper.toForecastBundle(
            forecastsContent,
            hasSubscriptions,
            references,
            repository.unitManager
        )

        repository.mutableError.emit(forecasts)
        repository.mutableUiState.emit(ForecastSuccess(forecasts))
    }
}

/**
 * LocationScreen's refresh (on every resume): loads the location's bulletin again in the view model's scope; the
 * states and the forecast arrive through the view model's flows.
 */
fun LocationDetailViewModel.refresh(locationCode: String, locationTimestamp: Long) {
    // Passing the launch's own scope makes the fetches its children, so they are cancelled along
    // with viewModelScope; overlapping calls run independent loads.
    viewModelScope.launch { ForecastsLoader(this@refresh, locationCode, locationTimestamp).load(this) }
}
