/*
 * Runs the user patch through UserRepository and reports its progress as UserPatchStatus values on
 * LiveData: first loading, then complete, a network error or a data error.
 */
package com.zenvitix.marine.androidapp.ui.splash_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.user.UserRepository
import com.zenvitix.marine.androidapp.exceptions.MarineError
import com.zenvitix.marine.core.managers.DataManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    interface UserPatchStatus
    object OnLoading : UserPatchStatus
    class OnDataError(val error: MarineError): UserPatchStatus

    class OnNetworkError(val error: VolleyError): UserPatchStatus
    object OnComplete : UserPatchStatus

    private val _userPatchStatus = MutableLiveData<UserPatchStatus>()
    val userPatchStatus : LiveData<UserPatchStatus>
        get() = _userPatchStatus

    /**
     * The listener callbacks use postValue, so they can be called from any thread. If OnLoading
     * and a result are both posted before the main thread handles them, observers see only the
     * later value.
     */
    fun patchCurrentUserToV30() {
        viewModelScope.launch {
            _userPatchStatus.postValue(OnLoading)
            try {
                userRepository.patchCurrentUserToV30({ _userPatchStatus.postValue(OnComplete) }, object : DataManager.ErrorListener {
                    override fun onNetworkErrorResponse(error: VolleyError) = _userPatchStatus.postValue(OnNetworkError(error))
                    override fun onDataErrorResponse(error: MarineError) = _userPatchStatus.postValue(OnDataError(error))
                })
            } catch (ex: Exception) {
                // Exceptions thrown by the call itself end up here as a data error with a default
                // MarineError. Setting value directly works because viewModelScope runs on the
                // main thread.
                _userPatchStatus.value = OnDataError(MarineError())
            }
        }
    }

}
