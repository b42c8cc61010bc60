/*
 * Compose screens for managing alerts: a list of saved alerts with a count of how many more may be
 * added, and an editor where the user picks a category, parameter, unit and threshold for one
 * alert. showAlertsScreen collects the view model's flows and handles notification permission. A
 * remembered isEditing flag switches it between the status views (loading, limit reached, list,
 * error) and showAlertDetail. The editor returns the picked threshold through onSave, which the
 * screen runs through onCheckPremium before calling the view model's save; toggling follows the
 * same path, while deleting calls the view model directly. A change of spot or premium status
 * closes the editor and reloads.
 */
package alerts.ui

import alerts.model.AlertCategory
import alerts.model.AlertFilter
import alerts.model.AlertParameter
import alerts.model.AlertUnit
import alerts.model.AlertReferenceModel
import alerts.model.AlertThreshold
import alertmodel.AlertsOverview
import alertmodel.Failure
import alerts.model.HasAlerts
import alertmodel.Loading
import alerts.model.MaxAlertsReached
import alertmodel.SpotFilter
import alertselection.ThresholdSelection
import alertstatus.AlertsErrorContent
import alertstatus.MaxAlertsReachedContent
import alertsviewmodel.AlertsEvent
import app.alerts.ui2.AlertsViewModel
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.eldetra.component.alerts.R
import com.eldetra.component.alerts.data.model.AlertSpot
import designsystem.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography

object AlertScreens {

