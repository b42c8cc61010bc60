/*
 * Pins an element to the parent's top-start corner with a 15.dp inset on both edges.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MapSettingsTopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 15.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 15.dp)
    }
}
