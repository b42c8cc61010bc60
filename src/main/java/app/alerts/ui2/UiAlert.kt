/*
 * Immutable alert row for the screen; icon and thresholdText stay null when no reference threshold
 * matched the alert's threshold id.
 */
package app.alerts.ui2

import alerts.model.AlertFilter
import app.chips.EntityTypeInfo

data class UiAlert(
    override val id: Long,
    override val locationId: Long,
    override val name: String,
    override val underName: String,
    override val entityType: EntityTypeInfo,
    override val threshold: Int,
    override val suspended: Boolean,
    override val icon: String?,
    override val thresholdText: String?
) : AlertFilter
