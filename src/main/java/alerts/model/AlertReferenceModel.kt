package alerts.model

/**
 * The alert reference: how many alerts a device may hold and the alertable parameters by category.
 */
data class AlertReferenceModel(
    val maxAlerts: Int,
    val categories: List<AlertCategory>
)
