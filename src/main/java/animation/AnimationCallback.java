/*
 * Composable lambda that draws one of two animated elements from a shared modifier, a float
 * distance and a long duration. The constructor's argument order fixes kind: distance before
 * duration gives kind 1, duration before distance gives kind 0, and marker is dropped. invoke
 * passes all four values plus changed flags from updateChangedFlags(7) and returns Unit.
 */
package animation;

import androidx.leanback.transition.d_2;

import androidx.compose.ui.Modifier;

import app.util.AppUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class AnimationCallback implements Function2 {
    public final int kind;
    public final float distance;
    public final long duration;
    public final Modifier transition;


    public AnimationCallback(Modifier transition, float distance, long duration, int marker) {
        this.kind = 1;
        this.transition = transition;
        this.distance = distance;
        this.duration = duration;
    }


    public AnimationCallback(Modifier transition, long duration, float distance, int marker) {
        this.kind = 0;
        this.transition = transition;
        this.duration = duration;
        this.distance = distance;
    }



    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                d_2.e(this.distance, RecomposeScopeImplKt.updateChangedFlags(7), this.duration, this.transition, composer);
                break;
            // Every kind other than 0, so the distance-first constructor, draws RotatingArrow.
            default:
                Composer composer2 = (Composer) composerArg;
                AppUtils.RotatingArrow(this.distance, RecomposeScopeImplKt.updateChangedFlags(7), this.duration, this.transition, composer2);
                break;
        }
        return Unit.INSTANCE;
    }
}
