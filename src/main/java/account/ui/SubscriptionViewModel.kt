/*
 * Backs an account screen with the entry it was opened for, the stored user, a subscription list,
 * a loading flag and a pending message. Creation publishes the entry and, only for the
 * subscriptions entry, starts a load on viewModelScope. loadSubscription fills the list and the
 * message from a repository reply.
 */
package account.ui

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsRepository
import app.flow.FlowWrapper
import app.subscription.SubscriptionRepository
import cmp.CmpHolder
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Loads subscriptions at creation only for AccountEntry.SUBSCRIPTIONS.
 */
class SubscriptionViewModel constructor(
    entry: AccountEntry,
    val userRepository: SubscriptionRepository,
    val cmpManagerRepository: CmpHolder,
    val analyticsRepository: AnalyticsRepository
) : ViewModel() {
    val eventLiveData = MutableLiveData<AccountEntry>()
    val userLiveData = FlowWrapper(userRepository.appDataUpdater.data, 11).asLiveData(viewModelScope.coroutineContext)

    val subscriptionsLiveData = MutableLiveData<List<Subscription>>()
    /**
     * Same instance as subscriptionsLiveData, so holders of it can also set the value.
     */
    val subscriptions = subscriptionsLiveData

    val errorFlow = MutableStateFlow<Any?>(null)
    val error = errorFlow.asStateFlow()

    @JvmField
    val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow

    var isFirstRun = true

    /** The account screen's status (AccountScreen): signed in while the stored user has an id. */
    val accountStatusFlow = userRepository.appDataUpdater.data
        .map { if (TextUtils.isEmpty(it.id)) AccountStatus.LOGGED_OUT else AccountStatus.LOGGED_IN }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Back on the account screen (AccountActionLambda 0): the message it shows is dismissed. */
    fun onBackPressed() {
        errorFlow.value = null
    }

    init {
        // setValue publishes the entry synchronously and, by LiveData rules, requires the
        // ViewModel to be constructed on the main thread.
        eventLiveData.let { result ->
            return@let result
        }.setValue(entry)

        // Every other entry starts without any load.
        when (entry) {
            AccountEntry.SUBSCRIPTIONS -> loadSubscriptions()
            else -> {}
        }
    }

    /**
     * Flags loading before the coroutine starts, so observers see it at once.
     */
    fun loadSubscriptions() {
        loadingFlow.value = true
        viewModelScope.launch { loadSubscription(null) }
    }

    /**
     * Calls setValue, so it must run on the main thread; loading is set true first and cleared
     * only by resetError or a shown message.
     */
    suspend fun loadSubscription(uuid: String?) {
        loadingFlow.value = true
        // A null uuid fetches nothing: it only stores the data-load message and clears loading.
        if (uuid == null) {
            resetError()
        } else {
            val result = userRepository.fetchSubscription(uuid)
            if (result != null) {
                // Example: an error reply with message "x" yields MessageAction("x") and an empty
                // list; with an empty message it yields the data-load message instead.
                if (result.message.error) {
                    val message = result.message.message
                    if (TextUtils.isEmpty(message)) {
                        resetError()
                    } else {
                        errorFlow.value = MessageAction(message!!)
                        loadingFlow.value = false
                    }
                    subscriptionsLiveData.setValue(emptyList())
                } else {
                    val actives = result.active
                    subscriptionsLiveData.setValue(actives ?: emptyList())
                }
            }
        }
    }

    fun resetError() {
        // Stores the data-load error rather than null, so error holds null only before the
        // first reset.
        errorFlow.value = MessageState.MessageErrorDataLoad
        loadingFlow.value = false
    }
}
