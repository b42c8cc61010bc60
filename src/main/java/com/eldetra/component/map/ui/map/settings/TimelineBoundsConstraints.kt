/*
 * Constraint block that aligns a child's start, end and bottom edges with mapTimeline's. The child
 * therefore overlays the timeline's width and shares its bottom edge.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TimelineBoundsConstraints(private val mapTimeline: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(mapTimeline.start)
        constraints.end.linkTo(mapTimeline.end)
        constraints.bottom.linkTo(mapTimeline.bottom)
    }
}