    @Composable
    fun showAlertDetail(
        modifier: Modifier,
        reference: AlertReferenceModel,
        filter: AlertFilter,
        onSave: (AlertThreshold) -> Unit,
        onDismiss: (() -> Unit)?,
        onDelete: (() -> Unit)?
    ) {
        val categories = reference.categories
        // An alert counts as already stored when its filter carries an id; only stored alerts get
        // the toggle and delete buttons below.
        val isExisting = filter.id != null
        val thresholdId = filter.threshold

        // Locate the category, parameter and unit holding the alert's current threshold
        val selection: ThresholdSelection? = run search@{
            // The labelled run lets return@search leave both loops and the forEach lambda at the
            // first match. Categories are scanned in order, and within each parameter the unit
            // thresholds are checked before the parameter's own thresholds. The result is null
            // when the filter has no threshold or no id matches.
            if (thresholdId != null) {
                val id = thresholdId.toInt()
                for (category in categories) {
                    for (parameter in category.parameters) {
                        parameter.units?.forEach { unit ->
                            val threshold = unit.thresholds.firstOrNull { it.id == id }
                            if (threshold != null) {
                                return@search ThresholdSelection(category, parameter, unit, threshold)
                            }
                        }
                        val threshold = parameter.thresholds?.firstOrNull { it.id == id }
                        if (threshold != null) {
                            return@search ThresholdSelection(category, parameter, null, threshold)
                        }
                    }
                }
            }
            null
        }

        // Without a match, each level falls back to the first entry of the level above. For
        // example, if the first category's first parameter has units [u1] and u1 holds thresholds
        // [t1, t2], the editor opens on t1. If that parameter has no units, its own first
        // threshold is used instead.
        val initialCategory = selection?.category ?: categories.firstOrNull()
        val initialParameter = selection?.parameter ?: initialCategory?.parameters?.firstOrNull()
        val initialUnit = selection?.unit ?: initialParameter?.units?.firstOrNull()
        val initialThreshold = if (selection != null) {
            selection.threshold
        } else {
            (initialUnit?.thresholds ?: initialParameter?.thresholds)?.firstOrNull()
        }

        // remember without keys keeps these first values across recompositions, so later changes
        // to filter or reference do not reset the selections.
        val selectedCategory = remember { mutableStateOf(initialCategory) }
        val selectedParameter = remember { mutableStateOf(initialParameter) }
        val selectedUnit = remember { mutableStateOf(initialUnit) }
        // This is recomputed on every recomposition from the current selections. Unit thresholds
        // take precedence over parameter thresholds, in the same way as the initial choice above.
        val thresholds = selectedUnit.value?.thresholds ?: selectedParameter.value?.thresholds
        val selectedThreshold = remember { mutableStateOf(initialThreshold) }

        val showCategories = remember { mutableStateOf(false) }
        val showParameters = remember { mutableStateOf(false) }
        val showUnits = remember { mutableStateOf(false) }

        // Compares the picked threshold's id with the one stored on the filter. It stays true
        // while nothing is picked and the filter has no threshold, so Save remains disabled in
        // that case.
        val unchanged = selectedThreshold.value?.id == filter.threshold
        val changed = !unchanged

        val spacer = 24.dp

        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(spacer)
        ) {
            com.bumptech.glide.d_2.l(filter.name, filter.underName, filter.entityType.labelRes)
            HorizontalDivider()
            Spacer(Modifier.height(spacer))

            // The category picker appears only when there is a choice to make. With a single
            // category, the initial fallback already selected it.
            if (categories.size > 1) {
                com.bumptech.glide.c_2.AlertCategoryBottomSheet(
                    ArrayList(categories),
                    selectedCategory.value,
                    showCategories.value,
                    { showCategories.value = true },
                    { showCategories.value = false },
                    { category: AlertCategory ->
                        selectedCategory.value = category
                        // Choosing a category resets the parameter, unit and threshold to the
                        // first entry of each level, so the selection never mixes levels from
                        // different categories.
                        val parameter = category.parameters.firstOrNull()
                        selectedParameter.value = parameter
                        val unit = parameter?.units?.firstOrNull()
                        selectedUnit.value = unit
                        selectedThreshold.value = (unit?.thresholds ?: parameter?.thresholds)?.firstOrNull()
                        showCategories.value = false
                    },
                    currentComposer, 0
                )
                Spacer(Modifier.height(16.dp))
            }

            selectedCategory.value?.let { category ->
                androidx.leanback.transition.d_2.k(
                    ArrayList(category.parameters),
                    selectedParameter.value,
                    showParameters.value,
                    { showParameters.value = true },
                    { showParameters.value = false },
                    { parameter ->
                        parameter as AlertParameter
                        // Choosing a parameter resets the unit to its first unit and the threshold
                        // to that unit's first threshold. If the parameter has no units, the
                        // threshold comes from the parameter's own list.
                        selectedParameter.value = parameter
                        val unit = parameter.units?.firstOrNull()
                        selectedUnit.value = unit
                        selectedThreshold.value = (unit?.thresholds ?: parameter.thresholds)?.firstOrNull()
                        showParameters.value = false
                    },
                    currentComposer, 0
                )
                Spacer(Modifier.height(16.dp))
            }

            // The unit picker is shown only for parameters with more than one unit. A parameter
            // with no units or exactly one unit skips it.
            selectedParameter.value?.units?.let { units ->
                if (units.size > 1) {
                    com.google.ads.interactivemedia.v3.impl.f_2.m(
                        units,
                        selectedUnit.value,
                        showUnits.value,
                        { showUnits.value = true },
                        { showUnits.value = false },
                        { unit ->
                            unit as AlertUnit
                            // Changing the unit keeps the parameter and category but replaces the
                            // threshold with the new unit's first one, or null if it has none.
                            selectedUnit.value = unit
                            selectedThreshold.value = unit.thresholds.firstOrNull()
                            showUnits.value = false
                        },
                        currentComposer, 0
                    )
                    Spacer(Modifier.height(16.dp))
                }
            }

            // With exactly one threshold there is no picker, because the fallback or reset logic
            // has already selected that single threshold.
            if (thresholds != null && thresholds.size > 1) {
                com.bumptech.glide.e_2.h(thresholds, selectedThreshold.value) { threshold ->
                    selectedThreshold.value = threshold
                }
            }

            val description = selectedParameter.value?.description
            if (description != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = description,
                    color = LocalAppColors.current.secondaryText(),
                    style = LocalAppTypography.current.body
                )
            }

            Spacer(Modifier.weight(1f))

