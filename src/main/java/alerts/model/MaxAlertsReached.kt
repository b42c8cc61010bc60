package alerts.model

/**
 * State indicating that the maximum number of alerts has been reached.
 * @param alerts The device's alerts.
 */
data class MaxAlertsReached(
    val alerts: List<AlertFilter>
) : AlertState()
