package alertmodel

import alerts.model.AlertFilter
import alerts.model.AlertState

/** The alerts screen while the reference and the device's alerts load. */
object Loading : AlertState()

/** The alerts screen when the reference or the alerts could not be loaded. */
object Failure : AlertState()

/** The device's [alerts] when a spot is given and more may be added for it. */
data class AlertsOverview(val alerts: List<AlertFilter>) : AlertState()
