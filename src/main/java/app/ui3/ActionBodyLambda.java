/*
 * Restart callback for two legend composables that each take a modifier and a LegendSectionBase.
 * When the composer re-runs the scope it calls invoke, which replays the captured arguments into
 * SectionLegend for variant 0 or into SectionItem for any other variant.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.common.AppUtils;

import app.compose.generated.ItemRenderers;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import weather.legend.LegendSectionBase;

import kotlin.Unit;

public final class ActionBodyLambda implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final LegendSectionBase $content;
    /**
     * Changed mask from the first call. invoke ORs in bit 0, the force bit, before
     * updateChangedFlags, so a captured 0b0110 is replayed as 0b0111 and the re-run is treated as
     * forced.
     */
    public final int $extra_int;

    public ActionBodyLambda(Modifier $modifier, LegendSectionBase $content, int $changed, int variant) {
        this.variant = variant;
        this.$modifier = $modifier;
        this.$content = $content;
        this.$extra_int = $changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int $changed = this.variant;
        Composer $composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch ($changed) {
            case 0:
                AppUtils.SectionLegend(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$extra_int | 1));
                break;
            default:
                ItemRenderers.SectionItem(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$extra_int | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
