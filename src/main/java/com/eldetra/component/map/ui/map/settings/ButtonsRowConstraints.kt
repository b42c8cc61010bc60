/*
 * Sets the size and horizontal anchors of a fixed-width spacer between the parameter and provider
 * buttons in a ConstraintLayout. Its end always meets the provider button's start.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.ui.theme.mapSettingsButtonSpaceBetween

internal class ButtonsRowConstraints(private val isExpandedScreen: Boolean,
                                     private val buttonParameter: ConstrainedLayoutReference,
                                     private val buttonProviders: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // On expanded screens the start is left unlinked, so the end link and the fixed width
        // alone set its position.
        if (!isExpandedScreen)
            constrainAs.start.linkTo(buttonParameter.end)

        constrainAs.end.linkTo(buttonProviders.start)
        constrainAs.width = Dimension.value(mapSettingsButtonSpaceBetween)
        // The 5.dp height gives the spacer a small nonzero box, since no vertical anchor is linked
        // here.
        constrainAs.height = Dimension.value(5.dp)
    }
}
