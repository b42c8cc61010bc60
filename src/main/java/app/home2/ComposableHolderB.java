/*
 * Exposes one composable lambda instance that wraps ComposableLambdas.ThirdLambda and is built
 * once, at class load.
 */
package app.home2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableHolderB {
    public static final ComposableLambda composableLambda;

    static {
        composableLambda = ComposableLambdaKt.composableLambdaInstance(1050570485, false, ComposableLambdas.ThirdLambda);
    }
}