            // Save is enabled only when a threshold is picked and it differs from the stored one.
            // The click passes that threshold to onSave.
            Button(
                onClick = { selectedThreshold.value?.let(onSave) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                enabled = selectedThreshold.value != null && !unchanged,
                shape = RoundedCornerShape(AppTheme.shapes.button),
                colors = ButtonDefaults.buttonColors().copy(containerColor = AppTheme.colors.brand.primary)
            ) {
                Text(stringResource(R.string.alerts_save))
            }

            // Edit and delete buttons for existing alerts
            if (isExisting) {
                // In showAlertsScreen this callback toggles the alert through the view model. The
                // button is enabled only while the selection is unchanged, and its label turns
                // grey once a different threshold is picked.
                if (onDismiss != null) {
                    OutlinedButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        enabled = unchanged,
                        shape = RoundedCornerShape(AppTheme.shapes.button)
                    ) {
                        Text(
                            text = filter.name,
                            color = if (changed) Color.Gray else Color.Unspecified
                        )
                    }
                }
                // Delete stays enabled whether or not the selection has changed.
                if (onDelete != null) {
                    OutlinedButton(
                        onClick = onDelete,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        shape = RoundedCornerShape(AppTheme.shapes.button)
                    ) {
                        Text(stringResource(R.string.alerts_delete))
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun showAlertsScreen(
        modifier: Modifier,
        viewModel: AlertsViewModel,
        onSave: (Boolean) -> Unit,
        onDismiss: () -> Unit,
        onCheckPremium: (() -> Unit) -> Unit,
        onRefresh: (AlertsEvent) -> Unit
    ) {
        // Ensures the notification permission dialog is launched at most once while this state is
        // kept, even if the effect below runs again.
        val permissionRequested = remember { mutableStateOf(false) }
        val isEditing = remember { mutableStateOf(false) }
        val isPremium = viewModel.userSettings.collectAsState()

        // While the editor is open, Back closes it and returns to the list instead of going to the
        // caller.
        BackHandler(enabled = isEditing.value) {
            isEditing.value = false
        }

        val event = viewModel.events.collectAsState()
        // Each distinct event value is passed to onRefresh; a null value is skipped. Because the
        // effect is keyed on the value, an event equal to the previous one does not fire again.
        LaunchedEffect(event.value) {
            event.value?.let(onRefresh)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). On older
        // versions notifications are reported to the view model as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionState = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
            LaunchedEffect(Unit) {
                if (!permissionState.status.isGranted && !permissionRequested.value) {
                    permissionRequested.value = true
                    permissionState.launchPermissionRequest()
                }
            }
            // Runs again whenever the permission status changes, including after the user answers
            // the dialog, so the view model always holds the current grant state.
            LaunchedEffect(permissionState.status) {
                viewModel.onNotificationPermission(permissionState.status.isGranted)
            }
        } else {
            LaunchedEffect(Unit) {
                viewModel.onNotificationPermission(true)
            }
        }

        val state = viewModel.state.collectAsState()
        val reference = viewModel.alertReference.collectAsState()
        val currentSpot = viewModel.currentSpot.collectAsState()
        val chosenSpot = viewModel.chosenSpot.collectAsState()
        val editedAlert = viewModel.alert.collectAsState()
        // Falls back to a limit of 5 until the reference data has loaded.
        val maxAlerts = reference.value?.maxAlerts ?: 5
        // A spot chosen by the user overrides the current spot. derivedStateOf recomputes when
        // either source state changes.
        val selectedSpot = remember { derivedStateOf { chosenSpot.value ?: currentSpot.value } }

        // Reports the editing flag to the caller whenever editing mode, screen state or spot
        // changes.
        LaunchedEffect(isEditing.value, state.value, selectedSpot.value) {
            onSave(isEditing.value)
        }

        // Switching spot or premium status closes any open editor and reloads the alerts for the
        // new values. This also runs once on first composition.
        LaunchedEffect(selectedSpot.value, isPremium.value) {
            isEditing.value = false
            viewModel.load(selectedSpot.value, isPremium.value)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            if (isEditing.value) {
                val currentReference = reference.value
                // Edits the alert set through setAlert if there is one; otherwise it starts a new
                // filter for the selected spot. If neither exists, nothing is drawn while editing.
                val filter = editedAlert.value ?: selectedSpot.value?.let { SpotFilter(it) }
                if (currentReference != null && filter != null) {
                    val isExisting = filter.id != null
                    // Stored alerts get the toggle and delete callbacks, new ones get null, so
                    // showAlertDetail hides those buttons for new alerts.
                    showAlertDetail(
                        modifier = modifier,
                        reference = currentReference,
                        filter = filter,
                        onSave = { threshold ->
                            onCheckPremium {
                                // Runs only if onCheckPremium calls the lambda it receives, so the
                                // caller decides whether saving and closing the editor happen.
                                viewModel.save(filter, threshold)
                                isEditing.value = false
                            }
                        },
                        onDismiss = if (isExisting) {
                            {
                                onCheckPremium {
                                    viewModel.toggle(filter)
                                    isEditing.value = false
                                }
                            }
                        } else null,
                        onDelete = if (isExisting) {
                            {
                                // Unlike save and toggle, delete is not passed through
                                // onCheckPremium.
                                viewModel.delete(filter)
                                isEditing.value = false
                            }
                        } else null
                    )
                }
            } else {
                // Only one branch is drawn at a time, chosen by the view model's current state.
                when (val current = state.value) {
                    is Loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(LocalAppColors.current.background.copy(alpha = 0.7f)),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = LocalAppColors.current.brand.primary)
                        }
                    }

                    is MaxAlertsReached -> {
                        // Without a selected spot this leaves the screen. With a spot it opens the
                        // editor.
                        MaxAlertsReachedContent(modifier, maxAlerts, selectedSpot.value?.name) {
                            if (selectedSpot.value == null) onDismiss() else isEditing.value = true
                        }
                    }

                    is HasAlerts -> {
                        // Selecting an alert stores it in the view model before opening the
                        // editor, so the editor edits that alert rather than a new spot filter.
                        showRemainingAlerts(
                            modifier = modifier,
                            list = current.alerts,
                            count = maxAlerts,
                            spot = selectedSpot.value,
                            onClick = { alert ->
                                viewModel.setAlert(alert)
                                isEditing.value = true
                            },
                            onRemove = {
                                if (selectedSpot.value == null) onDismiss() else isEditing.value = true
                            }
                        )
                    }

                    is AlertsOverview -> {
                        // Same list as HasAlerts, except the add action always opens the editor,
                        // whether or not a spot is selected.
                        showRemainingAlerts(
                            modifier = modifier,
                            list = current.alerts,
                            count = maxAlerts,
                            spot = selectedSpot.value,
                            onClick = { alert ->
                                viewModel.setAlert(alert)
                                isEditing.value = true
                            },
                            onRemove = { isEditing.value = true }
                        )
                    }

                    is Failure -> AlertsErrorContent(modifier)
                }
            }
        }
    }

    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @Composable
    fun showRemainingAlerts(
        modifier: Modifier,
        list: List<AlertFilter>,
        count: Int,
        spot: AlertSpot?,
        onClick: (AlertFilter) -> Unit,
        onRemove: () -> Unit
    ) {
        val alerts = remember(list) { list }
        // For example, a limit of 5 with 3 alerts gives 2: the plural count text and the add
        // button are shown. With 5 alerts the result is 0: the no-remaining text is shown and the
        // button is hidden. A negative result also hides the button but still goes to the plural
        // branch.
        val remaining = count - alerts.size

        Column(modifier = modifier.fillMaxSize()) {
            val padding = 16.dp
            val small = 8.dp

            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(padding, small, padding, small)
            ) {
                // Each row passes its own alert to onClick.
                items(alerts) { alert ->
                    Text(
                        text = alert.name,
                        modifier = Modifier.fillMaxWidth().clickable { onClick(alert) }
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val remainingText = if (remaining == 0) {
                    stringResource(R.string.alerts_no_remaining)
                } else {
                    pluralStringResource(
                        R.plurals.alerts_remaining_count,
                        remaining,
                        remaining
                    )
                }

                Text(
                    text = remainingText,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )

                if (remaining > 0) {
                    Spacer(Modifier.height(padding))
                    Button(
                        onClick = onRemove,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(LocalAppShapes.current.button),
                        colors = ButtonDefaults.buttonColors().copy(containerColor = LocalAppColors.current.brand.primary)
                    ) {
                        // The add button is labelled with the spot's name, or is blank when there
                        // is no spot.
                        Text(spot?.name.orEmpty())
                    }
                }
            }
        }
    }
}
