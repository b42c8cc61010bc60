package alerts.model

/**
 * State indicating that the maximum number of alerts has been reached.
 * @param alerts The list of found alert parameters.
 */
data class MaxAlertsReached(
    val alerts: List<AlertCategory>
) : AlertState()
