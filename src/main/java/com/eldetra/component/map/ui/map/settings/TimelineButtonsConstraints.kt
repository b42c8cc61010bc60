/*
 * Positions the timeline buttons so they end at the buttons spacer's start. Their vertical anchor
 * and width depend on whether the screen is expanded.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.ui.theme.mapSettingsButtonWidth

internal class TimelineButtonsConstraints(private val buttonsSpacer: ConstrainedLayoutReference,
                                          private val isExpandedScreen: Boolean,
                                          private val mapTimeline: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(buttonsSpacer.start)
        // Expanded screens place the buttons 15.dp above the timeline at a fixed theme width. With
        // no start link, the end link alone sets their horizontal position.
        if (isExpandedScreen) {
            constrainAs.bottom.linkTo(mapTimeline.top, margin = 15.dp)
            constrainAs.width = Dimension.value(mapSettingsButtonWidth)
        } else {
            // Compact screens stretch the buttons from the parent's start, with a 15.dp inset, to
            // the spacer, and place them 10.dp above the parent's bottom.
            constrainAs.start.linkTo(constrainAs.parent.start, margin = 15.dp)
            constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 10.dp)
            constrainAs.width = Dimension.fillToConstraints
        }
    }
}
