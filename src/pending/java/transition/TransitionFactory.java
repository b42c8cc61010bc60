package transition;

import app.image.ConfigAccess;

import result.StateHolder;

public interface TransitionFactory {

    /**
     * Shared factory that always produces an immediate transition, whatever the result type.
     */
    public static final DefaultTransitionFactory DEFAULT_FACTORY = new DefaultTransitionFactory();

    public abstract Transition createTransition(ConfigAccess configAccess, StateHolder holder);
}
