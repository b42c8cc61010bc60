/*
 * Shows every image result without animation by always returning an ImmediateTransition.
 */
package transition;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

public final class DefaultTransitionFactory implements TransitionFactory {

    public DefaultTransitionFactory() {

    }

    @Override
    public final Transition createTransition(TransitionTarget configAccess, ImageResult holder) {
        return new ImmediateTransition(configAccess, holder);
    }


    /**
     * The factory holds no state, so all instances are equal and share the class's hash code.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof DefaultTransitionFactory) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return DefaultTransitionFactory.class.hashCode();
    }
}
