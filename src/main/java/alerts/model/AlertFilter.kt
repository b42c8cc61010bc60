package alerts.model

import app.chips.EntityTypeInfo

/**
 * One alert as the alert screens show it (UiAlert), or a new one being made (SpotFilter): the alert id (null for a
 * new alert), the watched location (id, name, the name under it and its entity type), the threshold id (null while
 * none is chosen), whether the alert is suspended, and the matching threshold's icon and text, null when no reference
 * threshold matches.
 */
interface AlertFilter {
    val id: Long?
    val locationId: Long
    val name: String
    val underName: String
    val entityType: EntityTypeInfo
    val threshold: Int?
    val suspended: Boolean
    val icon: String?
    val thresholdText: String?
}
