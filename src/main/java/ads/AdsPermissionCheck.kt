/*
 * Collects the user's subscription state, a numeric setting and the ad-consent result, then passes
 * them to the shared ad-loading routine. check only delegates to the private loadAds.
 */
package ads

import app.weather.WeatherUtils.Companion.loadAds
import app.ui.SwitchingFlow
import com.zenvitix.advertisingmanager.helper.CmpHelper
import injection.InflaterContextWrapper
import kotlinx.coroutines.flow.first

class AdsPermissionCheck(
    private val viewModel: AdsViewModel,
    private val context: InflaterContextWrapper
) {
    suspend fun check() {
        loadAds()
    }

    private suspend fun loadAds() {
        val synchedUser = viewModel.userRepository.run {
            fetchSubscription(appDataUpdater.data.first().id)
        }
        // A user counts as premium only when a subscription was fetched and its active field is
        // non-null.
        val isUserPremium = synchedUser != null && synchedUser.active != null
        // The first emitted value is cast to Number, so a non-numeric emission throws
        // ClassCastException here.
        val theme = (SwitchingFlow(viewModel.settingsRepository.applicationDataStore.data, 4).first() as Number).toInt()
        val hasValuableAdsPermission = CmpHelper.isValuableAdsAllowed(context)
        // This seven-argument call goes to the imported WeatherUtils loadAds, because this class's
        // own loadAds takes no arguments.
        loadAds(
            context,
            viewModel.advertisingManager,
            viewModel.adsRepository,
            isUserPremium,
            theme,
            false,
            hasValuableAdsPermission
        )
    }
}
