package app.scroll

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Holds the animation state that springs a scroll back to 0 (app.dispatch.CoroutineTask, task 24). */
interface ScrollAnimator {
    val animationState: AnimationState<Float, AnimationVector1D>
}
