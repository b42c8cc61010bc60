/*
 * Converts a Dp value to pixels using the composition's current screen density.
 */
package com.eldetra.component.article.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
internal fun dpToPx(dp: Dp) : Float {
    val scale = LocalDensity.current
    return with(scale) {
        dp.toPx()
    }
}
