/*
 * Groups an alert category, parameter, optional unit and threshold into one value compared by
 * content.
 */
package app.threshold

import alerts.model.AlertCategory
import alerts.model.AlertParameter
import alerts.model.AlertThreshold
import alerts.model.AlertUnit

data class ThresholdLocation (
	val category: AlertCategory,
	val parameter: AlertParameter,
	val unit: AlertUnit?,
	val threshold: AlertThreshold
)
