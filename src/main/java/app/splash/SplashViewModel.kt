package app.splash

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ads2.AdsRepository
import app.continuation2.ReferenceContentViewModel
import app.coroutines.AppDataRepository
import app.coroutines.ConfigurationRepository
import app.coroutines.DataStoreHolder
import app.coroutines.DataLoader
import app.coroutines.TimestampUpdateLambda
import app.dispatch.StartupSuspendLambda
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.state.FentenoFetchResult
import app.subscription.SubscriptionRepository
import app.tracking.AnalyticsRepository
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.zenvitix.marine.data.network.models.users.UsersReferenceRepository
import io.fenteno.ext.PLYPresentationType
import io.fenteno.ext.Fenteno
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SplashViewModel(
    private val advertisingManager: AdvertisingManager,
    val adsRepository: AdsRepository,
    internal val configurationRepository: ConfigurationRepository,
    private val analyticsRepository: AnalyticsRepository,
    internal val weatherReferenceRepository: ReferenceContentViewModel,
    private val appDataRepository: AppDataRepository,
    val subscriptionRepository: DataStoreHolder,
    internal val usersReferenceRepository: UsersReferenceRepository,
    val userRepository: SubscriptionRepository,
) : ViewModel() {

    val mutableState = MutableLiveData<SplashState?>()

    /** The advertising manager that the splash hands the ads to (loadSplashAds). */
    val advertising: AdvertisingManager get() = advertisingManager
    val presentationState = mutableState

    /**
     * Collection is tied to viewModelScope and stops when the ViewModel is cleared.
     */
    val userLiveData = userRepository.appDataUpdater.data
        .map { it.hasSubscriptions }
        .asLiveData(viewModelScope.coroutineContext)

    fun prepareStartup(context: Context) {
        viewModelScope.launch {
            // Counts this launch (DataLoader's launch-count body; no other line runs it, and Home's consent
            // notice waits for the second launch), first, so that it is stored before the splash routes on to Home;
            // kind 28's version check, which clears the data on a new version, has run before.
            DataLoader(appDataRepository, 1).run()
            // Order matters: configuration is set up before the version check, and the rating date
            // is updated last.
            configurationRepository.run {
                initializeConfiguration()
                resetHomeConfigurationCards()
            }
            // If context is not a SplashScreenActivity, the cast throws before checkAppVersion and
            // its try block run.
            checkAppVersion(context as SplashScreenActivity)
            configurationRepository.updateRatingDate()
        }
    }

    /** The start-up (StartupSuspendLambda kind 28), on this view model and the splash. */
    suspend fun launchAppMandatory(activity: SplashScreenActivity) {
        StartupSuspendLambda(this, activity, null, 28).invoke(null)
    }

    // Enregistre la version installée et réinitialise les données quand elle change
    internal suspend fun checkAppVersion(activity: SplashScreenActivity) {
        try {
            val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // longVersionCode exists only from API 28; older versions use the int versionCode.
            val currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
            // A missing AppVersionCode reads as 0, so the first launch counts as a version change.
            val savedVersion = appDataRepository.applicationDataStore.data
                .map { pref -> pref.lastKnownAppVersion }
                .first()
            if (savedVersion == currentVersion) return
            // The clear must come before the write. Reversed, the new version code would be wiped,
            // and data would be cleared on every start.
            appDataRepository.applicationDataStore.updateData { pref ->
                pref.toBuilder().clear().build()
            }
            appDataRepository.applicationDataStore.updateData(
                TimestampUpdateLambda(currentVersion, 0, null) as suspend (ApplicationData) -> ApplicationData
            )
        } catch (e: Exception) {
            // Failures are reported but not rethrown, so startup goes on to updateRatingDate.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The configuration could not be loaded at start-up (StartupSuspendLambda kind 28): it is reported, and the
     * start goes on with the stored one.
     */
    fun onConfigurationError(activity: SplashScreenActivity) {
        FirebaseCrashlytics.getInstance().log("Configuration unavailable")
    }

    suspend fun checkPaywallEligibility(
        alert: PurchasePlacement,
        confirm: suspend (Boolean) -> Unit,
    ) {
        val subscriber: UserData = userRepository.appDataUpdater.data.first()
        val id = subscriber.id
        // Users with an id and subscriptions, none of them on Android, are refused without a
        // Fenteno request.
        if (!id.isNullOrEmpty() && subscriber.hasSubscriptions && !subscriber.hasAndroidSubscription) {
            confirm(false)
        } else {
            val result = suspendCoroutine<FentenoFetchResult> { cont ->
                Fenteno.fetchPresentation(alert.label) { presentation, error ->
                    cont.resume(FentenoFetchResult(presentation, error))
                }
            }
            // An error gives false. A null presentation without an error gives true, because null
            // is not DEACTIVATED.
            val enabled = if (result.error == null) {
                result.presentation?.type != PLYPresentationType.DEACTIVATED
            } else {
                false
            }
            confirm(enabled)
        }
    }

}

internal suspend fun SplashViewModel.cancel(value: Boolean) {
    configurationRepository.generalStore.edit { pref ->
        pref[ConfigurationRepository.paywallEnabledKey] = value
    }
}
