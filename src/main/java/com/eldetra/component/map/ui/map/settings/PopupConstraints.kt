/*
 * Constraint block for the settings popup. Vertically it spans from the parent top to 5 dp above
 * buttonParameter. On expanded screens it is pinned 20 dp from the parent end and uses the fixed
 * theme width. Otherwise it stretches between 15 dp margins on both sides.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.ui.theme.mapSettingsPopupWidth

internal class PopupConstraints(
    private val buttonParameter: ConstrainedLayoutReference,
    private val isExpandedScreen: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        constraints.bottom.linkTo(buttonParameter.top, margin = 5.dp)
        // Height fills the gap between the two vertical links instead of wrapping its content.
        constraints.height = Dimension.fillToConstraints
        if (isExpandedScreen) {
            constraints.end.linkTo(constraints.parent.end, margin = 20.dp)
            constraints.width = Dimension.value(mapSettingsPopupWidth)
        } else {
            constraints.start.linkTo(constraints.parent.start, margin = 15.dp)
            constraints.end.linkTo(constraints.parent.end, margin = 15.dp)
            constraints.width = Dimension.fillToConstraints
        }
    }
}
