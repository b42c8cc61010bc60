package com.zenvitix.marine.androidapp.ui.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.alerts.ui2.AlertsViewModel
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.androidapp.R

/**
 * AlertActivity's screen: the device's alerts (AlertsViewModel), only those of [filteredSpot] when one is given
 * (same location id and entity type). Each row shows the spot and its threshold; its switch suspends or resumes
 * the alert. Back closes [activity].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertScreen(activity: AlertActivity, filteredSpot: AlertSpot?) {
    val viewModel: AlertsViewModel = hiltViewModel()
    LaunchedEffect(Unit) { viewModel.refresh() }
    val alerts by viewModel.alerts.collectAsState()
    val refreshing by viewModel.refreshing.collectAsState()
    val error by viewModel.error.collectAsState()
    val shown = alerts?.filter {
        filteredSpot == null || (it.locationId.toString() == filteredSpot.id && it.entityType.id == filteredSpot.type)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(filteredSpot?.name ?: stringResource(R.string.title_alerts)) },
                navigationIcon = { IconButton(onClick = { activity.finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") } }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            error?.let { Text(it, Modifier.padding(16.dp)) }
            when {
                shown == null && refreshing -> CircularProgressIndicator(Modifier.padding(16.dp))
                shown.isNullOrEmpty() -> Text(stringResource(R.string.account_my_alerts_empty), Modifier.padding(16.dp))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    items(shown, key = { it.id }) { alert ->
                        Row(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(Modifier.weight(1f)) {
                                Text(alert.name)
                                Text(alert.underName)
                                alert.thresholdText?.let { Text(it) }
                            }
                            Switch(
                                checked = !alert.suspended,
                                onCheckedChange = { on ->
                                    viewModel.reload(alert.id, alert.entityType.id, alert.locationId, alert.threshold, !on)
                                }
                            )
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
