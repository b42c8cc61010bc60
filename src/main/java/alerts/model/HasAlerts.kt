package alerts.model

/**
 * State indicating that alert parameters have been loaded.
 *
 * @param alerts The list of found alert parameters.
 */
data class HasAlerts(
    val alerts: List<AlertCategory>
) : AlertState()
