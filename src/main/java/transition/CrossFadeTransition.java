package transition;

import android.graphics.drawable.Drawable;

import coil.transition.TransitionTarget;

import coil.drawable.CrossfadeDrawable;
import kotlin.NoWhenBranchMatchedException;

import coil.request.SuccessResult;
import coil.request.ErrorResult;
import coil.request.ImageResult;

public final class CrossFadeTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult source;
    public final int durationMillis;

    public CrossFadeTransition(TransitionTarget target, ImageResult source, int durationMillis) {
        this.target = target;
        this.source = source;
        this.durationMillis = durationMillis;

        // Same positive-duration rule as the factory, so an instance built directly is checked
        // too.
        if (this.durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public void start() {

        Drawable start = source.getDrawable();

        // The last flag is false only for an SuccessResult whose placeholder was cached. Every other
        // source passes true.
        CrossfadeDrawable drawable = new CrossfadeDrawable(target.getDrawable(), start,

                source.getRequest().getScale(),

                durationMillis,


                !(source instanceof SuccessResult) || !((SuccessResult) source).isPlaceholderCached(),
                false
        );

        // Sources other than SuccessResult or ErrorResult throw, but only after the ImageTarget
        // has been built.
        if (!(source instanceof SuccessResult) && !(source instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        if (source instanceof SuccessResult) {
            target.onSuccess(drawable);
        } else {
            target.onError(drawable);
        }
    }








}
