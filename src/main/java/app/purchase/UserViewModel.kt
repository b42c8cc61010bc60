package app.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.flow.Flow

class UserViewModel(
    val repository: SubscriptionRepository
) : ViewModel() {

    val mutableState = MutableLiveData<SubscriptionState>()
    /**
     * state and loading refer to the same objects as their mutable fields.
     */
    val state = mutableState

    val mutableLoading = MutableLiveData(false)
    val loading = mutableLoading

    val userData: Flow<*> = repository.appDataUpdater.data
}
