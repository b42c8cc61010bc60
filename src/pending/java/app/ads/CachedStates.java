package app.ads;

import app.dispatch.ScreenLambda;

import composition.KeyedLambda;

/**
 * Both values are built once when the class loads and then shared.
 */
public abstract class CachedStates {
    public static final KeyedLambda stateOne =
            new KeyedLambda(
                    -313440401, new ScreenLambda(11), false);
    public static final KeyedLambda stateTwo =
            new KeyedLambda(
                    -1661361762, new ScreenLambda(12), false);
}
