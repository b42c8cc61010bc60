package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as q0_2
import app.flow.UserAccountInteractor

class SignUpViewModel(val api : UserAccountInteractor) : ViewModel() {

    /**
     * Loading starts false.
     */
    val mutableLoading = q0_2<Boolean>(false)
    /**
     * The same object as mutableLoading, so writes to it show here.
     */
    val loading : q0_2<Boolean> = mutableLoading

    /**
     * The state starts as RequestQueueManager and is exposed unchanged through state.
     */
    val mutableState = q0_2<Any>(RequestQueueManager)
    val state: q0_2<Any> = mutableState
}
