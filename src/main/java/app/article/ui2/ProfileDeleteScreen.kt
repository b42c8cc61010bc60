/*
 * Renders the profile-deletion screen: a credentials card whose content collects input and hands
 * it on, plus dialogs driven by the view model's loading flag and UI state. ProfileDeleteContent
 * observes both LiveData values and passes the loading flag in as isConfirmationEnabled. It
 * switches between a dismissible error dialog and a final confirmation that invokes the registrar.
 */
package app.article.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.AppUtils
import app.content.ProfileLambda
import app.lambda.SwitchLambda
import app.navigation.NavGraphRegistrar
import app.ui.widgets.ComposeWidgets
import com.eldetra.component.account.R

val deleteDialogLambda: @Composable () -> Unit = {
    ComposeWidgets.showProgressDialog(stringResource(R.string.user_profile_delete_loading))
}

@Composable
fun ProfileDeleteContent(viewModel: ProfileDeleteViewModel, onBackPressed: () -> Unit, registrar: NavGraphRegistrar) {
    val deleteConfirmationState = AppUtils.observeAsState(viewModel.isLoading, false)
    val uiState = AppUtils.observeAsState(viewModel.uiState, DeleteUiState.Hidden)
    // Clicks from the card content are routed into a SwitchLambda built with the view model and
    // 17.
    DeleteConfirmationDialog(isConfirmationEnabled = deleteConfirmationState.value == true, onDeleteClicked = { SwitchLambda(viewModel, 17).invoke(it) }, onBackClicked = onBackPressed)
    val state = uiState.value
    // Only ShowPasswordDialog and Deleted show a dialog; Hidden shows none. A null message is
    // shown as an empty string, and confirming sets the state back to Hidden.
    if (state is DeleteUiState.ShowPasswordDialog) {
        ComposeWidgets.confirmDialog(state.message.orEmpty()) { viewModel.dismissError() }
    } else if (state == DeleteUiState.Deleted) {
        ComposeWidgets.confirmDialog(stringResource(R.string.user_profile_delete_confirmation)) { registrar.invoke() }
    }

    // The back handler is composed only while loading is true, so it leaves composition once
    // loading turns false.
    if (deleteConfirmationState.value == true) {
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
    // This text survives configuration changes, starts empty and is handed to ProfileLambda
    // together with onDeleteClicked.
    val config = rememberSaveable { mutableStateOf("") }
    ComposeWidgets.credentialsCard(modifier, stringResource(R.string.user_profile_delete_title), isConfirmationEnabled, showHeader = isBackEnabled, alert = deleteDialogLambda, onBack = onBackClicked, content = rememberComposableLambda(-1528432186, true, ProfileLambda(config, onDeleteClicked)).composable())
}

/**
 * Unchecked cast that lets the lambda from rememberComposableLambda be passed as the card's
 * content type; a mismatch fails where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
