package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's state for the spot-creation form: state is the stored user's mail, read
 * from the user store while observed (empty when nobody is signed in).
 */
class UserStateViewModel(userRepository: SubscriptionRepository) : ViewModel() {
    val state: LiveData<String> =
        userRepository.appDataUpdater.data.map { it.mail }.asLiveData(viewModelScope.coroutineContext)
}
