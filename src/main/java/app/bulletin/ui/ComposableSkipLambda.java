/*
 * A composable body that emits nothing; when invoked it can only skip to the end of its current
 * group.
 */
package app.bulletin.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableSkipLambda implements Function2 {

    public static final ComposableSkipLambda INSTANCE = new ComposableSkipLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips the group when nothing changed and skipping is allowed.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            // Reached only when the low two bits of changed are 2, for example 6 (6 & 3 = 2) but
            // not 7, and only while the composer allows skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
