/*
 * Builds the sign-in screen. LoginScreen watches the view model's loading flag and login state,
 * while LoginForm keeps the typed email and password and draws the fields and buttons. A sign-in
 * click sets loading, runs the interactor's login in the view model's scope and stores the result
 * as the new state. Any state other than ContinuationHolder or an ErrorState then calls
 * onLoginComplete. An ErrorState instead shows a dialog, and dismissing it resets the state to
 * ContinuationHolder. The sections list decides whether the app bar and header appear.
 */
package login

import androidx.compose.ui.res.stringResource

import account.ui.AccountSectionInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import menu.AccountTab
import app.navigation.NavGraphRegistrar
import app.ui.widgets.ComposeWidgets
import com.eldetra.component.account.R
import kotlinx.coroutines.launch
import theme.LocalAppColors
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import app.util.EmailValidator

@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    sections: List<AccountSectionInfo>,
    onNavigateRecover: NavGraphRegistrar,
    onLoginComplete: () -> Unit,
    onNavigateRegister: NavGraphRegistrar
) {

    // The false default is used only until the LiveData first emits; the view model already starts
    // the flag at false.
    val loading by viewModel.loading.observeAsState(
        false
    )

    // ContinuationHolder is the idle value: it is neither success nor error, so it neither
    // navigates nor opens the dialog.
    val loginState =
        viewModel.state.observeAsState(ContinuationHolder)

    // Leaves the screen once the login has gone through
    LaunchedEffect(loginState.value) {
        val state = loginState.value
        // Example: after a login the state moves from ContinuationHolder to the returned result,
        // the effect restarts with that new key and navigates away; an ErrorState falls through to
        // the dialog below instead.
        if (state != ContinuationHolder && state !is ErrorState) {
            onLoginComplete()
        }
    }

    // True when any section's tab is TOP_APP_BAR; an empty sections list hides both the app bar
    // and the header.
    val showAppBar =
        sections.any {
            it.getTab() ==
            AccountTab.TOP_APP_BAR
        }

    val showHeader =
        sections.any {
            it.getTab() ==
                AccountTab.HEADER
        }

    LoginForm(
        showTopAppBar = showAppBar,
        showHeader = showHeader,
        isLoading = loading,
        onRecoverClicked = { onNavigateRecover.invoke() },
        onLoginClicked = { email, password ->
            viewModel.loading.value = true

            viewModel.viewModelScope.launch {
                // Whatever performLoginSuspend returns replaces the state, which drives both the
                // completion effect and the error dialog.
                viewModel.state.value =
                    viewModel.api.performLoginSuspend(email, password)

                // Cleared only after the result is stored, which lets the sign-in button enable
                // again if the form's other checks pass.
                viewModel.loading.value = false
            }
        },
        onRegisterClicked = { onNavigateRegister.invoke() }
    )

    when (val state = loginState.value) {

        is ErrorState -> {
            // A null message shows as empty text; dismissing returns the state to
            // ContinuationHolder, which closes the dialog and leaves the completion effect idle.
            ComposeWidgets.confirmDialog(
                state.message.orEmpty(),
                onDismiss = {
                    viewModel.state.value = ContinuationHolder
                })
        }

        else -> Unit
    }

    // Shown for as long as a login call is running, from the click that sets loading until the
    // result is stored.
    if (loading) {
        ComposeWidgets.horizontalDivider()
    }

}

/**
 * Holds no state besides the typed email and password, which rememberSaveable keeps across
 * recomposition and configuration changes; every action goes back to the caller through the
 * callbacks.
 */
@Composable
fun LoginForm(
    modifier: Modifier = Modifier,
    showTopAppBar: Boolean,
    showHeader: Boolean,
    isLoading: Boolean,
    onRecoverClicked: () -> Unit,
    onLoginClicked: (String, String) -> Unit,
    onRegisterClicked: () -> Unit
) {

    var email by rememberSaveable {
        mutableStateOf("") }
    var password by rememberSaveable {
        mutableStateOf("")}

    val appBar =
        stringResource(R.string.sign_in_header_title)


    // isLoading goes both to the section and to the sign-in button's enabled check below.
    ComposeWidgets.titledSection(
        modifier = modifier,
        title = appBar,
        isLoading = isLoading,
        showTopAppBar = showTopAppBar,
        end = {}
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showHeader) {
                ComposeWidgets.header(null)
            }

            Spacer(modifier = Modifier.height(25.dp))

            // The error only shows once something has been typed
            ComposeWidgets.emailTextField(
                Modifier.padding(horizontal = 5.dp),
                email,
                email.isNotEmpty() && !EmailValidator.isValidEmail(email),
                onValueChange = {
                    email = it
                }
            )

            Spacer(modifier = Modifier.height(15.dp))

            ComposeWidgets.passwordTextField(
                Modifier.padding(horizontal = 5.dp),
                password,
                onValueChange = {
                    password = it
                }
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Aligned to the end of the centered column, so the recover link sits at the right
            // edge.
            Text(
                text = stringResource(R.string.recover_button),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { onRecoverClicked() },
                color = LocalAppColors.current.secondaryText(),
                fontSize = 13.sp,
                fontFamily = ((TypographyDefaults.localFontFamilies as androidx.compose.runtime.CompositionLocal<*>).current as AccountFontsFamiliesImpl).regular
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Enabled only when EmailValidator accepts the email, the password has a
            // non-whitespace character and no login is running; for example, a password of two
            // spaces keeps it disabled whatever the email.
            ComposeWidgets.primaryButton(
                Modifier.fillMaxWidth(),
                { onLoginClicked(email, password) },
                EmailValidator.isValidEmail(email) && !password.isBlank() && !isLoading,
                stringResource(R.string.sign_in)
            )

            Spacer(modifier = Modifier.height(47.dp))

            ComposeWidgets.signUpBanner(
                stringResource(R.string.sign_up_banner_title),
                stringResource(R.string.sign_up_button),
                onClick = onRegisterClicked
            )
        }
    }

}
