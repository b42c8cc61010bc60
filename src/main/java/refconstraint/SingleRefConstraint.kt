package refconstraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A constraint block placed against one other element [ref]. Kind 7 is a group row's title: its start 8 dp after
 * the end of [ref] (the group icon), centred vertically on it.
 */
class SingleRefConstraint(@JvmField val ref: ConstrainedLayoutReference, @JvmField val kind: Int) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            7 -> {
                scope.start.linkTo(ref.end, 8.dp)
                scope.centerVerticallyTo(ref)
            }
            else -> throw IllegalStateException("no constraint block under kind $kind")
        }
    }
}
