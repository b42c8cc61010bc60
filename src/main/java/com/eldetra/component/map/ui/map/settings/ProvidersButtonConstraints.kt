/*
 * Constraint block for the providers button. On expanded screens it is anchored 20 dp from the
 * parent end and 15 dp above mapTimeline, at the theme button width. Otherwise it sits 10 dp above
 * the parent bottom. It then fills the span from buttonsSpacer's end to 15 dp before the parent
 * end.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.ui.theme.mapSettingsButtonWidth

internal class ProvidersButtonConstraints(
    private val isExpandedScreen: Boolean,
    private val mapTimeline: ConstrainedLayoutReference,
    private val buttonsSpacer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        when {
            isExpandedScreen -> {
                constraints.end.linkTo(constraints.parent.end, margin = 20.dp)
                constraints.bottom.linkTo(mapTimeline.top, margin = 15.dp)
                constraints.width = Dimension.value(mapSettingsButtonWidth)
            }
            else -> {
                // buttonsSpacer is used only in this compact branch.
                constraints.start.linkTo(buttonsSpacer.end)
                constraints.end.linkTo(constraints.parent.end, margin = 15.dp)
                constraints.bottom.linkTo(constraints.parent.bottom, margin = 10.dp)
                constraints.width = Dimension.fillToConstraints
            }
        }
    }
}
