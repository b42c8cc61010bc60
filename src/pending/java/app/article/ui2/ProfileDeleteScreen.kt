package app.article.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.AppUtils
import app.content.ProfileLambda
import app.navigation.NavGraphRegistrar
import app.ui.widgets.ComposeWidgets
import com.eldetra.component.account.R

/**
 * Progress dialog shown as the card body while the account is being deleted.
 */
val deleteDialogLambda: @Composable () -> Unit = {
    ComposeWidgets.showProgressDialog(stringResource(R.string.user_profile_delete_loading))
}

@Composable
fun ProfileDeleteContent(viewModel: ProfileDeleteViewModel, onBackPressed: () -> Unit, registrar: NavGraphRegistrar) {
    val deleteConfirmationState = AppUtils.rememberStateHolder(viewModel.isLoading, false)
    // The dialog starts as Hidden until the view model emits a state.
    val uiState = AppUtils.rememberStateHolder(viewModel.uiState, DeleteUiState.Hidden)
    DeleteConfirmationDialog(isConfirmationEnabled = false, onDeleteClicked = { viewModel.deleteAccount() }, onBackClicked = onBackPressed)
    val state = uiState.value
    // Dismissing the password dialog clears the error. Dismissing the confirmation hands control
    // to the registrar once the account is gone.
    if (state is DeleteUiState.ShowPasswordDialog) {
        ComposeWidgets.confirmDialog(state.message) { viewModel.dismissError() }
    } else if (state == DeleteUiState.Deleted) {
        ComposeWidgets.confirmDialog(stringResource(R.string.user_profile_delete_confirmation)) { registrar.onAccountDeleted() }
    }

    // The back handler is installed only while loading.
    if (deleteConfirmationState.value) {
        ComposeWidgets.backHandler()
    }
}

@Composable
fun DeleteConfirmationDialog(
    modifier: Modifier = Modifier,
    isBackEnabled: Boolean = true,
    isConfirmationEnabled: Boolean,
    onDeleteClicked: (Any) -> Unit,
    onBackClicked: () -> Unit
) {
    // Entered text is kept across activity recreation by rememberSaveable.
    val config = rememberSaveable { mutableStateOf("") }
    ComposeWidgets.credentialsCard(modifier, stringResource(R.string.user_profile_delete_title), isConfirmationEnabled, isBackEnabled = isBackEnabled, body = deleteDialogLambda, onBackClicked, content = ProfileLambda(config, onDeleteClicked))
}
