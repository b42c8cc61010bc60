package app.home

import app.ui.SwitchingFlow
import androidx.lifecycle.c1
import androidx.lifecycle.j1_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import app.coroutines.ConfigurationRepository
import app.subscription.SubscriptionRepository
import vl.FavoriteRepository2

class HomeViewModel2(
    configurationRepository: ConfigurationRepository,
    userRepository: SubscriptionRepository,
    val favoriteRepository: FavoriteRepository2,
    val advertisingManager: AdvertisingManager
) : j1_2() {

    var coastalZone: CoastalZone? = null

    val stateLive = p0_2(HomeUiState())

    /**
     * This is the same instance as stateLive, so sources registered here and values set through
     * stateLive act on one object.
     */
    val mediatorLive : p0_2<HomeUiState> = stateLive

    private val refreshTrigger: q0_2 = q0_2()
    /**
     * Exposes the same instance as refreshTrigger.
     */
    val refreshTriggerLive : q0_2 = refreshTrigger

    /**
     * All three registrations use the same block, which passes Unit to refreshTrigger.j. The
     * trigger therefore carries no hint of which source fired.
     */
    init {
        mediatorLive.l(
            c1.a(
            SwitchingFlow(configurationRepository.configuration, 18),
            c1.i(this).a,
            2
        ))
        {
            refreshTrigger.j(Unit)
        }

        mediatorLive.l(
            c1.a(
            userRepository.dataStore.data,
            c1.i(this).a,
            2
        ))
        {
            refreshTrigger.j(Unit)
        }

        mediatorLive.l(
            c1.a(
            favoriteRepository.favoriteDao.get(),
            c1.i(this).a,
            2
        ))
        {
            refreshTrigger.j(Unit)
        }
    }
}
