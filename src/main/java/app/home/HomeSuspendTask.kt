/*
 * Extension helpers for the home, splash, location-detail and stats code. loadHomeCategories
 * checks which companion packages are installed and posts a copy of the home state with filtered
 * category lists. loadSplashAds reads the subscription flag and an SDK number from flows, starts
 * ad loading, then posts UpdateDisplay. trackEvent sends an event to the stats API and keeps it in
 * shared preferences under "EVENTS" whenever the call fails or is unsuccessful. HomeSuspendTask
 * wraps the legend fetch as a suspend function type so it can be run with a scope.
 */
package app.home

import app.ui.SwitchingFlow
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.google.gson.Gson
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemNews
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemServices
import com.zenvitix.marine.data.network.models.locations.LocationContent
import java.util.Calendar
import kotlinx.coroutines.flow.first
import net.elnovel.sdk.model.Event
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import app.splash.SplashViewModel
import app.splash.SplashState
import app.bulletin.LocationDetailViewModel
import app.bulletin.getBulletinLegend
import net.elnovel.sdk.StatsTracker
import app.weather.WeatherUtils
import com.google.gson.reflect.TypeToken
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import kotlinx.coroutines.CoroutineScope

/**
 * The package manager throws NameNotFoundException for an unknown package, so an exception maps to
 * false and a normal return maps to true.
 */
private fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Posts rather than sets, so it can run off the main thread. Example: with the flag false and the
 * second package installed, NEWS and all three bloc-marine entries drop out, MC_APP_DOWNLOAD is
 * hidden and MC_APP_OPEN is shown.
 */
suspend fun HomeViewModel2.loadHomeCategories(context: Context, isBlocMarineActivated : Boolean) {
            favoriteRepository.getAll()
            val isInstalledBlocMarine = context.isPackageInstalled("com.eldetra.blocmarine.androidapp")
            val isInstalledMcApp = context.isPackageInstalled("com.eldetra.androidapp")
            val state = stateLive.value
            // Both lists are rebuilt from the full enum entries each time, so earlier filtering
            // never carries over; a null state is passed on as null.
            if (state != null) {
                stateLive.postValue(state.copy(
                    newsItems = CategoryItemNews.entries.filterNot { it == CategoryItemNews.NEWS && !isBlocMarineActivated }.toList(),
                    serviceItems = CategoryItemServices.entries.toList().filter {
                        when (it) {
                            CategoryItemServices.MC_APP_DOWNLOAD -> !isInstalledMcApp
                            CategoryItemServices.MC_APP_OPEN -> isInstalledMcApp
                            CategoryItemServices.BLOC_MARINE_APP_DOWNLOAD -> isBlocMarineActivated && !isInstalledBlocMarine
                            CategoryItemServices.BLOC_MARINE_APP_OPEN -> isBlocMarineActivated && isInstalledBlocMarine
                            CategoryItemServices.BLOC_MARINE_COLLECTION -> isBlocMarineActivated
                            else -> true
                        }}
                ))
            } else {
                stateLive.postValue(null)
            }
}

/**
 * Targets full opacity when connected and 0.8 otherwise, using the caller's spec.
 */
suspend fun Animatable<Float, AnimationVector1D>.animateAlpha(isConnected: Boolean, animationSpec: AnimationSpec<Float>) {
    this.animateTo(if (isConnected) 1f else 0.8f, animationSpec)
}

/**
 * Only the first emission of each flow is read. A value from SwitchingFlow that is not a Number
 * makes the cast throw before any ad loading starts.
 */
suspend fun SplashViewModel.loadSplashAds(context: Context) {
            val isRemoveAdsEnabled = userRepository.appDataUpdater.data.first().hasSubscriptions
            val sdkNumber = (SwitchingFlow(subscriptionRepository.dataStore.data, 4).first() as Number).toInt()
            WeatherUtils.loadAds(
                context,
                advertising,
                adsRepository,
                isRemoveAdsEnabled,
                sdkNumber,
                true,
                CmpHelper.Companion.isValuableAdsAllowed(context))

            // Posted only after loadAds returns.
            mutableState.postValue(SplashState.UpdateDisplay)
}

/**
 * The result is Log.d's Int when the send succeeds with nothing pending, and Unit on every other
 * path.
 */
suspend fun StatsTracker.trackEvent(event: Event, hasPendingEvents: Boolean): Any {
            try {
                val response = api?.requestCounter(
                    event.account, "http://www.mobile-elnovel.com", event.account, event.time, event.widthSize.toString(), "", "",
                    event.frame, event.counterSpecial, event.counterExtranet, event.page,
                    event.profil, event.paraCompte, event.roi, 2, 1, 1, 3, event.cookie.id,
                    event.cookie.idIntCookie, event.cookie.monthCounter, event.cookie.dayCounter, event.dejaId, event.diffView,
                    event.cookie.lastUpdate, "http://www.mobile-elnovel.com", event.timeStampFormat, event.subAccounts ?: ""
                )
                // The response is null when api is null, which takes the same store-the-event path
                // as an unsuccessful response.
                if (response != null && response.isSuccessful) {
                    if (!hasPendingEvents) {
                        return Log.d("Elnovel", "Envoie donnée -> No pending events")
                    }
                    // Pending events are flushed only after a successful send.
                    StatsTracker.flushEvents(this)
                    return Unit
                }
                storeEvent(event)
                return Unit
            } catch (e: Exception) {
                // After logging, control falls through to store the event.
                Log.e("Elnovel", "Envoie donnée -> FAIL : " + Log.getStackTraceString(e))
            }

            storeEvent(event)
            return Unit
}

// Insert event into cookie store
private inline fun StatsTracker.storeEvent(event: Event) {
            // Keeps an existing timestamp and fills in the current time in milliseconds only when
            // it is missing.
            event.timeStamp = event.timeStamp ?: Calendar.getInstance().timeInMillis
            val eventsJson = preferences.sharedPreferences.getString("EVENTS", null)

            // A missing "EVENTS" key gives an empty list; the stored JSON is parsed as a List of
            // Event.
            val events = eventsJson?.let {
                val type = TypeToken.getParameterized(List::class.java, Event::class.java).type

                Gson().fromJson<List<Event>>(it, type)!!
            } ?: emptyList()

            val newEvents = events.toMutableList()
            newEvents.add(event)
            // The size is checked after the add. Example: 499 stored events become 500, so the
            // list is not saved and the stored 499 stay as they were.
            if (newEvents.size < 500) {
                preferences.saveEvents(newEvents)
            }
}

/**
 * Passes the location's hasSwell flag and the ad flag to the legend request.
 */
suspend fun LocationDetailViewModel.loadLocationSwell(it: LocationContent, isRemoveAdsEnabled: Boolean) = mcmApiRepository.service.getBulletinLegend(it.location.hasSwell, isRemoveAdsEnabled)

/**
 * The bulletin's legend fetch that ForecastsLoader starts beside the others: hands on to [loadLocationSwell].
 */
class HomeSuspendTask(
    private val viewModel: LocationDetailViewModel,
    private val location: LocationContent,
    private val hasSubscriptions: Boolean
) : suspend (CoroutineScope) -> LegendContent? {
    // The scope is not used; the result is whatever loadLocationSwell returns.
    public override suspend fun invoke(scope: CoroutineScope): LegendContent? = viewModel.loadLocationSwell(location, hasSubscriptions)
}
