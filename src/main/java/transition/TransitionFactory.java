/*
 * Picks a Transition for each image result. DEFAULT_FACTORY is a shared factory that always shows
 * results immediately.
 */
package transition;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

public interface TransitionFactory {

    public static final DefaultTransitionFactory DEFAULT_FACTORY = new DefaultTransitionFactory();

    public abstract Transition createTransition(TransitionTarget configAccess, ImageResult holder);
}
