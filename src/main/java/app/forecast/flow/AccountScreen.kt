/*
 * Renders the account card. accountScreen observes the view model's login flag, starting at false,
 * and shows either the section list for a signed-in user or a sign-in prompt. entries walks the
 * given sections in list order: WELCOME becomes centred text, the four data tabs become clickable
 * rows that report back through onSelect, and any other tab draws nothing. A sign-out button is
 * held at the bottom by a weighted spacer. signInPrompt centres a title and sign-in button in the
 * free space, with the sign-up banner below. Caller AccountAction values are invoked inside
 * lambdas rather than passed on directly.
 */
@file:JvmName("AccountScreen")

package app.forecast.flow

import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.account.action.AccountAction
// The section types are AccountSectionInfo's tabs (sections 0 to 4 in order, and the top app bar entry).
import menu.AccountTab.ALERTS
import menu.AccountTab.NAVIGATION
import menu.AccountTab.SUBSCRIPTIONS
import menu.AccountTab.PERSONAL_DATA
import menu.AccountTab.TOP_APP_BAR
import menu.AccountTab.WELCOME
import account.ui.AccountSectionInfo
import app.ui.widgets.ComposeWidgets.credentialsCard
import app.ui.widgets.ComposeWidgets.signUpBanner
import app.ui.widgets.ComposeWidgets.textButton
import app.ui.widgets.ComposeWidgets.emailTextField
import com.eldetra.component.account.R

@Composable
fun entries(
  entries: List<AccountSectionInfo>,
  onSelect: (AccountSectionInfo) -> Unit,
  onSignOut: () -> Unit
) =
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // A Spacer with only top padding takes 16dp of height, which sets the first entry off from the
    // card's edge.
    Spacer(Modifier.padding(top = 16.dp))
    // Each entry yields at most one element. An empty list leaves only the spacers and the
    // sign-out button.
    entries.forEach { entry ->
      when (entry.tab) {
        // The font family is read from the current value of localFontFamilies and cast to
        // AccountFontsFamiliesImpl, so the provided value must be of that type.
        WELCOME -> Text(
          text = stringResource(entry.titleRes),
          modifier = Modifier.fillMaxWidth(),
          fontSize = 13.sp,
          fontFamily = ((TypographyDefaults.localFontFamilies as CompositionLocal<*>).current as AccountFontsFamiliesImpl).regular,
          textAlign = TextAlign.Center
        )
        // These rows are clickable and hand their own entry to onSelect. WELCOME above
        // is display-only.
        PERSONAL_DATA,
        NAVIGATION,
        SUBSCRIPTIONS,
        ALERTS ->
          emailTextField(
            modifier = Modifier.clickable { onSelect(entry) },
            label = stringResource(entry.titleRes)
          ) {}
        else -> {}
      }
    }
    // weight(1f) makes this spacer take all height the entries leave unused, which keeps the
    // sign-out button at the bottom of the column.
    Spacer(Modifier.weight(1f).fillMaxSize())
    textButton(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp),
      onClick = onSignOut,
      text = stringResource(R.string.account_sign_out_button),
      icon = Icons.Filled.Logout
    )
    // A fixed 30dp margin below the sign-out button.
    Spacer(Modifier.height(30.dp))
  }

@Composable
fun signInPrompt(
  onSignIn: AccountAction,
  onSignUp: AccountAction
) =
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // This inner column takes every bit of height not used by the banner and bottom spacer. Its
    // centred arrangement puts the title and sign-in button in the middle of that area, and the
    // banner stays at the bottom.
    Column(
      Modifier.weight(1f).fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = stringResource(R.string.account_logged_out_title),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14.sp,
        fontFamily = ((TypographyDefaults.localFontFamilies as CompositionLocal<*>).current as AccountFontsFamiliesImpl).regular,
        textAlign = TextAlign.Center
      )
      Spacer(Modifier.height(16.dp))
      // onSignIn is an AccountAction, so it is called inside a lambda to fit onClick.
      textButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onSignIn() },
        text = stringResource(R.string.sign_in)
      )
    }
    // The arguments are positional: banner title, button label, a fixed true, and the sign-up
    // callback.
    signUpBanner(
      stringResource(R.string.sign_up_banner_title),
      stringResource(R.string.sign_up_button),
      true,
      { onSignUp() }
    )
    Spacer(Modifier.height(16.dp))
  }

// The modifier is accepted but not applied; the card always uses the default one.
@Composable
fun accountScreen(
  viewModel: ForecastViewModel,
  modifier: Modifier = Modifier,
  onEntryClicked: (AccountSectionInfo) -> Unit,
  onSignIn: AccountAction,
  onSignUp: AccountAction,
  onExit: AccountAction,
  forgotPassword: AccountAction,
  sections: List<AccountSectionInfo>
) {
  // observeAsState(false) shows the sign-in prompt until the LiveData emits. Each later emission
  // recomposes the card content.
  val isLoggedIn = (viewModel.uiState as LiveData<Boolean>).observeAsState(false)
  val title = stringResource(R.string.account_header_title)
  // This is true when any section has the TOP_APP_BAR tab. entries skips that section, so its only
  // effect is this flag.
  val hasTopAppBar = sections.find { it.tab == TOP_APP_BAR } != null
  credentialsCard(Modifier, title, false, hasTopAppBar, {}) {
    if (isLoggedIn.value) {
      // onExit is wrapped because entries expects a plain () -> Unit.
      entries(sections, onEntryClicked, { onExit() })
    } else {
      signInPrompt(onSignIn, onSignUp)
    }
  }
}
