package com.zenvitix.marine.androidapp.ui.alerts

import alerts.ui.AlertScreens
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import alerts.model.AlertLoaded
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.alerts.ui2.AlertsViewModel
import app.bulletin.video.BulletinResultContract
import app.bulletin.video.NotificationsPurchaseResult
import app.lambdas.DispatchLambda
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.androidapp.R

/**
 * AlertActivity's screen: the alerts screen (AlertScreens.showAlertsScreen) on AlertsViewModel,
 * for [filteredSpot] when one is given: the device's alerts, the count still allowed and a button that opens the
 * editor of a new alert on the spot; a listed alert opens its editor (save, suspend/resume, delete; saving and resuming
 * are for subscribers, others get the paywall). The outcome of
 * an action is told in a toast. Back (the arrow, or the screen's dismiss) closes [activity]; while the editor is open
 * the title says so.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertScreen(activity: AlertActivity, filteredSpot: AlertSpot?) {
    val viewModel: AlertsViewModel = hiltViewModel()
    remember(filteredSpot) { viewModel.currentSpot.value = filteredSpot }
    var editing by remember { mutableStateOf(false) }
    // Saving or resuming an alert is premium: the gate (DispatchLambda kind 9) runs it for a subscriber,
    // else opens the paywall for the spot (ALERT_CONFIG_FORECAST) and runs it once the purchase is complete.
    val isPremium = viewModel.userSettings.collectAsState()
    val chosenSpot by viewModel.chosenSpot.collectAsState()
    val alertSpot = remember(chosenSpot, filteredSpot) { mutableStateOf<Any?>(AlertLoaded(chosenSpot ?: filteredSpot)) }
    val pendingAction = remember { mutableStateOf<Function0<*>?>(null) }
    val paywall = rememberLauncherForActivityResult(remember { BulletinResultContract(1) }) { result ->
        if ((result as NotificationsPurchaseResult).isComplete) pendingAction.value?.invoke()
        pendingAction.value = null
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(if (editing) stringResource(R.string.alerts_config_title) else filteredSpot?.name ?: stringResource(R.string.title_alerts))
                },
                navigationIcon = { IconButton(onClick = { activity.finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") } }
            )
        }
    ) { padding ->
        AlertScreens.showAlertsScreen(
            modifier = Modifier.padding(padding),
            viewModel = viewModel,
            onSave = { editing = it },
            onDismiss = { activity.finish() },
            onCheckPremium = DispatchLambda(isPremium, alertSpot, paywall, pendingAction, 9) as (() -> Unit) -> Unit,
            onRefresh = { event -> event.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() } }
        )
    }
}
