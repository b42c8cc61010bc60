// BoxScopeInstance is compose-foundation's internal BoxScope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** The scope a BoxWithConstraints gives its content: the incoming [constraints], also in Dp. */
class ConstraintsBoxScope(private val density: Density, override val constraints: Constraints) :
    BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    /**
     * The pixel constraints are converted to Dp with density. Minimum values are always finite, so
     * they convert directly.
     */
    override val minWidth: Dp get() = with(density) { constraints.minWidth.toDp() }
    /**
     * An unbounded maximum is reported as Dp.Infinity. Converting Constraints' infinite pixel
     * value would instead give a huge but finite Dp.
     */
    override val maxWidth: Dp get() = if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp() } else Dp.Infinity
    override val minHeight: Dp get() = with(density) { constraints.minHeight.toDp() }
    /**
     * The height follows the same rule as the width: a bounded maximum is converted, and an
     * unbounded one becomes Dp.Infinity.
     */
    override val maxHeight: Dp get() = if (constraints.hasBoundedHeight) with(density) { constraints.maxHeight.toDp() } else Dp.Infinity
}
