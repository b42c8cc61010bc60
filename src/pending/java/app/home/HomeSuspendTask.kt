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
import y.Animatable2
import y.TransitionSpec
import app.splash.SplashViewModel
import app.splash.SplashState
import app.bulletin.LocationDetailViewModel
import net.elnovel.sdk.i_2
import app.weather.WeatherUtils
import zj.a_2

/**
 * Only NameNotFoundException maps to false. Any other exception from the package manager
 * propagates to the caller.
 */
private fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

suspend fun HomeViewModel2.loadHomeCategories(context: Context, isBlocMarineActivated : Boolean) {
            favoriteRepository.getAll()
            val isInstalledBlocMarine = context.isPackageInstalled("com.eldetra.blocmarine.androidapp")
            val isInstalledMcApp = context.isPackageInstalled("com.eldetra.androidapp")
            val state = stateLive.d()
            if (state != null) {
                stateLive.k(state.copy(
                    newsItems = CategoryItemNews.entries.filterNot { it == CategoryItemNews.NEWS && !isBlocMarineActivated }.toList(),
                    serviceItems = CategoryItemServices.entries.toList().filter {
                        // Each download/open pair is mutually exclusive, so exactly one of the two
                        // shows, chosen by install state. The bloc marine entries also need the
                        // activation flag. Unlisted categories are always kept.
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
                stateLive.k(null)
            }
}

suspend fun Animatable2.animateAlpha(isConnected: Boolean, animationSpec: TransitionSpec) {
    // When disconnected, the target alpha is 0.8, so the element stays dimmed but visible.
    this.animateTo(if (isConnected) 1f else 0.8f, animationSpec)
}

suspend fun SplashViewModel.loadSplashAds(context: Context) {
            val isRemoveAdsEnabled = userRepository.dataStore.data.first().hasSubscriptions
            // The emitted value is cast to Number and then truncated, so 4.9 becomes 4. A
            // non-numeric value throws ClassCastException.
            val sdkNumber = (SwitchingFlow(subscriptionRepository.dataStore.data, 4).first() as Number).toInt()
            WeatherUtils.initAds(
                context,
                advertising,
                adsRepository,
                isRemoveAdsEnabled,
                sdkNumber,
                true,
                CmpHelper.Companion.isValuableAdsAllowed(context))

            // UpdateDisplay is emitted only after initAds returns.
            mutableState.i(SplashState.UpdateDisplay)
}

suspend fun i_2.trackEvent(event: Event, hasPendingEvents: Boolean): Any {
            try {
                val response = e?.a(
                    event.account, "http://www.mobile-elnovel.com", event.account, event.time, event.widthSize.toString(), "", "",
                    event.frame, event.counterSpecial, event.counterExtranet, event.page,
                    event.profil, event.paraCompte, event.roi, 2, 1, 1, 3, event.cookie.a,
                    event.cookie.f, event.cookie.c, event.cookie.b, event.dejaId, event.diffView,
                    event.cookie.e, "http://www.mobile-elnovel.com", event.timeStampFormat, event.subAccounts
                )
                // A null response, including the case where e is null, is treated like a failed
                // send and the event is stored.
                if (response != null && response.a.C()) {
                    if (!hasPendingEvents) {
                        return Log.d("Elnovel", "Envoie donnée -> No pending events")
                    }
                    b()
                    return Unit
                }
                storeEvent(event)
                return Unit
            } catch (e: Exception) {
                Log.e("Elnovel", "Envoie donnée -> FAIL : " + Log.getStackTraceString(e))
            }

            storeEvent(event)
            return Unit
}

// Insert event into cookie store
private inline fun i_2.storeEvent(event: Event) {
            // An existing timestamp is kept. Only events without one get the current time.
            event.timeStamp = event.timeStamp ?: Calendar.getInstance().timeInMillis
            val eventsJson = c.a.getString("EVENTS", null)

            val events = eventsJson?.let {
                val type = a_2.a(Event::class.java).b

                // If the parse yields null, the !! throws NullPointerException. If nothing is
                // saved under "EVENTS", the list is empty.
                Gson().c(it, a_2<List<Event>>(type))!!
            } ?: emptyList()

            val newEvents = events.toMutableList()
            newEvents.add(event)
            // The list is written only while it holds fewer than 500 entries. With 499 already
            // stored, the new size is 500, nothing is written, and every later event is dropped.
            if (newEvents.size < 500) {
                c.n(newEvents)
            }
}

suspend fun LocationDetailViewModel.loadLocationSwell(it: LocationContent, isRemoveAdsEnabled: Boolean) = apiRepository.dataSource.fetch(it.location.hasSwell, isRemoveAdsEnabled)
