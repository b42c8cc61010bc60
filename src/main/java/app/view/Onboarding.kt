package app.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Whether the onboarding spotlight of [ViewMapUtils.onboardingSpotlight] is shown. */
sealed interface OnboardingState {
    /** The spotlight runs its steps. */
    object Active : OnboardingState

    /** No spotlight is drawn. */
    object Inactive : OnboardingState
}

/** The steps of the onboarding spotlight: it starts at the screen center, then moves to and stays on its target. */
enum class OnboardingStep { START, MOVE, HIGHLIGHT, FOCUS, END }

/** How long each spotlight step lasts, in milliseconds (the move animation takes 1200). */
const val ONBOARDING_STEP_MILLIS = 1500L

/**
 * Draws the spotlight: the screen dimmed with [black], and a ring of [highlight] of the animated radius (in dp) around
 * the animated offset.
 */
fun drawSpotlight(scope: DrawScope, black: Long, highlight: Long, radius: State<Float>, offset: State<Offset>) {
    with(scope) {
        drawRect(Color(black.toULong()).copy(alpha = 0.6f))
        val ringRadius = radius.value * density
        drawCircle(Color(highlight.toULong()), ringRadius, offset.value, style = Stroke(3f * density))
    }
}

/**
 * The effect of the spotlight while it is active: it walks the steps one after another, calls [onAnimationComplete]
 * once the last step is reached and [onFinished] when the spotlight ends.
 */
fun onboardingStepEffect(
    state: OnboardingState,
    targetOffset: Long,
    onFinished: () -> Unit,
    onAnimationComplete: () -> Unit,
    step: MutableState<OnboardingStep>,
): suspend CoroutineScope.() -> Unit = {
    if (state == OnboardingState.Active && targetOffset != 0L) {
        val steps = OnboardingStep.entries
        while (step.value.ordinal < steps.size - 1) {
            delay(ONBOARDING_STEP_MILLIS)
            step.value = steps[step.value.ordinal + 1]
        }
        onAnimationComplete()
        delay(ONBOARDING_STEP_MILLIS)
        onFinished()
    }
}
