/*
 * Content lambda that shows one captured string, with $$changed choosing the form. Variants 0 and
 * 2, and any value other than 1, pass the string to ComposeBridge.text with every other parameter
 * left at zero or null. Variant 1 passes it to UppercaseTitle with an empty Modifier. Each branch
 * first checks whether the composer may skip the group.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

import text.MapUtils;

import androidx.compose.runtime.Composer;

import app.compose.ComposeBridge;

import kotlin.Unit;

public final class DispatchLambda implements Function2 {
    /**
     * Despite the name, this is a variant selector, not a changed mask; it is set once from the
     * constructor's int.
     */
    public final int $$changed;
    public final String $decl;

    public DispatchLambda(String str, int i) {
        this.$$changed = i;
        this.$decl = str;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.$$changed) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                // Skips only when the low two bits equal 2, meaning no inputs changed, and the
                // composer is skipping. A mask of 3, or getSkipping() returning false, falls into
                // the redraw branch instead.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ComposeBridge.text(this.$decl, null, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Reuses the group already emitted, so the text from the last composition
                    // stays on screen.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Number) changedValue).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    MapUtils.UppercaseTitle(androidx.compose.ui.Modifier.Companion, this.$decl, composer2, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerValue;
                int changed3 = ((Number) changedValue).intValue();
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    ComposeBridge.text(this.$decl, null, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) composerValue;
                int changed4 = ((Number) changedValue).intValue();
                if (((changed4 & 3) != 2 || !composer4.getSkipping())) {
                    ComposeBridge.text(this.$decl, null, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
