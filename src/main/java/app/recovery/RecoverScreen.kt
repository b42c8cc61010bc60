/*
 * Shows a password-recovery form and turns the view model's result into dialogs. RecoverScreen
 * observes the loading and uiState LiveData and passes the loading flag to RecoverContent. It
 * forwards the username typed there to resetLogin. A Failure shows its message in a dialog that is
 * given clear as its callback. Success shows a confirmation whose dismissal resets the state and
 * then calls onBackPressed.
 */
package app.recovery

import androidx.compose.ui.res.stringResource

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.common.AppUtils
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.widgets.ComposeWidgets
import menu.AccountTab
import app.ui5.UiHelpers
import account.ui.AccountSectionInfo
import com.eldetra.component.account.R

@Composable
fun RecoverScreen(
  viewModel: RecoverViewModel,
  list: List<AccountSectionInfo>,
  onBackPressed: () -> Unit
) {
  val isLoading by AppUtils.observeAsState(viewModel.loading, false)
  val updateSuccessAlertMessage by AppUtils.observeAsState(viewModel.uiState, null)
  // The header appears only if at least one section belongs to the HEADER tab.
  val showHeader = list.any { it.tab == AccountTab.HEADER }
  RecoverContent(
    isLoading = isLoading == true,
    showHeader = showHeader
  ) { email ->
    viewModel.resetLogin(email)
  }

  // A delegated property cannot be smart-cast, so the Failure branch casts explicitly.
  when (updateSuccessAlertMessage) {
    is RecoverUiState.Failure -> (updateSuccessAlertMessage as RecoverUiState.Failure).message.let { message ->
      ComposeWidgets.confirmDialog(message.orEmpty(), viewModel::clear)
    }

    RecoverUiState.Success -> {
      ComposeWidgets.confirmDialog(
        message = stringResource(R.string.recover_confirmation_title),
        onDismiss = {
          viewModel.clear()
          onBackPressed()
        }
      )
    }

    else -> {
    }
  }

  if (isLoading == true)
    ComposeWidgets.backHandler()
}

@Composable
fun RecoverContent(
  modifier: Modifier = Modifier,
  isLoading: Boolean,
  showHeader: Boolean,
  onRecoverClicked: (String) -> Unit
) {

  // rememberSaveable keeps the typed text across recreation such as rotation. It starts empty.
  var username by rememberSaveable { mutableStateOf(value = "") }
  val header = stringResource(R.string.recover_header_title)
  ComposeWidgets.credentialsCard(
    modifier = modifier,
    header = header,
    isLoading = isLoading,
    showHeader = showHeader,
    alert = { ComposeWidgets.recoverAlert() },
    onBack = null,
    bottomContent = null
  ) {
    ComposeWidgets.userTextField(
      value = username,
      modifier = Modifier,
      changeText = { username = it }
    )
    ComposeWidgets.Button(
      content = {
        Text(stringResource(R.string.recover))
      },
      click = {
        onRecoverClicked(username)
      }
    )
  }
}
