/*
 * Holds the home screen state in a MediatorLiveData fed by three flows. The flows are converted to
 * LiveData in viewModelScope's context, and each emission is merged into the state through
 * ModelUpdateLambda. Extension functions post further updates to the same object.
 */
package app.home

import app.ui.SwitchingFlow
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import app.coroutines.ConfigurationRepository
import app.subscription.SubscriptionRepository
import app.repository.LocalFavoriteRepository

class HomeViewModel2(
    configurationRepository: ConfigurationRepository,
    userRepository: SubscriptionRepository,
    val favoriteRepository: LocalFavoriteRepository,
    val advertisingManager: AdvertisingManager
) : ViewModel() {

    var coastalZone: CoastalZone? = null

    /**
     * Starts from a default HomeUiState, so the value is non-null until something posts null.
     */
    val stateLive = MediatorLiveData(HomeUiState())

    /**
     * Refers to the same object as stateLive, so sources added here update stateLive.
     */
    val mediatorLive : MediatorLiveData<HomeUiState> = stateLive

    val refreshTrigger: MutableLiveData<Any> = MutableLiveData()
    /**
     * Refers to the same instance as refreshTrigger.
     */
    val refreshTriggerLive : MutableLiveData<Any> = refreshTrigger

    /**
     * Each source replaces its own field of the state (ModelUpdateLambda): the map categories, the user id and the
     * favourites.
     */
    init {
        // asLiveData collects each flow only while the mediator has an active observer.
        mediatorLive.addSource(SwitchingFlow(configurationRepository.interactiveMapFlow, 18).asLiveData(viewModelScope.coroutineContext), ModelUpdateLambda(this, 0)::invoke)

        mediatorLive.addSource(userRepository.appDataUpdater.data.asLiveData(viewModelScope.coroutineContext), ModelUpdateLambda(this, 1)::invoke)

        mediatorLive.addSource(favoriteRepository.favoriteDao.get().asLiveData(viewModelScope.coroutineContext), ModelUpdateLambda(this, 2)::invoke)
    }
}
