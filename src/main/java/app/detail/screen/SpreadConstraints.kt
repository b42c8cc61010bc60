/*
 * Constraint block that places a composable relative to two references, with spreadMode choosing
 * the layout. Mode 0 puts it 5dp under startRef and stretches it between endRef's start and end,
 * so it takes endRef's width. Any other mode stretches it from 15dp after startRef's end to 10dp
 * before endRef's start. That mode also links its top and bottom to the parent.
 */
package app.detail.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val spreadMode: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        when (spreadMode) {
            // below startRef, aligned horizontally with endRef
            0 -> {
                scope.top.linkTo(startRef.bottom, 5.dp)
                scope.start.linkTo(endRef.start, 0.dp)
                scope.end.linkTo(endRef.end, 0.dp)
                scope.width = Dimension.fillToConstraints
            }

            // between startRef and endRef, vertically centered in the parent
            else -> {
                scope.start.linkTo(startRef.end, 15.dp)
                scope.top.linkTo(scope.parent.top, 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, 0.dp)
                scope.end.linkTo(endRef.start, 10.dp)
                scope.width = Dimension.fillToConstraints
            }
        }

    }


}
