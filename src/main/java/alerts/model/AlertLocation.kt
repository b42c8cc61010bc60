package alerts.model

import app.chips.EntityTypeInfo

/**
 * A location an alert can be set on, as the alert screens select it: its entity type ([spot]: id and label), the
 * location's id ([referenceId]), its [name] and [description] (the name under it). StartupSuspendLambda kind 22
 * turns it into the screen's AlertSpot.
 */
data class AlertLocation(
    val spot: EntityTypeInfo,
    val referenceId: Long,
    val name: String,
    val description: String,
)
