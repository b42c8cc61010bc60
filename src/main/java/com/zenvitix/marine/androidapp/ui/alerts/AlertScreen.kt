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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.alerts.ui2.AlertsViewModel
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.androidapp.R

/**
 * AlertActivity's screen: the alerts screen of the first commit (AlertScreens.showAlertsScreen) on AlertsViewModel,
 * for [filteredSpot] when one is given: the device's alerts, the count still allowed and a button that opens the
 * editor of a new alert on the spot; a listed alert opens its editor (save, suspend/resume, delete). The outcome of
 * an action is told in a toast. Back (the arrow, or the screen's dismiss) closes [activity]; while the editor is open
 * the title says so.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertScreen(activity: AlertActivity, filteredSpot: AlertSpot?) {
    val viewModel: AlertsViewModel = hiltViewModel()
    remember(filteredSpot) { viewModel.currentSpot.value = filteredSpot }
    var editing by remember { mutableStateOf(false) }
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
            onCheckPremium = { action -> action() },
            onRefresh = { event -> event.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() } }
        )
    }
}
