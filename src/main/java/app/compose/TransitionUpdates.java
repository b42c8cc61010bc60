package app.compose;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.generated.ForwardingLambda;

/**
 * The transition-animation update of animation-core that the served version (1.7.6) does inside createTransitionAnimation
 * and the app's copy runs as its own restartable composable (app.compose.generated.ForwardingLambda's default kind
 * restarts it).
 */
public final class TransitionUpdates {
    private TransitionUpdates() {
    }

    /**
     * Gives a transition's animation its new target and spec; while the transition is seeking, its initial value too.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void UpdateInitialAndTargetValues(Transition transition, Transition.TransitionAnimationState animation, Object initialValue, Object targetValue, FiniteAnimationSpec animationSpec, Composer composer, int changed) {
        composer.startRestartGroup(-1707592442);
        if (transition.isSeeking()) {
            animation.updateInitialAndTargetValue$animation_core_release(initialValue, targetValue, animationSpec);
        } else {
            animation.updateTargetValue$animation_core_release(targetValue, animationSpec);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ForwardingLambda(transition, animation, initialValue, targetValue, animationSpec, changed, 7));
        }
    }
}
