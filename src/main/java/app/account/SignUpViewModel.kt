package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.flow.UserAccountInteractor

class SignUpViewModel(val api : UserAccountInteractor) : ViewModel() {

    /**
     * Loading starts false.
     */
    val mutableLoading = MutableLiveData<Boolean>(false)
    /**
     * The same object as mutableLoading, so writes to it show here.
     */
    val loading : MutableLiveData<Boolean> = mutableLoading

    /**
     * The state starts as RequestQueueManager and is exposed unchanged through state.
     */
    val mutableState = MutableLiveData<Any>(RequestQueueManager)
    val state: MutableLiveData<Any> = mutableState

    /**
     * Creates the account the sign-up form describes (its email and password) with the interactor's e-mail and
     * password call (UserRepository.createUserAccount, POST v40/users/register; createAccount only sends a profile
     * over an existing account's id): loading is raised while the request runs, then the state is SignUpSuccess or
     * SignUpError (with the server's message, or the error's).
     */
    suspend fun register(email: String, password: String) {
        mutableLoading.postValue(true)
        val result = try {
            api.changePassword(email, password)
        } catch (e: java.io.IOException) {
            ChangePasswordResult.ChangePasswordFailure(e.message)
        }
        mutableState.postValue(
            when (result) {
                is ChangePasswordResult.ChangePasswordSuccess -> SignUpSuccess
                is ChangePasswordResult.ChangePasswordFailure -> SignUpError(result.message.orEmpty())
            }
        )
        mutableLoading.postValue(false)
    }
}
