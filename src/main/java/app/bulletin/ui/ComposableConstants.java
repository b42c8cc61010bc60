/*
 * Builds composable lambda instances once, at class load: one around ComposableSkipLambda whose
 * result is not kept, and one around DayItemRenderer that is exposed as skippableLambda.
 */
package app.bulletin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableConstants {

    public static final ComposableLambda skippableLambda;

    static {
        ComposableSkipLambda skipLambda = ComposableSkipLambda.INSTANCE;
        ComposableLambdaKt.composableLambdaInstance(-1577479833, false, skipLambda);
        skippableLambda = ComposableLambdaKt.composableLambdaInstance(-1603047761, false, DayItemRenderer.INSTANCE);
    }
}
