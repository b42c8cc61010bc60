package app.purchase2

import alertmodel.AlertsOverview
import alertmodel.Failure
import alertmodel.Loading
import alerts.model.AlertFilter
import alerts.model.AlertLocation
import alerts.model.AlertReferenceModel
import alerts.model.AlertState
import alerts.model.AlertThreshold
import alerts.model.ClosedState
import alerts.model.HasAlerts
import alerts.model.MaxAlertsReached
import alerts.model.OpenState
import alertsviewmodel.AlertsEvent
import com.eldetra.component.alerts.data.model.AlertSpot
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alerts.ui2.UiAlert
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the alerts view model: the state the alert screens show and the actions they start; the web-service calls
 * are the subclass's (AlertsViewModel).
 */
abstract class BaseStateViewModel : ViewModel() {

    /** True once notifications may be used (the permission is granted); set by the screens. */
    @JvmField
    var ready: Boolean = false

    /** The screen's content state: OpenState once its load started, ClosedState when notifications are refused. */
    @JvmField
    val contentState = MutableStateFlow<Any?>(null)

    /** The alert the user picked (setAlert); the screens clear it after an action. */
    @JvmField
    val alert = MutableStateFlow<AlertFilter?>(null)

    /** The message of the last failed action or load; the screens clear it. */
    @JvmField
    val error = MutableStateFlow<String?>(null)

    /** True while a load runs. */
    @JvmField
    val refreshing = MutableStateFlow(false)

    /** The alert reference (the alertable parameters), null until loaded. */
    val alertReference = MutableStateFlow<AlertReferenceModel?>(null)

    /** The device's alerts, null until loaded. */
    val alerts = MutableStateFlow<List<UiAlert>?>(null)

    /** What the alerts screen shows: Loading, then HasAlerts / AlertsOverview / MaxAlertsReached, or Failure. */
    val state = MutableStateFlow<AlertState>(Loading)

    /** The outcome of the last alert action (save, toggle, delete), null until one ran. */
    val events = MutableStateFlow<AlertsEvent?>(null)

    /** The spot the screen was opened for (AlertActivity's EXTRA_FILTER_SPOT), null for all alerts. */
    val currentSpot = MutableStateFlow<AlertSpot?>(null)

    /** A spot the user chose on the screen; it stands before [currentSpot]. */
    val chosenSpot = MutableStateFlow<AlertSpot?>(null)

    /** The alert location the user selected (StartupSuspendLambda kind 22), null until one is. */
    val selectedLocation = MutableStateFlow<AlertLocation?>(null)

    /** The spot and subscription state of the last [load], kept so an action reloads the same screen. */
    private var loadedSpot: AlertSpot? = null
    private var loadedPremium = false

    /** Whether this device has an alert on location [locationId] of entity type [entityTypeId], among the loaded alerts. */
    fun isSubscribed(entityTypeId: Int, locationId: Long): Boolean =
        alerts.value.orEmpty().any { it.entityType.id == entityTypeId && it.locationId == locationId }

    /**
     * What the alerts screen shows for a selected location: AlertsOverview of the loaded alerts when the device is
     * [subscribed] to it, else MaxAlertsReached when the device holds the reference's maximum, else HasAlerts.
     */
    fun buildState(subscribed: Boolean): AlertState {
        val list = alerts.value.orEmpty()
        val reference = alertReference.value
        return when {
            subscribed -> AlertsOverview(list)
            reference != null && list.size >= reference.maxAlerts -> MaxAlertsReached(list)
            else -> HasAlerts(list)
        }
    }

    /** Notifications may be used when [granted]: the screen's content opens; otherwise it stays closed. */
    fun onNotificationPermission(granted: Boolean) {
        ready = granted
        contentState.value = if (granted) OpenState else ClosedState
    }

    /**
     * Loads the alert reference (the has-swell filter of [spot]'s location when a spot is given) and the device's
     * alerts into [state]: MaxAlertsReached when the device holds the reference's maximum, else AlertsOverview for a
     * spot or HasAlerts without one; Failure when a call fails. [premium] is the subscription state the screen loads
     * for (it loads again when that changes); the service answers the same reference either way.
     */
    fun load(spot: AlertSpot?, premium: Boolean) {
        loadedSpot = spot
        loadedPremium = premium
        viewModelScope.launch {
            state.value = Loading
            refreshing.value = true
            try {
                val hasSwell = spot?.let { refresh(it.type, it.id.toLong()) }
                val reference = requestAlerts(hasSwell)
                alertReference.value = reference
                val token = getPushToken()
                val list = if (token != null) requestStation(token) else emptyList()
                alerts.value = list
                state.value = when {
                    reference != null && list.size >= reference.maxAlerts -> MaxAlertsReached(list)
                    spot != null -> AlertsOverview(list)
                    else -> HasAlerts(list)
                }
            } catch (e: Exception) {
                error.value = e.message
                state.value = Failure
            } finally {
                refreshing.value = false
            }
        }
    }

