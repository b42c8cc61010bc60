/*
 * Two-variant composable callback whose variant is fixed by the constructor used: variant 0
 * renders EntryList for an OfferType, and variant 1 renders a Material 3 Checkbox. Both ignore the
 * incoming int and pass change flags derived from the constant 1.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import app.helpers.ComposeHelpers;
import app.units.OfferType;


import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ToggleInvoker implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1; invoke treats any non-zero value as the Checkbox
     * case.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds an OfferType in variant 0 and a CheckboxColors in variant 1; the cast in invoke
     * depends on this pairing.
     */
    public final Object argument;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 callback;

    /**
     * The changed argument is not stored.
     */
    public ToggleInvoker(Modifier r2, OfferType offerType, boolean r4, boolean r5, Function1 function1, int changed) {
        this.variant = 0;
        this.modifier = r2;
        this.argument = offerType;
        this.firstFlag = r4;
        this.secondFlag = r5;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Passes the fields to EntryList in the order modifier, OfferType, firstFlag,
            // secondFlag, callback.
            case 0:
                Modifier modifier = this.modifier;
                OfferType offerType = (OfferType) this.argument;
                boolean z = this.firstFlag;
                boolean z2 = this.secondFlag;
                Function1 function1 = this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpers.EntryList(modifier, offerType, z, z2, function1, composer, t);
                break;
            default:
                boolean z3 = this.firstFlag;
                Function1 function12 = this.callback;
                Modifier modifier2 = this.modifier;
                boolean z4 = this.secondFlag;
                CheckboxColors colors = (CheckboxColors) this.argument;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // By Checkbox's parameter order, firstFlag is the checked state, callback is the
                // change handler and secondFlag is the enabled flag. The null leaves the
                // interaction source unset.
                CheckboxKt.Checkbox(z3, function12, modifier2, z4, colors, null, composer2, t2, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 1: argument holds the CheckboxColors passed to Checkbox, along with both flags and the
     * callback.
     */
    public ToggleInvoker(boolean r1, Function1 function1, Modifier r3, boolean r4, CheckboxColors colors, int changed) {
        this.variant = 1;
        this.firstFlag = r1;
        this.callback = function1;
        this.modifier = r3;
        this.secondFlag = r4;
        this.argument = colors;
    }
}
