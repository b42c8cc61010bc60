package app.ui3;

import composable.ComposableLambda;

public abstract class ComposableHolder {
    /**
     * Shared wrapper around the no-op EmptyContentLambda, so all uses reuse one instance.
     */
    public static final ComposableLambda DEFAULT_CONTENT = new ComposableLambda(-398693638, EmptyContentLambda.INSTANCE, false);
}
