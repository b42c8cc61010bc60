/*
 * Cross-fades freshly loaded images over a fixed duration and shows all other results immediately.
 */
package transition;

import coil.transition.TransitionTarget;

import coil.request.SuccessResult;
import coil.request.ImageResult;
import coil.decode.DataSource;

public final class DurationTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    /**
     * Zero and negative durations are rejected, so every CrossFadeTransition this factory builds
     * gets a positive length.
     */
    public DurationTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (this.durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final Transition createTransition(TransitionTarget configAccess, ImageResult holder) {
        // Only SuccessResult results carry a data source, so any other result is shown immediately.
        if( !(holder instanceof  SuccessResult) ) {
            return new ImmediateTransition(configAccess,holder);
        }

        // Results served from the memory cache are shown without a cross-fade.
        if(((SuccessResult)holder).getDataSource() == DataSource.MEMORY_CACHE) {
            return new ImmediateTransition(configAccess, holder);
        } else {
            // For example, with 200 ms, a SuccessResult loaded from disk or the network gets a 200
            // ms CrossFadeTransition.
            return new CrossFadeTransition(configAccess, holder, durationMillis);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DurationTransitionFactory &&
                this.durationMillis == ((DurationTransitionFactory) other).durationMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal durations give equal hashes, which matches equals. Boolean.hashCode(false) is
        // 1237, so 200 ms hashes to 6200 + 1237 = 7437.
        return (durationMillis * 31) + Boolean.hashCode(false);
    }




}
