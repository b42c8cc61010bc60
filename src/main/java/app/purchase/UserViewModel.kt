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

    /**
     * The paywall's first step (SuspendTask kind 0): a signed-in user outside a [mandatory] paywall has the
     * subscription state loaded (the dispatch hub's task 15); a signed-out user or a mandatory paywall gets ErrorEvent.
     */
    suspend fun loadAuth(mandatory: Boolean) {
        SuspendTask(0, mandatory, this).run()
    }
}
