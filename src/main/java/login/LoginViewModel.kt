/*
 * Holds the login screen's state: a loading flag that starts at false and a login state that
 * starts at ContinuationHolder, both exposed as writable LiveData.
 */
package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.UserAccountInteractor

class LoginViewModel(
    val api: UserAccountInteractor,
) : ViewModel() {

    private val _loading =
        MutableLiveData(false)

    val loading: MutableLiveData<Boolean> =
        _loading

    private val _state =
        MutableLiveData<LoginState>(ContinuationHolder)

    val state: MutableLiveData<LoginState> =
        _state

}
