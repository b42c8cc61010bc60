package alerts.model

/** An alert shown in a list: its title and its description. */
data class AlertSummary(val title: String, val description: String?)
