package alertselection

import alerts.model.AlertCategory
import alerts.model.AlertParameter
import alerts.model.AlertThreshold
import alerts.model.AlertUnit

/** Where a threshold stands in the alert reference: its category, parameter, unit (null for a parameter's own list). */
data class ThresholdSelection(
    val category: AlertCategory,
    val parameter: AlertParameter,
    val unit: AlertUnit?,
    val threshold: AlertThreshold
)
