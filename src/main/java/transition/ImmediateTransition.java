/*
 * Shows a result's drawable at once, with no animation, by handing it to the target's onSuccess or
 * onError according to the result's type.
 */
package transition;

import android.graphics.drawable.Drawable;

import coil.transition.TransitionTarget;

import kotlin.NoWhenBranchMatchedException;

import coil.request.SuccessResult;
import coil.request.ErrorResult;
import coil.request.ImageResult;

public final class ImmediateTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult source;

    /**
     * Nothing is checked here. A null source fails in start, because instanceof is false for null
     * and the else branch throws NoWhenBranchMatchedException.
     */
    public ImmediateTransition(TransitionTarget target, ImageResult source) {
        this.target = target;
        this.source = source;

    }

    @Override
    public void start() {
        Drawable drawable;
        // The drawable is read from the two supported result types. Any other ImageResult throws
        // NoWhenBranchMatchedException instead of being shown.
        if(source instanceof SuccessResult) {
            drawable = ((SuccessResult) source).getDrawable();
            target.onSuccess(drawable);
        } else if (source instanceof ErrorResult) {
            drawable = ((ErrorResult) source).getDrawable();
            target.onError(drawable);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
















}
