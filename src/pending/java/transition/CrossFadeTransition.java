package transition;

import android.graphics.drawable.Drawable;

import app.image.ConfigAccess;

import drawable.ImageTarget;
import kotlin.NoWhenBranchMatchedException;

import result.ErrorState;
import result.EventSwitchMap;
import result.StateHolder;

public final class CrossFadeTransition implements Transition {
    public final ConfigAccess target;
    public final StateHolder source;
    public final int durationMillis;

    public CrossFadeTransition(ConfigAccess target, StateHolder source, int durationMillis) {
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

        // The last flag is false only for an ErrorState whose placeholder was cached. Every other
        // source passes true.
        new ImageTarget(start,

                source.getRequest().scale,

                durationMillis,


                !(source instanceof ErrorState) || !((ErrorState) source).placeholderCached
        );

        // Sources other than ErrorState or EventSwitchMap throw, but only after the ImageTarget
        // has been built.
        if (!(source instanceof ErrorState) && !(source instanceof EventSwitchMap)) {
            throw new NoWhenBranchMatchedException();
        }
    }








}
