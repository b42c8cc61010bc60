/*
 * Builds three composable lambda instances at class load, around ComposableLambdas.DefaultLambda,
 * PlaceholderSection.INSTANCE and ComposableLambdas.SecondLambda. The one around SecondLambda is
 * stored as composableFirst.
 */
package app.home2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableHolderA {
    public static final ComposableLambda composableFirst;

    static {
        ComposableLambdaKt.composableLambdaInstance(-354776159, false, ComposableLambdas.DefaultLambda);
        ComposableLambdaKt.composableLambdaInstance(708447216, false, PlaceholderSection.INSTANCE);
        composableFirst = ComposableLambdaKt.composableLambdaInstance(-1699234947, false, ComposableLambdas.SecondLambda);
    }
}
