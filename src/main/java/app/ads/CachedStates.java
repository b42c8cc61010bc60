/*
 * Holds two composable lambdas that are created once when the class is initialised, each wrapping
 * a ScreenLambda with its own argument and fixed key so they can be reused.
 */
package app.ads;

import app.dispatch.ScreenLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CachedStates {
    public static final ComposableLambda stateOne =
            ComposableLambdaKt.composableLambdaInstance(
                    -313440401, false, new ScreenLambda(11));
    public static final ComposableLambda stateTwo =
            ComposableLambdaKt.composableLambdaInstance(
                    -1661361762, false, new ScreenLambda(12));
}
