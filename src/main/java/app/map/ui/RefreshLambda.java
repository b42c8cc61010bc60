/*
 * Draws one of two composables with the captured modifier and dismiss callback, chosen by a
 * variant number fixed at construction. It returns Unit, so it fits a slot that takes a composer
 * and an integer.
 */
package app.map.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.subscriptions.AccountScreenKt;

public final class RefreshLambda implements Function2 {
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final int switching_field;

    /**
     * The first int is not read; only the second one selects the variant.
     */
    public RefreshLambda(int i, int i1, Modifier modifier, Function0 function0) {
        this.switching_field = i1;
        this.$modifier = modifier;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int switchIndex = this.switching_field;
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        // Variant 0 draws the back-arrow button and any other value draws the personal data
        // section. Both pass flags from updateChangedFlags(1), not the incoming integer.
        switch (switchIndex) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MapDialogsKt.ArrowBackButton(this.$modifier, this.$onDismiss, it, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountScreenKt.personalDataSection(this.$modifier, this.$onDismiss, it, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
