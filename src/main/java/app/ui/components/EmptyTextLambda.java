/*
 * Draws the stored painter through ComposeBridge.icon as a composable slot's content, or skips the
 * group when the composer allows it. kind selects a branch, but all three branches run identical
 * code.
 */
package app.ui.components;

import app.compose.ComposeBridge;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptyTextLambda implements Function2 {
    public final int kind;
    public final Painter text;

    public EmptyTextLambda(Painter text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        // Unboxed once, before the switch. Examples: changed 2 with skipping true skips; changed
        // 6, whose low bits are also 2, skips too; changed 3 always draws.
        int changed = ((Number) changedObj).intValue();
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Drawing is skipped only when the low two bits equal 2 and composer.getSkipping() is true.
                // Otherwise w1_2.a runs with the stored text.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The empty string, null and 0L fill the second to fourth arguments, followed
                    // by the composer and the fixed ints 48 and 12, the same in every branch.
                    ComposeBridge.icon(this.text, "", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((changed & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeBridge.icon(this.text, "", null, 0L, composer2, 48, 12);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                if ((changed & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposeBridge.icon(this.text, "", null, 0L, composer3, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
