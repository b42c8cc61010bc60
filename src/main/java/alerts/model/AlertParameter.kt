/*
 * Parameter record whose optional units each carry their own threshold list.
 */
package alerts.model

data class AlertParameter(
    val id: String,
    val name: String,
    val description: String?,
    val icon: String,
    val units: List<AlertUnit>?,
    val thresholds: List<AlertThreshold>?
)
