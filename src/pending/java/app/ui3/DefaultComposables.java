package app.ui3;

import composable.ComposableLambda;

public abstract class DefaultComposables {

    /**
     * A shared instance, so every use reuses the one ValidateButtonContent lambda under a fixed
     * key.
     */
    public static final ComposableLambda DEFAULT_CONTENT = new ComposableLambda(2060625590, ValidateButtonContent.instance, false);
}
