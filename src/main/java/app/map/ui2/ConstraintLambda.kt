package app.map.ui2

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks for a group row element: both link it to the parent's top and bottom,
 * [ALIGN_START] also to the parent's start and [ALIGN_END] to the parent's end.
 */
class ConstraintLambda(@JvmField val variant: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Every variant other than 0 builds the end-aligned block.
        when (variant) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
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
