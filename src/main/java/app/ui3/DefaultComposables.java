/*
 * Holds one shared composable lambda, created at class load, that runs ValidateButtonContent when
 * composed.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultComposables {

    public static final ComposableLambda DEFAULT_CONTENT = ComposableLambdaKt.composableLambdaInstance(2060625590, false, ValidateButtonContent.INSTANCE);
}
