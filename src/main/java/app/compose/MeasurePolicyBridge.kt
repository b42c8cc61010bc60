@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer

/**
 * A MeasurePolicy for Java subclasses: the library's measure is value-class-mangled, so this one hands the packed
 * Constraints to [j]. [performMeasure] is Measurer2.performMeasure (standard optimization) with the Constraints and
 * the returned IntSize as their packed Longs.
 */
abstract class MeasurePolicyBridge : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        j(this, measurables, constraints.value)

    abstract fun j(measureScope: MeasureScope, list: List<Measurable>, constraints: Long): MeasureResult

    protected fun performMeasure(
        measurer: Measurer2,
        constraints: Long,
        layoutDirection: LayoutDirection,
        constraintSet: ConstraintSet,
        measurables: List<Measurable>,
        placeables: MutableMap<Measurable, Placeable>,
    ): Long = measurer.performMeasure(
        Constraints(constraints), layoutDirection, constraintSet, measurables, placeables, Optimizer.OPTIMIZATION_STANDARD,
    ).packedValue
}
