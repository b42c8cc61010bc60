package app.purchase2

import alerts.model.AlertFilter
import alerts.model.AlertReferenceModel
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
