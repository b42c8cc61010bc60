package alerts.model

import app.chips.EntityTypeInfo

/**
 * One alert as the alert screens show it (UiAlert): the alert id, the watched location (id, name,
 * the name under it and its entity type), the threshold id, whether the alert is suspended, and
 * the matching threshold's icon and text, null when no reference threshold matches.
 */
interface AlertFilter {
    val id: Long
    val locationId: Long
    val name: String
    val underName: String
    val entityType: EntityTypeInfo
    val threshold: Int
    val suspended: Boolean
    val icon: String?
    val thresholdText: String?
}
