package app.map.ui2

import anchor.AdIdTracker
import com.soltebex.sdk.perf.util.h_2
import constraint.ConstrainScope

/**
 * Constraint blocks for a group row element: both link it to the parent's top and bottom,
 * [ALIGN_START] also to the parent's start and [ALIGN_END] to the parent's end.
 */
class ConstraintLambda(@JvmField val variant: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Every variant other than 0 builds the end-aligned block.
        when (variant) {
            0 -> {
                AdIdTracker.linkTo(scope.start, scope.parent.start, 0.0f, 6)
                h_2.C(scope.top, scope.parent.top, 0.0f, 6)
                h_2.C(scope.bottom, scope.parent.bottom, 0.0f, 6)
            }
            else -> {
                h_2.C(scope.top, scope.parent.top, 0.0f, 6)
                h_2.C(scope.bottom, scope.parent.bottom, 0.0f, 6)
                AdIdTracker.linkTo(scope.end, scope.parent.end, 0.0f, 6)
            }
        }
    }

    companion object {
        /**
         * Shared single instances, so a remembered block stays the same object across
         * recompositions and rows.
         */
        @JvmField val ALIGN_START = ConstraintLambda(0)
        @JvmField val ALIGN_END = ConstraintLambda(1)
    }
}
