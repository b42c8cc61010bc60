/*
 * Holds one shared composable lambda, created at class load, that wraps EmptyContentLambda and so
 * draws nothing.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda DEFAULT_CONTENT = ComposableLambdaKt.composableLambdaInstance(-398693638, false, EmptyContentLambda.INSTANCE);
}
