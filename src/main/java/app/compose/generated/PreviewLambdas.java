/*
 * Wraps the FOURTH and FIFTH RowSlotRenderer instances as composable lambdas, each under its own
 * fixed key with tracked set to false, so each field returns the same lambda object on every read.
 */
package app.compose.generated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Reading either field initializes both, wrapping RowSlotRenderer.Companion.getFOURTH() and then FIFTH.
 */
public abstract class PreviewLambdas {

    public static final ComposableLambda fourthRowContent;

    public static final ComposableLambda fifthRowContent;

    static {
        RowSlotRenderer fourthRowSlot = RowSlotRenderer.Companion.getFOURTH();

        fourthRowContent = ComposableLambdaKt.composableLambdaInstance(-1037253874, false, fourthRowSlot);

        RowSlotRenderer fifthRowSlot = RowSlotRenderer.Companion.getFIFTH();

        fifthRowContent = ComposableLambdaKt.composableLambdaInstance(1702846838, false, fifthRowSlot);
    }
}
