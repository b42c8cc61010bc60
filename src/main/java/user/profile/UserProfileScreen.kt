/*
 * Renders the user profile screen by observing UserProfileViewModel's LiveData (profile result,
 * loading flag, error and patch state) as Compose state. A saveable message state is shared with
 * ScreenContent, and while it holds a message, both back and the navigation icon clear it instead
 * of leaving. Errors and a successful patch each show a confirmation dialog, and dismissing it
 * resets the matching LiveData.
 */
package user.profile

import androidx.compose.ui.res.stringResource

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.activity.compose.BackHandler
import app.navigation.NavActionConfigurer
import app.article.ui.ScreenContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.widgets.ComposeWidgets.backHandler
import app.ui.widgets.ComposeWidgets.confirmDialog
import app.ui.widgets.ComposeWidgets.credentialsCard
import com.eldetra.component.account.R

private val navigationIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

@Composable
fun UserProfileContent(
    viewModel: UserProfileViewModel,
    compact: Boolean,
    onBackClicked: () -> Unit,
    navConfigurer: NavActionConfigurer
) {
    val uiState = viewModel.result.observeAsState()
    // Starts true so the loading branch applies before the LiveData first emits.
    val isLoading by viewModel.loading.observeAsState(initial = true)
    val error by viewModel.error.observeAsState()
    val showPatchRequired by viewModel.state.observeAsState()
    val errorState = rememberSaveable { mutableStateOf<ProfileMessage?>(null) }
    val showError = errorState.value != null
    // Enabled only while a message is shown, so back clears the message rather than reaching outer
    // handlers.
    BackHandler(showError) { errorState.value = null }
    // With no message, the card text falls back to the personal_data string.
    val errorMessageRes = errorState.value?.messageRes ?: R.string.personal_data
    val errorMessage = stringResource(errorMessageRes)
    val onNavigationClick: () -> Unit = {
        if (errorState.value != null) {
            errorState.value = null
        } else {
            onBackClicked()
        }
    }
    credentialsCard(Modifier, errorMessage, false, true, navigationIcon, onNavigationClick) {
        ScreenContent(uiState, navConfigurer, errorState, viewModel, compact).invoke(this, currentComposer, 0)
    }
    if (isLoading) {
        backHandler()
    }
    val errorDialog = error
    if (errorDialog != null) {
        // A null message shows empty text, and confirming clears mutableError so the dialog
        // disappears.
        confirmDialog(errorDialog.message.orEmpty()) { viewModel.mutableError.value = null }
    }
    val patchState = showPatchRequired
    // Dispatch sets isRequire to true after a successful patch. Confirming resets it to false and
    // clears any shown message, so the dialog closes.
    if (patchState != null && patchState.isRequire) {
        confirmDialog(stringResource(R.string.user_profile_patch_message)) {
            viewModel.mutableState.value = PatchState(false)
            errorState.value = null
        }
    }
}
