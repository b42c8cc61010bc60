/*
 * Threshold record with a numeric id, a label and an optional name.
 */
package alerts.model

data class AlertThreshold(
    val id: Int,
    val label: String,
    val name: String?
)
