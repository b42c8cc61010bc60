package app.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import app.dispatch.CoroutineTask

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
     * Loads the user's subscription state (the dispatch hub's task 15): loading is raised, then [state] becomes
     * HasSubscription or ErrorEvent. A mandatory paywall ([mandatory]) is checked the same way.
     */
    suspend fun loadAuth(mandatory: Boolean) {
        CoroutineTask(15, this).run()
    }
}
