/*
 * Defers one of three composable calls until a Composer is supplied, choosing it by variant:
 * AppUtils.ToggleSection, AppUtils.LegendToggle, or PredictiveBackHandler. The enabled flag and
 * the stored changed flags go to whichever call is chosen, while target is cast to a different
 * type per variant.
 */
package app.map.fallback;

import app.meteo.util.AppUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.activity.compose.PredictiveBackHandlerKt;

import kotlin.Unit;

public final class ContentInvoker implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * Must be a MapParameterState for variants 0 and 1 and a Function2 for any other variant, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int changed;

    /**
     * Parameters arrive as enabled, target, changed, variant, an order that differs from the field
     * declarations.
     */
    public ContentInvoker(boolean enabled, Object target, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.target = target;
        this.changed = changed;
    }

    // The variant selects which composable is invoked
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                MapParameterState mapParameterState = (MapParameterState) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags; the Integer argument
                // is only unboxed, so a null there throws.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.ToggleSection(this.enabled, mapParameterState, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                MapParameterState mapParameterState = (MapParameterState) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.LegendToggle(this.enabled, mapParameterState, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function2 function2 = (Function2) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PredictiveBackHandlerKt.PredictiveBackHandler(this.enabled, function2, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
