package alerts.model

/**
 * State indicating that the device's alerts have been loaded.
 *
 * @param alerts The device's alerts.
 */
data class HasAlerts(
    val alerts: List<AlertFilter>
) : AlertState()
