@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the Box measure policy cache is a compose-foundation internal

package layout

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The Box measure policy (stacking its children at [alignment]). */
object BoxPolicies {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
