/*
 * Bundles the repositories and advertising manager that AdsPermissionCheck reads, exposing them as
 * public properties with no logic of its own.
 */
package ads

import androidx.lifecycle.ViewModel
import app.ads2.AdsRepository
import app.coroutines.AppDataRepository
import app.coroutines.DataStoreHolder
import app.subscription.SubscriptionRepository
import com.zenvitix.advertisingmanager.AdvertisingManager

class AdsViewModel(
    val adsRepository: AdsRepository,
    val userRepository: SubscriptionRepository,
    val settingsRepository: AppDataRepository,
    val advertisingManager: AdvertisingManager,
    appDataSource: DataStoreHolder
) : ViewModel()
