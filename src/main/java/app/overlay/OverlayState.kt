package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** An overlay whose offset animates back to 0 (app.dispatch.CoroutineTask, task 16). */
interface OverlayState {
    val offset: Animatable<Float, AnimationVector1D>
}
