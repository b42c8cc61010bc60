/*
 * Renders the account screen from SubscriptionViewModel state: the user name and subscriptions
 * come from LiveData, and a message, a loading flag and the account status come from flows. The
 * current message picks one side effect per composition: an error snackbar, a confirm dialog, a
 * reactivation dialog or a context dialog. The snackbar branches then set errorFlow to null. The
 * loading flag drives the host activity's overlay, and the status chooses between a login section
 * and the subscriptions list.
 */
package account.ui

import app.ui.LaunchContract
import app.ui.BaseMeteoActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvitix.marine.androidapp.R
import app.search2.PermissionAction
import analytics.ScreenEvent
import analytics.ScreenTracker
import app.article.ui.TransactionAction
import com.zenvitix.marine.androidapp.utils.findActivity
import app.subscriptions.subscriptionsContent
import app.subscriptions.personalDataSection
import ui.dialog.DialogComposables

@Composable
fun AccountScreen(
    viewModel: SubscriptionViewModel,
    analyticsTracker: ScreenTracker,
    isCardApp: Boolean
) {
    val errorFlow = viewModel.errorFlow
    val context = LocalContext.current
    // The result callback is empty, so only the launch itself has an effect.
    val launcher = rememberLauncherForActivityResult(LaunchContract(2)) { }

    val userName = viewModel.userLiveData.observeAsState()
    val subscriptions = viewModel.subscriptions.observeAsState()
    val messageState = viewModel.error.collectAsState()
    val isLoading = viewModel.loadingFlow.collectAsState()
    // Unlike the other flows, this one is collected with lifecycle awareness, so collection pauses
    // while the host is below STARTED.
    val accountStatus = viewModel.accountStatusFlow.collectAsStateWithLifecycle()

    // This runs once each time the status becomes LOGGED_OUT, not on every recomposition.
    LaunchedEffect(accountStatus.value) {
        if (accountStatus.value == AccountStatus.LOGGED_OUT) {
            analyticsTracker.trackScreen(ScreenEvent("Mon compte", "mon_compte", "connection", "index"), context)
        }
    }

    // For a card app the content starts 40 dp down, at half width and centered. Otherwise it
    // starts 15 dp down, at full width and aligned to the start.
    val topPadding = if (isCardApp) 40.dp else 15.dp
    val widthFraction = if (isCardApp) 0.5f else 1.0f
    val arrangement = if (isCardApp) Arrangement.Center else Arrangement.Start

    // These branches run during composition. A snackbar message is shown and errorFlow is reset in
    // the same pass, while dialog messages stay in place until their actions change the state.
    when (val message = messageState.value) {
        is MessageAction -> {
            val error = message.value
            val activity = context.findActivity()
            if (activity is BaseMeteoActivity) {
                activity.showErrorSnackbar(error)
            }
            errorFlow.value = null
        }
        is MessageState.Web -> {
            // Keyed on the view model and the state holder, so the same confirm action is reused
            // across recompositions.
            val onConfirm = remember(viewModel, messageState) { AccountActionLambda(viewModel, messageState, 1) }
            DialogComposables.showConfirmDialog(onConfirm, currentComposer, 0)
        }
        is MessageState.MessagePremiumWebActivate -> {
            val transactionId = message.transactionId
            // For example, transactionId "t1" with a matching subscription that is renewable and
            // not set to renew gives canRenew true. No match, or a null list, gives false.
            val subscription = subscriptions.value?.firstOrNull { it.transactionId == transactionId }
            // Only a renewable subscription that is not already set to renew can be reactivated
            val canRenew = subscription != null && subscription.renewable && !subscription.willBeRenewed
            val onConfirm = remember(viewModel, transactionId) { TransactionAction(21, viewModel, transactionId) }
            DialogComposables.showDialog(0, onConfirm, currentComposer, canRenew)
        }
        is MessageState.Default -> {
            // Action 0 of ViewModelAction sets errorFlow to null, so this dialog's action clears
            // the message.
            val onDismiss = remember(viewModel) { ViewModelAction(viewModel, 0) }
            DialogComposables.showContextDialog(onDismiss, currentComposer, 0)
        }
        is MessageState.MessageErrorDataLoad -> {
            // Unlike the MessageAction branch, the text comes from a string resource rather than
            // from the message.
            val error = stringResource(R.string.error_data_load)
            val activity = context.findActivity()
            if (activity is BaseMeteoActivity) {
                activity.showErrorSnackbar(error)
            }
            errorFlow.value = null
        }
        else -> {}
    }

    // The activity owns the loading overlay. Both branches run on every recomposition, so the
    // overlay follows isLoading. Nothing happens if the host is not a BaseMeteoActivity.
    if (isLoading.value) {
        val activity = context.findActivity()
        if (activity is BaseMeteoActivity) {
            activity.showLoadingDialog()
        }
    } else {
        val activity = context.findActivity()
        if (activity is BaseMeteoActivity) {
            activity.dismissLoadingDialog()
        }
    }

    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth(1.0f)
            .padding(start = 15.dp, top = topPadding, end = 15.dp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {
        // Any other status leaves the row empty.
        when (accountStatus.value) {
            AccountStatus.LOGGED_OUT -> {
                // Action 2 falls into ViewModelAction's else branch, which launches
                // AccountLaunchBlock in the view model scope.
                val onLogin = remember(viewModel) { ViewModelAction(viewModel, 2) }
                personalDataSection(Modifier.fillMaxWidth(widthFraction), onLogin)
            }
            AccountStatus.LOGGED_IN -> {
                val onLaunch = remember(launcher) { PermissionAction(launcher, 1) }
                // Action 1 launches CoroutineBlock in the view model scope.
                val onViewModelAction = remember(viewModel) { ViewModelAction(viewModel, 1) }
                // Flags 0 and 1 choose the message that SubscriptionClickHandler posts for web
                // subscriptions: MessageState.Web or MessagePremiumWebActivate, which the message
                // handling above turns into dialogs.
                val onWebDeactivate = remember(context, viewModel) { SubscriptionClickHandler(context, viewModel, 0) }
                val onWebActivate = remember(context, viewModel) { SubscriptionClickHandler(context, viewModel, 1) }
                // A null subscription list is passed as an empty list. The user name is cast to
                // String?, so a value of any other type throws.
                subscriptionsContent(
                    Modifier.fillMaxWidth(widthFraction),
                    userName.value as String?,
                    subscriptions.value ?: emptyList(),
                    onLaunch as () -> Unit,
                    onViewModelAction,
                    onWebDeactivate,
                    onWebActivate
                )
            }
            else -> {}
        }
    }
}
