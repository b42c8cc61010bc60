package app.article.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource

class ProfileDeleteViewModel(
    val userId: String,
    val api: UserAccountInteractor,
    val sessionStore: UsersFlowSource) :
    ViewModel() {

    /**
     * The state starts as Hidden, and loading starts as false.
     */
    val uiStateData = MutableLiveData<DeleteUiState>(DeleteUiState.Hidden)
    /**
     * Each public property is the same instance as its backing MutableLiveData.
     */
    val uiState = uiStateData
    val loadingData = MutableLiveData(false)
    val isLoading = loadingData

    /** The server's refusal, once read, is put away: the dialog goes back to Hidden. */
    fun dismissError() {
        uiStateData.value = DeleteUiState.Hidden
    }
}
