package app.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.UserAccountInteractor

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
}
