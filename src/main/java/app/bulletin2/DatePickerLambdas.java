/*
 * Builds composable lambda instances once, at class load, around the ZoneNavButton EMPTY, PREVIOUS
 * and NEXT constants. primaryLambda wraps PREVIOUS and secondaryLambda wraps NEXT.
 */
package app.bulletin2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class DatePickerLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;

    static {
        ComposableLambdaKt.composableLambdaInstance(1482971897, false, ZoneNavButton.EMPTY);
        primaryLambda = ComposableLambdaKt.composableLambdaInstance(-1594842712, false, ZoneNavButton.PREVIOUS);
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-199390625, false, ZoneNavButton.NEXT);
    }
}
