package app.purchase

import androidx.lifecycle.j1_2
import androidx.lifecycle.q0_2
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.flow.Flow

class UserViewModel(
    val repository: SubscriptionRepository
) : j1_2() {

    val mutableState = q0_2<ErrorEvent>()
    /**
     * state and loading refer to the same objects as their mutable fields.
     */
    val state = mutableState

    val mutableLoading = q0_2(false)
    val loading = mutableLoading

    val userData: Flow<*> = repository.syncer.data
}
