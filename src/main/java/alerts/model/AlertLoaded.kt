package alerts.model

import com.eldetra.component.alerts.data.model.AlertSpot

/**
 * State of an alerts screen whose alert spot is loaded (on the alert map, the selected spot); [spot] is null when
 * there is none.
 */
data class AlertLoaded(
    val spot: AlertSpot?
) : AlertState()
