package app.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.UserAccountInteractor
import app.runtime.StateCoroutine
import kotlinx.coroutines.launch

class RecoverViewModel(
  val api: UserAccountInteractor
) : ViewModel() {

  /**
   * Loading starts false and the UI state starts Idle before any request.
   */
  val mutableLoading = MutableLiveData(false)
  val loading = mutableLoading

  val mutableUiState = MutableLiveData<RecoverUiState>(RecoverUiState.Idle)
  val uiState = mutableUiState

  /** Asks for a password reset mail to [email]; loading shows while it runs, then uiState tells the outcome. */
  fun resetLogin(email: String) {
    viewModelScope.launch(block = StateCoroutine(this, email, null, 5))
  }

  /** Forgets the last outcome, so its dialog is not shown again. */
  fun clear() {
    mutableUiState.value = RecoverUiState.Idle
  }
}
