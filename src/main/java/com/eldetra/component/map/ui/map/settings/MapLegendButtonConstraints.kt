/*
 * Places an element to the right of the map legend button, top-aligned with it, with a 15.dp gap
 * from the legend button.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class MapLegendButtonConstraints(private val mapLegendButton: ConstrainedLayoutReference,
                                          private val isExpandedScreen: Boolean,
                                          private val middleGuideline: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(mapLegendButton.top)
        constrainAs.start.linkTo(mapLegendButton.end, margin = 15.dp)
        // On expanded screens the end stops at the middle guideline; on compact screens it runs to
        // the parent's end. Both use a 15.dp margin.
        if (isExpandedScreen)
            constrainAs.end.linkTo(middleGuideline, margin = 15.dp)
        else
            constrainAs.end.linkTo(constrainAs.parent.end, margin = 15.dp)
        // fillToConstraints makes the width equal to the space between the start and end links.
        constrainAs.width = Dimension.fillToConstraints
    }
}
