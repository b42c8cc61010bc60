/*
 * Pairs a unit symbol with its own list of thresholds.
 */
package alerts.model

data class AlertUnit(
    val symbol: String,
    val thresholds: List<AlertThreshold>
)
