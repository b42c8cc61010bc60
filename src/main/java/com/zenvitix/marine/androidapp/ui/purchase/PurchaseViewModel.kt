/*
 * Works out which purchase screen to show from the user's id and subscription lookup. On creation
 * it reads the current id once: a null or empty id posts ShowFenteno, otherwise it fetches
 * subscriptions. The screen observes purchaseState to choose a view and loadingState for progress,
 * and can switch state directly through showFenteno and showLogin.
 */
package com.zenvitix.marine.androidapp.ui.purchase

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.data.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PurchaseViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {

    sealed interface PurchaseState
    data object CancelPurchase : PurchaseState
    data object ShowLogin : PurchaseState
    data object ShowFenteno : PurchaseState
    data object HasSubscription : PurchaseState
    data object HasNoSubscription : PurchaseState

    private val _purchaseState = MutableLiveData<PurchaseState>()
    val purchaseState: LiveData<PurchaseState>
        get() = _purchaseState

    private val _loadingState = MutableLiveData(false)
    val loadingState = _loadingState

    val userId = userRepository.id


    init {
        // Blocks until the first id is emitted, so the choice is made before init returns.
        val userId = runBlocking { userRepository.id.first() }
        if (TextUtils.isEmpty(userId)) {
            _purchaseState.postValue(ShowFenteno)
        } else {
            refreshSubscriptions()
        }
    }

    fun refreshSubscriptions() {
        viewModelScope.launch {
            _loadingState.value = true
            // Reads the current id again rather than reusing the one from init.
            val subscription = userRepository.getSubscriptions(runBlocking { userRepository.id.first() }!!)
            if (subscription != null) {
                // A subscription counts only when its active value is non-null and non-empty.
                if (!subscription.active.isNullOrEmpty()) {
                    _purchaseState.postValue(HasSubscription)
                } else {
                    _purchaseState.postValue(HasNoSubscription)
                }
                _loadingState.value = false
            } else {
                // A null result is treated the same as having no subscription.
                _purchaseState.postValue(HasNoSubscription)
            }
        }
    }

    fun showFenteno() {
        _purchaseState.postValue(ShowFenteno)
    }

    fun showLogin() {
        _purchaseState.postValue(ShowLogin)
    }

}
