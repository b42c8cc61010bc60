/*
 * Immutable category record holding an id, a name and its parameters.
 */
package alerts.model

data class AlertCategory(
    val id: String,
    val name: String,
    val parameters: List<AlertParameter>
)
