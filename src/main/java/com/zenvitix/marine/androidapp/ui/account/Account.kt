/*
 * Renders the account screen in Compose, with one layout for phones and another for tablets, both
 * driven by AccountViewModel. On a phone, the menu opens each account section in its own
 * AccountContentActivity. On a tablet, the menu sits beside an AccountContent pane, and the view
 * model's entry state decides which section that pane draws. AccountContent observes the view
 * model's LiveData and StateFlow values to render the section, one-shot messages and the progress
 * dialog. It forwards user actions back to view model methods or to other activities.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.gtm.GTMDataMap
import com.zenvitix.marine.androidapp.gtm.GTMTagger
import com.zenvitix.marine.androidapp.setting.RegisterActivity
import com.zenvitix.marine.androidapp.setting.ResetActivity
import com.zenvitix.marine.androidapp.ui.account.components.Alerts
import com.zenvitix.marine.androidapp.ui.account.components.PersonalData
import com.zenvitix.marine.androidapp.ui.account.components.Profile
import com.zenvitix.marine.androidapp.ui.account.components.Subscriptions
import com.zenvitix.marine.androidapp.ui.account.components.dialog.AccountDeletePremiumDialog
import com.zenvitix.marine.androidapp.ui.account.components.dialog.AccountUnsubscribeAppleDialog
import com.zenvitix.marine.androidapp.ui.account.components.dialog.AccountUnsubscribeWebDialog
import com.zenvitix.marine.androidapp.ui.purchase.Purchase
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.androidapp.ui.theme.colorSeparator
import com.zenvitix.marine.androidapp.utils.dismissAlertDialog
import com.zenvitix.marine.androidapp.utils.initAndShowProgressDialog
import com.zenvitix.marine.androidapp.utils.openPlayStoreSubscription
import com.zenvitix.marine.androidapp.utils.showCroutonError
import com.zenvitix.marine.androidapp.utils.showCroutonValidation

@Composable
fun Account(
    viewModel: AccountViewModel,
    isTablet: Boolean
) {
    // The caller decides the form factor, and only the branch chosen here is composed.
    if (isTablet) {
        AccountTablet(viewModel)
    } else {
        AccountPhone(viewModel)
    }
}

@Composable
private fun AccountPhone(
    viewModel: AccountViewModel
) {
    val context = LocalContext.current
    // TextUtils.isEmpty is true for both null and an empty string, so the user counts as logged in
    // only once a non-empty email has been observed.
    val email by viewModel.emailState.observeAsState()
    // The phone menu gets a null entry because this layout keeps no selection of its own, and
    // every click leaves this screen for AccountContentActivity.
    AccountMenu(
        modifier = Modifier.fillMaxWidth(),
        entry = null,
        isTablet = false,
        isUserLogged = !TextUtils.isEmpty(email),
        onLogoutClicked = { viewModel.logout() },
        onEntryClicked = { entry ->
            if (entry == AccountEntry.PROFILE) {
                // The analytics page event fires only for PROFILE, and it is sent before the new
                // activity starts.
                sendGTMEvent()
            }
            context.startActivity(
                AccountContentActivity.getIntent(context = context, accountEntry = entry)
            )
        }
    )
}

@Composable
private fun AccountTablet(
    viewModel: AccountViewModel
) {
    // rememberSaveable keeps the chosen entry across configuration changes, and PROFILE is the
    // starting value.
    val selectedEntry = rememberSaveable { mutableStateOf(AccountEntry.PROFILE) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The menu takes 30% of the row. A click first updates the local selection and then
        // notifies the view model, whose accountEntryState picks the section drawn by
        // AccountContent on the right.
        AccountMenu(
            modifier = Modifier.fillMaxWidth(0.3f),
            entry = selectedEntry.value,
            isTablet = true,
            onEntryClicked = { entry ->
                selectedEntry.value = entry
                if (selectedEntry.value == AccountEntry.PROFILE) {
                    sendGTMEvent()
                }
                viewModel.onAccountEntrySelected(entry)
            }
        )
        // The divider is a 1dp line filling the row height, offset 5dp from the top.
        VerticalDivider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .padding(top = 5.dp),
            color = colorSeparator
        )
        // The content pane fills whatever width is left after the menu and the divider.
        AccountContent(viewModel = viewModel, isTablet = true)
    }
}

@Composable
fun AccountContent(
    viewModel: AccountViewModel,
    isTablet: Boolean
) {
    val context = LocalContext.current
    // The launcher is registered for the Purchase contract with an empty result callback, so the
    // purchase outcome is not handled on this screen.
    val purchase = rememberLauncherForActivityResult(contract = Purchase()) {}
    val email by viewModel.emailState.observeAsState()
    val subscriptions by viewModel.subscriptionsState.observeAsState()
    val notifications by viewModel.notifications.observeAsState()
    // messageState and loadingState are collected as flows, while the other values are LiveData.
    // Those stay null until their first emission, which is why the sections below use orEmpty.
    val messageState: AccountViewModel.MessageState? by viewModel.messageState.collectAsState()
    val loadingState: Boolean by viewModel.loadingState.collectAsState()
    val accountEntry by viewModel.accountEntryState.observeAsState()
    // A tablet gets 40dp of top padding and a centered section at half the row width; a phone gets
    // 15dp and a start-aligned, full-width section. For example, on a tablet the section spans 0.5
    // of the 70% pane.
    val padding = if (isTablet) 40.dp else 15.dp
    val mainBoxWeight = if (isTablet) 0.5f else 1.0f
    val mainBoxAlignment = if (isTablet) Arrangement.Center else Arrangement.Start
    // Messages are handled during composition. Crouton messages call onMessageViewed right after
    // showing, since the same message would otherwise be shown again on each recomposition while
    // messageState still holds it.
    when (val message = messageState) {
        is AccountViewModel.MessageState.MessageErrorCustom -> {
            showCroutonError(context, message.message)
            viewModel.onMessageViewed()
        }

        is AccountViewModel.MessageState.MessagePremiumDeletion -> {
            // Each dialog stays on screen while messageState holds its message, and is
            // acknowledged only when dismissed.
            AccountDeletePremiumDialog(
                onDismissRequest = { viewModel.onMessageViewed() }
            )
        }

        is AccountViewModel.MessageState.MessagePremiumWebUnsubscribe -> {
            // Any dismissal of this dialog cancels the web subscription with the transaction id
            // carried by the message, and only then acknowledges it.
            AccountUnsubscribeWebDialog(
                onDismissRequest = {
                    viewModel.cancelSubscription(message.transactionId)
                    viewModel.onMessageViewed()
                }
            )
        }

        is AccountViewModel.MessageState.MessagePremiumAppleUnsubscribe -> {
            AccountUnsubscribeAppleDialog(
               onDismissRequest = { viewModel.onMessageViewed() }
            )
        }

        is AccountViewModel.MessageState.MessageAccountPersonalDataDeleted -> {
            // The text is resolved with stringResource, so it is read inside composition before
            // the crouton is shown.
            showCroutonValidation(
                context = context,
                error = stringResource(id = R.string.account_personal_data_account_deleted)
            )
            viewModel.onMessageViewed()
        }

        is AccountViewModel.MessageState.MessageErrorDefault -> {
            showCroutonError(context, stringResource(R.string.error_data_load))
            viewModel.onMessageViewed()
        }

        is AccountViewModel.MessageState.MessageErrorInvalidEmail -> {
            showCroutonError(context, stringResource(R.string.enter_valid_mail))
            viewModel.onMessageViewed()
        }

        else -> Unit
    }
    // This branch runs on every composition, showing or dismissing the progress dialog to match
    // the current loadingState.
    if (loadingState) {
        initAndShowProgressDialog(context)
    } else {
        dismissAlertDialog(context)
    }
    Row(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 15.dp, top = padding, end = 15.dp),
        horizontalArrangement = mainBoxAlignment,
        verticalAlignment = Alignment.Top
    ) {
        // A null entry, before the first LiveData value, falls through to the else branch and
        // draws no section.
        when (accountEntry) {
            AccountEntry.PROFILE -> {
                // The login, create-account and forgot-password actions are passed to Profile,
                // which decides when each one is triggered.
                Profile(
                    modifier = Modifier.fillMaxWidth(mainBoxWeight),
                    email = email,
                    onLogin = { email, password -> viewModel.login(email, password) },
                    onLogout = { viewModel.logout() },
                    onCreateAccount = {
                        context.startActivity(
                            Intent(context, RegisterActivity::class.java)
                        )
                    },
                    onPasswordForgot = {
                        context.startActivity(
                            Intent(context, ResetActivity::class.java)
                        )
                    },
                )
            }

            AccountEntry.SUBSCRIPTIONS -> {
                // Any origin other than "web" or "ios", including an unrecognized one, opens the
                // Play Store subscription page.
                Subscriptions(
                    modifier = Modifier.fillMaxWidth(mainBoxWeight),
                    email = email,
                    subscriptions = subscriptions.orEmpty(),
                    onPurchase = { purchase.launch(PurchasePlacement.SUBSCRIBE_MY_ACCOUNT) },
                    onRestoreAllProducts = { viewModel.restoreAllProducts() },
                    onCancelSubscription = { subscription ->
                        // Web and iOS subscriptions are handled in-app, others go to the Play Store
                        when (subscription.origin) {
                            "web" -> viewModel.onCancelWebSubscription(subscription.transactionId)
                            "ios" -> viewModel.onCancelAppleSubscription()
                            else -> context.openPlayStoreSubscription()
                        }
                    }
                )
            }

            AccountEntry.ALERTS -> {
                // Alerts receives the subscriptions as well as the notifications, and its purchase
                // action uses the same launcher and placement as the subscriptions section.
                Alerts(
                    modifier = Modifier.fillMaxWidth(mainBoxWeight),
                    email = email,
                    subscriptions = subscriptions.orEmpty(),
                    alerts = notifications.orEmpty(),
                    onUnsubscribe = { notification -> viewModel.unsubscribeAlert(notification) },
                    onPurchase = { purchase.launch(PurchasePlacement.SUBSCRIBE_MY_ACCOUNT) }
                )
            }

            AccountEntry.PERSONAL_DATA -> {
                // Account deletion passes the email and password given in the form to the view
                // model. The privacy center receives the current context through displayCmp.
                PersonalData(
                    modifier = Modifier.fillMaxWidth(mainBoxWeight),
                    email = email,
                    onDeleteAccount = { email, password ->
                        viewModel.deleteUser(email, password)
                    },
                    onPrivacyCenter = {
                        viewModel.displayCmp(context)
                    }
                )
            }

            else -> Unit
        }
    }
}

/**
 * Builds a fixed set of page-level values and sends them as one page tag, so the same event is
 * recorded whichever layout selected PROFILE.
 */
private fun sendGTMEvent() {
    val dataMap = GTMDataMap()
    dataMap.setScreenName("Mon compte")
    dataMap.setScreenType("classique")
    dataMap.setLevel1("mon_compte")
    dataMap.setLevel2("connection")
    dataMap.setLevel3("index")
    val tagValues = dataMap.getValuesMap()
    GTMTagger.tagPage(tagValues)
}
