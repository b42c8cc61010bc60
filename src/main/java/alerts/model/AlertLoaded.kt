package alerts.model

import com.eldetra.component.alerts.data.model.AlertSpot

/**
 * State of an alerts screen showing the alert of [spot]: the spot an alert is being added on, or null when the
 * screen has none.
 */
data class AlertLoaded(
    val spot: AlertSpot?
) : AlertState()
