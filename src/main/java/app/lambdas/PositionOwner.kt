package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

/** Owns the animated scroll position that a PositionUpdateCoroutine moves. */
interface PositionOwner {
    val animatable: Animatable<Offset, AnimationVector2D>
}
