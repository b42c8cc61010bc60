/*
 * Supplies the constraint lambdas that SearchDialogContent remembers and passes to constrainAs for
 * its header texts. Every kind links the view's top and bottom to the parent's with zero margin,
 * which centers it vertically in the row; the kinds differ only in horizontal placement.
 */
package app.search.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Constraint blocks for the search dialog's header row. Anchors d and f of the scope are the
 * vertical (start/end) ones, e and g the horizontal (top/bottom) ones.
 */
class ConstrainAsBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * p1 must be a ConstrainScope or the cast throws; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ConstrainScope
                val start = scope.start
                val parent = scope.parent
                start.linkTo(parent.start, 0.dp)
                scope.top.linkTo(parent.top, 0.dp)
                scope.bottom.linkTo(parent.bottom, 0.dp)
                return Unit
            }
            // Linking both start and end to the parent with bias 0.5 leaves equal room on each
            // side, which centers the view horizontally.
            1 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                val parentStart = parent.start
                val parentEnd = parent.end
                val margin = 0.dp
                scope.start.linkTo(parentStart, margin, margin)
                scope.end.linkTo(parentEnd, margin, margin)
                scope.linkTo(parentStart, parentEnd, bias = 0.5f) // stores 0.5 under "hRtlBias"
                scope.top.linkTo(parent.top, 0.dp)
                scope.bottom.linkTo(parent.bottom, 0.dp)
                return Unit
            }
            else -> {
                // Any kind other than 0 and 1, not only 2, pins the view to the parent's end.
                val scope = p1 as ConstrainScope
                val end = scope.end
                val parent = scope.parent
                end.linkTo(parent.end, 0.dp)
                scope.top.linkTo(parent.top, 0.dp)
                scope.bottom.linkTo(parent.bottom, 0.dp)
                return Unit
            }
        }
    }

    /**
     * These are single shared instances, so the remembered slots that hold them never need
     * replacing.
     */
    companion object {
        @JvmField
        val ALIGN_START = ConstrainAsBlock(0)

        @JvmField
        val CENTER_HORIZONTALLY = ConstrainAsBlock(1)

        @JvmField
        val ALIGN_END = ConstrainAsBlock(2)
    }
}
