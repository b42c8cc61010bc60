package com.eldetra.component.sections.ui.components

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size

/**
 * Creates and remembers a [ZoomState].
 *
 * @param maxZoom maximum zoom allowed.
 * @param size the size of the content container.
 * @param decaySpec decay animation spec used by [ZoomState].
 */
@Composable
fun rememberZoomState(
    maxZoom: Float = 5f,
    size: Size = Size.Zero,
    decaySpec: DecayAnimationSpec<Float> = exponentialDecay()
) = remember {
    // remember has no keys, so the first maxZoom, size and decaySpec stay for this composition and
    // later arguments are ignored.
    ZoomState(maxZoom = maxZoom, size = size, decaySpec = decaySpec)
}
