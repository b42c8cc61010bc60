/*
 * Constraint block for a child centred between the parent's start and end edges. Its vertical
 * anchor depends on screen size: on expanded screens it sits 20 dp above the parent bottom,
 * otherwise 10 dp above buttonParameter.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomBarConstraints(
    private val isExpandedScreen: Boolean,
    private val buttonParameter: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        if (isExpandedScreen) {
            constraints.bottom.linkTo(constraints.parent.bottom, margin = 20.dp)
        } else {
            // On compact screens this stacks the bar directly above the button, so the two do not
            // overlap.
            constraints.bottom.linkTo(buttonParameter.top, margin = 10.dp)
        }
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
    }
}