    /**
     * Saves [filter] at [threshold]: adds the alert when it has no id yet, else edits its threshold; tells the outcome
     * in [events] and loads the screen again.
     */
    fun save(filter: AlertFilter, threshold: AlertThreshold) {
        act { token ->
            val id = filter.id
            if (id == null) {
                requestForecast(token, filter.entityType.id, filter.locationId, threshold.id)
            } else {
                requestWarning(id, token, filter.entityType.id, filter.locationId, threshold.id, filter.suspended)
            }
        }
    }

    /** Suspends alert [filter], or resumes it when suspended; tells the outcome and loads the screen again. */
    fun toggle(filter: AlertFilter) {
        val id = filter.id ?: return
        act { token -> requestWarning(id, token, filter.entityType.id, filter.locationId, filter.threshold ?: 0, !filter.suspended) }
    }

    /** Deletes alert [filter]; tells the outcome and loads the screen again. */
    fun delete(filter: AlertFilter) {
        val id = filter.id ?: return
        act { token -> requestHourly(id, token) }
    }

    /** Runs an alert [call] with the device's push token, puts its outcome in [events], clears [alert], reloads. */
    private fun act(call: suspend (String) -> ActionResult?) {
        viewModelScope.launch {
            try {
                val token = getPushToken() ?: return@launch
                val result = call(token)
                if (result != null) events.value = AlertsEvent(result.success, result.description)
            } catch (e: Exception) {
                events.value = AlertsEvent(false, e.message)
            }
            alert.value = null
            load(loadedSpot, loadedPremium)
        }
    }

    fun setAlert(alert: AlertFilter) {
        this.alert.value = alert
    }

    /**
     * Loads the alert reference, then the alerts of this device (by its push token), so their thresholds are named
     * from the new reference. A failure leaves the previous values and sets [error].
     */
    fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            try {
                alertReference.value = requestAlerts(null)
                val token = getPushToken()
                if (token != null) {
                    alerts.value = requestStation(token)
                }
            } catch (e: Exception) {
                error.value = e.message
            } finally {
                refreshing.value = false
            }
        }
    }

    /**
     * Edits alert [alertId]: its location ([locationType], [locationId]), [thresholdId] and [suspended]; then reloads
     * the alerts. A refused edit sets [error] to the service's message.
     */
    fun reload(alertId: Long, locationType: Int, locationId: Long, thresholdId: Int, suspended: Boolean?) {
        viewModelScope.launch {
            try {
                val token = getPushToken() ?: return@launch
                val result = requestWarning(alertId, token, locationType, locationId, thresholdId, suspended)
                if (result != null && !result.success) {
                    error.value = result.description
                }
            } catch (e: Exception) {
                error.value = e.message
            }
            refresh()
        }
    }

    /**
     * Adds an alert for this device on location [location] (its id) of entity type [artificialId] at threshold
     * [showAlertPopup]; a refused add sets [error] to the service's message. Then reloads the alerts.
     */
    suspend fun loadLocation(artificialId: Int, location: String, showAlertPopup: Int) {
        try {
            val token = getPushToken() ?: return
            val result = requestForecast(token, artificialId, location.toLong(), showAlertPopup)
            if (result != null && !result.success) {
                error.value = result.description
            }
        } catch (e: Exception) {
            error.value = e.message
        }
        refresh()
    }

    /**
     * Loads the alert reference for the selected spot (the one chosen on the screen, else the one it was opened
     * for): with that location's has-swell filter, or none without a spot.
     */
    suspend fun loadSelected() {
        val spot = chosenSpot.value ?: currentSpot.value
        alertReference.value = requestAlerts(spot?.let { refresh(it.type, it.id.toLong()) })
    }

    /** The alerts registered for the device push token [id]. */
    abstract suspend fun requestStation(id: String): List<UiAlert>

    /** Edits alert [id] of device [warning] (its push token): location type [level], location [wavesLimit], threshold [timeInMinutes], suspension [enabled]. */
    abstract suspend fun requestWarning(
        id: Long,
        warning: String,
        level: Int,
        wavesLimit: Long,
        timeInMinutes: Int,
        enabled: Boolean?
    ): ActionResult?

    /** Deletes alert [id] of device [freeText] (its push token). */
    abstract suspend fun requestHourly(id: Long, freeText: String): ActionResult?

    /** Adds an alert for device [freeText] (its push token): location type [timeInMinutes], location [wavesLimit], threshold [period]. */
    abstract suspend fun requestForecast(freeText: String, timeInMinutes: Int, wavesLimit: Long, period: Int): ActionResult?

    /** The device's push token. */
    abstract suspend fun getPushToken(): String?

    /** The alert reference; [enabled] is the has-swell filter (null: none). */
    abstract suspend fun requestAlerts(enabled: Boolean?): AlertReferenceModel?

    /** Whether the location ([entityTypeId], [locationId]) has swell. */
    abstract suspend fun refresh(entityTypeId: Int, locationId: Long): Boolean
}
