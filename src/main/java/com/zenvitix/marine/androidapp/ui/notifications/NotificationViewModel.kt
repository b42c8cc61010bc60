/*
 * Loads this device's notifications and exposes progress as LiveData. getNotifications posts
 * Loading, then fetches the Firebase Cloud Messaging token. It passes the token to the repository
 * and posts Result with the list, or posts Error if either step throws.
 */
package com.zenvitix.marine.androidapp.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository
import com.zenvitix.marine.data.network.models.Notification
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class NotificationViewModel @Inject constructor(
    private val repository: NotificationRepository
) : ViewModel() {
    /**
     * Only this class posts states; observers read them through notificationsState.
     */
    private val _notificationsState = MutableLiveData<NotificationState>()
    val notificationsState: LiveData<NotificationState> = _notificationsState

    sealed class NotificationState {
        object Loading : NotificationState()
        class Result(val notifications: List<Notification>) : NotificationState()
        object Error : NotificationState()
    }

    fun getNotifications() {
        viewModelScope.launch {
            _notificationsState.postValue(NotificationState.Loading)
            try {
                // The repository call needs the token, so it suspends until the token task
                // finishes.
                val token = FirebaseMessaging.getInstance().token.await()
                _notificationsState.postValue(NotificationState.Result(repository.getNotifications(token)))
            } catch (e: Exception) {
                _notificationsState.postValue(NotificationState.Error)
            }
        }
    }
}
