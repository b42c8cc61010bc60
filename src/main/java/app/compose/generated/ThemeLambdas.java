/*
 * Creates three composable lambdas once, when the class is first used. emptyContent wraps
 * lambdaZero, which only skips its group and so emits nothing, while the other two wrap the FIRST
 * instances of NoOpDayHandler and RowSlotRenderer. Each lambda has its own fixed key with tracked
 * set to false.
 */
package app.compose.generated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeLambdas {

    public static final ComposableLambda emptyContent;

    public static final ComposableLambda dayHandlerContent;

    public static final ComposableLambda rowSlotContent;

    static {
        ComposableLambdaSingletons composableLambdaSingletons0 = ComposableLambdaSingletons.lambdaZero;

        emptyContent = ComposableLambdaKt.composableLambdaInstance(1157523122, false, composableLambdaSingletons0);

        NoOpDayHandler dayHandler = NoOpDayHandler.Companion.getFIRST();

        dayHandlerContent = ComposableLambdaKt.composableLambdaInstance(866045539, false, dayHandler);

        RowSlotRenderer rowSlotRenderer0 = RowSlotRenderer.Companion.getFIRST();

        rowSlotContent = ComposableLambdaKt.composableLambdaInstance(-928676993, false, rowSlotRenderer0);
    }
}
