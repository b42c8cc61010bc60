/*
 * Draws nothing: when the mask's low bits are 2 and the composer is skipping it jumps to the group
 * end, and otherwise it returns at once; both paths return Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptyContentLambda implements Function2 {

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public final Object invoke(final Object v, final Object v2) {
        Composer composer = (Composer) v;
        if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
