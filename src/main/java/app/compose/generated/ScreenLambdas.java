/*
 * Wraps shared handler instances from ComposableLambdaSingletons, NoOpDayHandler and
 * RowSlotRenderer in composable lambdas, each under its own fixed key with tracked set to false;
 * the wrapped handler alone decides what a lambda draws. The wrapping happens once, in the order
 * written, when the class initializes.
 */
package app.compose.generated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Only three of the twelve ComposableLambda objects are reachable; the other nine are built and dropped.
 * Reading any field runs the whole block, which also initializes ComposableLambdaSingletons,
 * NoOpDayHandler and RowSlotRenderer.
 */
public abstract class ScreenLambdas {

    public static final ComposableLambda emptyContent;

    public static final ComposableLambda sixthDayContent;

    public static final ComposableLambda seventhDayContent;

    // Lambdas that are not stored in a field are only constructed.
    static {
        ComposableLambdaSingletons composableLambdaSingletons0 = ComposableLambdaSingletons.lambdaOne;

        // Every key in this block differs from the others here and from those in ThemeLambdas and
        // PreviewLambdas.
        ComposableLambdaKt.composableLambdaInstance(307749358, false, composableLambdaSingletons0);

        ComposableLambdaSingletons composableLambdaSingletons1 = ComposableLambdaSingletons.lambdaTwo;

        // lambdaTwo only skips to its group's end when that is allowed, so emptyContent emits
        // nothing.
        emptyContent = ComposableLambdaKt.composableLambdaInstance(658874108, false, composableLambdaSingletons1);

        NoOpDayHandler fifthDayHandler = NoOpDayHandler.Companion.getFIFTH();

        ComposableLambdaKt.composableLambdaInstance(1467588509, false, fifthDayHandler);

        NoOpDayHandler sixthDayHandler = NoOpDayHandler.Companion.getSIXTH();

        // sixthDayContent and seventhDayContent differ only in the NoOpDayHandler instance they
        // wrap and in their keys.
        sixthDayContent = ComposableLambdaKt.composableLambdaInstance(692330080, false, sixthDayHandler);

        NoOpDayHandler seventhDayHandler = NoOpDayHandler.Companion.getSEVENTH();

        seventhDayContent = ComposableLambdaKt.composableLambdaInstance(1818713259, false, seventhDayHandler);

        RowSlotRenderer secondRowSlot = RowSlotRenderer.Companion.getSECOND();

        // RowSlotRenderer SECOND and THIRD are wrapped here; FIRST goes to ThemeLambdas, and
        // FOURTH and FIFTH go to PreviewLambdas.
        ComposableLambdaKt.composableLambdaInstance(-1982669547, false, secondRowSlot);

        RowSlotRenderer thirdRowSlot = RowSlotRenderer.Companion.getTHIRD();

        ComposableLambdaKt.composableLambdaInstance(1627408195, false, thirdRowSlot);

        ComposableLambdaSingletons composableLambdaSingletons2 = ComposableLambdaSingletons.lambdaThree;

        ComposableLambdaKt.composableLambdaInstance(1662226240, false, composableLambdaSingletons2);

        ComposableLambdaSingletons composableLambdaSingletons3 = ComposableLambdaSingletons.lambdaFour;

        ComposableLambdaKt.composableLambdaInstance(-1231329038, false, composableLambdaSingletons3);

        NoOpDayHandler secondDayHandler = NoOpDayHandler.Companion.getSECOND();

        ComposableLambdaKt.composableLambdaInstance(-2073423200, false, secondDayHandler);

        NoOpDayHandler thirdDayHandler = NoOpDayHandler.Companion.getTHIRD();

        ComposableLambdaKt.composableLambdaInstance(-1524976843, false, thirdDayHandler);

        NoOpDayHandler fourthDayHandler = NoOpDayHandler.Companion.getFOURTH();

        ComposableLambdaKt.composableLambdaInstance(-138425682, false, fourthDayHandler);
    }
}
