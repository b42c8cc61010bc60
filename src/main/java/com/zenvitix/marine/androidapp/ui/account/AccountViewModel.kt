/*
 * Backs the account screens. It records which account section is shown, loads the user's active
 * subscriptions and alert notifications for that section, and handles login, logout, account
 * deletion, purchase restore and subscription cancellation. Results reach the UI through LiveData
 * for the section, email, subscriptions and notifications, and through two StateFlows: one holds a
 * single pending message and the other a loading flag. Most actions end by calling
 * refreshSubscriptions or refreshNotifications, so the lists are reloaded from the repositories.
 * Every error ends in postMessage, which also clears the loading flag.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.androidapp.exceptions.MarineError
import com.zenvitix.marine.core.managers.DataManager
import com.zenvitix.marine.data.network.models.Notification
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription
import io.fenteno.ext.Fenteno
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * When initialEntry is non-null, init selects it at once, so its data starts loading as soon as
 * the model is built.
 */
class AccountViewModel(
    initialEntry: AccountEntry? = null,
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
    private val notificationRepository: NotificationRepository,
    private val cmpManagerRepository: CmpManagerRepository,
) : ViewModel() {

    /**
     * Messages are read once and then cleared. The two plain classes compare by identity, so each
     * new instance is a fresh StateFlow value. The data objects are equal to themselves, so
     * posting the same one twice without onMessageViewed in between does not emit again.
     */
    sealed interface MessageState {
        data object MessageErrorDefault : MessageState
        class MessageErrorCustom(val message: String) : MessageState
        data object MessageErrorInvalidEmail : MessageState
        data object MessageAccountPersonalDataDeleted : MessageState
        data object MessagePremiumDeletion : MessageState
        class MessagePremiumWebUnsubscribe(val transactionId: String) : MessageState
        data object MessagePremiumAppleUnsubscribe : MessageState
    }

    private val _accountEntryState = MutableLiveData<AccountEntry>()
    val accountEntryState: LiveData<AccountEntry> = _accountEntryState
    /**
     * The repository's mail flow is turned into LiveData and collected only while the LiveData has
     * active observers, within this model's coroutine context.
     */
    private val _emailState: LiveData<String> =
        userRepository.mail.asLiveData(viewModelScope.coroutineContext)
    val emailState: LiveData<String> = _emailState
    /**
     * Stays null until the first load. It becomes an empty list when no user id is stored or the
     * server reports an error, and deleteUser reads it to decide whether deletion is allowed.
     */
    private val _subscriptionsState = MutableLiveData<List<Subscription>?>()

    val subscriptionsState: LiveData<List<Subscription>?> = _subscriptionsState

    private val _notifications = MutableLiveData<List<Notification>>(emptyList())
    val notifications: LiveData<List<Notification>> = _notifications

    private val _messageState = MutableStateFlow<MessageState?>(null)
    val messageState: StateFlow<MessageState?> = _messageState.asStateFlow()

    private val _loadingState = MutableStateFlow<Boolean>(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    companion object {
        /**
         * Every dependency is captured in the factory. The factory ignores modelClass and always
         * builds an AccountViewModel, so the unchecked cast only works when that class is the one
         * requested.
         */
        fun provideFactory(
            accountEntry: AccountEntry? = null,
            userRepository: UserRepository,
            favoriteRepository: FavoriteRepository,
            notificationRepository: NotificationRepository,
            cmpManagerRepository: CmpManagerRepository,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AccountViewModel(
                    accountEntry,
                    userRepository = userRepository,
                    favoriteRepository = favoriteRepository,
                    notificationRepository = notificationRepository,
                    cmpManagerRepository = cmpManagerRepository
                ) as T
            }
        }
    }

    init {
        if (initialEntry != null) {
            onAccountEntrySelected(initialEntry)
        }
    }

    /**
     * postValue lets this run from any thread, though the new entry reaches observers later on the
     * main thread. ALERTS reloads both lists because alert screens also use subscription data; any
     * other entry is only recorded.
     */
    fun onAccountEntrySelected(entry: AccountEntry) {
        _accountEntryState.postValue(entry)
        when (entry) {
            AccountEntry.SUBSCRIPTIONS -> {
                refreshSubscriptions()
            }
            AccountEntry.ALERTS -> {
                refreshNotifications()
                refreshSubscriptions()
            }
            else -> {}
        }
    }

    private fun refreshNotifications() {
        viewModelScope.launch {
            _loadingState.value = true
            try {
                // If the token is null, the !! throws a NullPointerException. The catch below
                // turns that, like any other failure, into the default error.
                val token = FirebaseMessaging.getInstance().getToken().await()
                _notifications.postValue(notificationRepository.getNotifications(token!!))
            } catch (e: Exception) {
                showDefaultErrorMessage()
            }
            // This runs after both the success path and the error path, so the spinner is always
            // cleared here.
            _loadingState.value = false
        }
    }

    private fun refreshSubscriptions() {
        viewModelScope.launch {
            // first() reads the currently stored id once and does not keep collecting.
            val userId = userRepository.id.first()
            // A null or empty id means no signed-in user, so the list is emptied without showing a
            // spinner.
            if (TextUtils.isEmpty(userId)) {
                _subscriptionsState.postValue(emptyList())
            } else {
                _loadingState.value = true
                val response = userRepository.getSubscriptions(userId!!)
                if (response != null) {
                    // When the response carries an error flag, its server text is shown if it has
                    // any. For example, an empty message falls back to the default error.
                    if (response.message.error) {
                        val responseMessage = response.message.message
                        if (TextUtils.isEmpty(responseMessage)) {
                            showDefaultErrorMessage()
                        } else {
                            showCustomErrorMessage(responseMessage!!)
                        }
                        _subscriptionsState.postValue(emptyList())
                    } else {
                        // A missing active list is treated as no subscriptions, not as an error.
                        _subscriptionsState.postValue(response.active ?: emptyList())
                        _loadingState.value = false
                    }
                } else {
                    showDefaultErrorMessage()
                }
            }
        }
    }

    fun login(email: String, password: String) {
        // Checked locally before any request. For example, "name@example" fails because the
        // pattern needs at least one dot after the @.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModelScope.launch {
                _loadingState.value = true
                val response = userRepository.login(email, password)
                if (response != null) {
                    if (response.error) {
                        val responseMessage = response.message
                        if (TextUtils.isEmpty(responseMessage)) {
                            showDefaultErrorMessage()
                        } else {
                            showCustomErrorMessage(responseMessage!!)
                        }
                    } else {
                        // The numeric id from the response is passed on as a string to load the
                        // user's data.
                        retrieveUserData(response.id.toString())
                    }
                } else {
                    showDefaultErrorMessage()
                }
            }
        } else {
            postMessage(MessageState.MessageErrorInvalidEmail)
        }
    }

    /**
     * Favorites are saved and retrieved first; if that throws, the subscription refresh is
     * skipped. refreshSubscriptions starts its own coroutine, so its failures are not caught by
     * this try.
     */
    private fun retrieveUserData(userId: String) {
        viewModelScope.launch {
            try {
                favoriteRepository.saveAndRetrieve(userId)
                refreshSubscriptions()
            } catch (error: Exception) {
                showDefaultErrorMessage()
            }
        }
    }

    /**
     * Refreshing after logout makes the now-empty user id produce an empty subscription list. The
     * notifications are reloaded with the device token.
     */
    fun logout() {
        viewModelScope.launch {
            _loadingState.value = true
            userRepository.logout()
            refreshSubscriptions()
            refreshNotifications()
            _loadingState.value = false
        }
    }

    fun unsubscribeAlert(alert: Notification) {
        viewModelScope.launch {
            // The token arrives through callbacks rather than await, and the request then goes
            // through DataManager's listener API.
            getToken(
                onSuccess = { token ->
                    DataManager.getInstance().sendNotificationEditionRequest(
                        alert.entity.id.toLong(),
                        alert.threshold,
                        token,
                        // edition mode used to unsubscribe from the alert
                        3,
                        alert.entity.type,
                        { refreshNotifications() },
                        object : DataManager.ErrorListener {
                            override fun onNetworkErrorResponse(volleyError: VolleyError) {
                                showDefaultErrorMessage()
                            }

                            override fun onDataErrorResponse(marineError: MarineError) {
                                showDefaultErrorMessage()
                            }
                        }
                    )
                },
                onFailure = { showDefaultErrorMessage() })
        }
    }


    private fun showDefaultErrorMessage() {
        postMessage(MessageState.MessageErrorDefault)
    }

    private fun showCustomErrorMessage(message: String) {
        postMessage(MessageState.MessageErrorCustom(message))
    }

    /**
     * Wraps the token task in two callbacks. Success passes the result, which may be null, and any
     * unsuccessful completion calls onFailure.
     */
    private fun getToken(
        onSuccess: (token: String?) -> Unit,
        onFailure: () -> Unit
    ) {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task: Task<String?> ->
                if (task.isSuccessful()) {
                    onSuccess.invoke(task.getResult())
                } else if (!task.isSuccessful()) {
                    onFailure.invoke()
                }
            }
            .addOnFailureListener { _: Exception? ->
                onFailure.invoke()
            }
    }

    fun restoreAllProducts() {
        viewModelScope.launch {
            _loadingState.value = true
            // A successful restore reloads subscriptions so restored plans appear. On failure, the
            // error's localized text is preferred and the default message is used when it is null
            // or empty.
            Fenteno.restoreAllProducts(
                { plan -> refreshSubscriptions() },
                { error ->
                    val message = error?.localizedMessage
                    if (TextUtils.isEmpty(message)) {
                        showDefaultErrorMessage()
                    } else {
                        showCustomErrorMessage(message!!)
                    }
                }
            )

        }
    }

    /**
     * Deletion is refused while subscriptions are active, judged from the last loaded list rather
     * than a new request. A list that was never loaded (null) counts as no subscriptions.
     */
    fun deleteUser(email: String, password: String) {
        viewModelScope.launch {
            try {
                if (subscriptionsState.value?.isNotEmpty() == true) {
                    postMessage(MessageState.MessagePremiumDeletion)
                } else {
                    _loadingState.value = true
                    val response = userRepository.deleteUser(
                        userRepository.id.first(),
                        email,
                        password
                    )
                    // Success needs a response with no error flag. The refreshes then clear the
                    // lists, since the user id no longer leads to any data, and a confirmation is
                    // posted.
                    if (response != null && !response.error) {
                        refreshSubscriptions()
                        refreshNotifications()
                        postMessage(MessageState.MessageAccountPersonalDataDeleted)
                    } else {
                        // A null response yields a null message, which falls back to the default
                        // error.
                        val responseMessage = response?.message
                        if (TextUtils.isEmpty(responseMessage)) {
                            showDefaultErrorMessage()
                        } else {

                            showCustomErrorMessage(responseMessage!!)
                        }
                    }
                }
            } catch (volleyError: VolleyError) {
                showDefaultErrorMessage()
            } catch (marineError: MarineError) {
                showDefaultErrorMessage()
            }
        }
    }

    fun cancelSubscription(transactionId: String) {
        viewModelScope.launch {
            _loadingState.value = true
            // The current user id is read once and sent with the transaction id. On success the
            // subscription list is reloaded, which also clears the spinner.
            DataManager.getInstance().patchSubscriptions(
                userRepository.id.first(),
                transactionId,
                { refreshSubscriptions() },
                object : DataManager.ErrorListener {
                    override fun onNetworkErrorResponse(volleyError: VolleyError) {
                        showDefaultErrorMessage()
                    }

                    override fun onDataErrorResponse(marineError: MarineError) {
                        showDefaultErrorMessage()
                    }
                }
            )
        }
    }

    /**
     * Clearing to null lets the next message, even one equal to the previous, reach collectors as
     * a change.
     */
    fun onMessageViewed() {
        _messageState.value = null
    }

    /**
     * Unlike postMessage, this and onCancelAppleSubscription set the message without touching the
     * loading flag.
     */
    fun onCancelWebSubscription(transactionId: String) {
        _messageState.value = MessageState.MessagePremiumWebUnsubscribe(transactionId)
    }

    fun onCancelAppleSubscription() {
        _messageState.value = MessageState.MessagePremiumAppleUnsubscribe
    }

    /**
     * Posting any message also ends loading, which is how every error path turns the spinner off.
     */
    private fun postMessage(state: MessageState) {
        _messageState.value = state
        _loadingState.value = false
    }

    fun displayCmp(context: Context) {
        // The notice is shown through the repository's manager inside a coroutine; the true
        // argument is passed as is.
        viewModelScope.launch { cmpManagerRepository.cmpManager.presentNotice(true) }
    }
}
