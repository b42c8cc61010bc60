package pairconstraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A constraint block placed between two other elements. Kind 1 is a group row's divider: from 8 dp after the end
 * of [first] (the title) to 8 dp before the start of [second] (the arrow), stretched over that gap and centred
 * vertically in the row.
 */
class PairConstraint(
    @JvmField val first: ConstrainedLayoutReference,
    @JvmField val second: ConstrainedLayoutReference,
    @JvmField val kind: Int,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            1 -> {
                scope.start.linkTo(first.end, 8.dp)
                scope.end.linkTo(second.start, 8.dp)
                scope.centerVerticallyTo(scope.parent)
                scope.width = Dimension.fillToConstraints
            }
            else -> throw IllegalStateException("no constraint block under kind $kind")
        }
    }
}
