/*
 * Restart callback for three composables that draw a LegendCellBase inside a modifier. Variant 0
 * replays ForecastSummaryRow, 1 replays CellItem, and any other value replays CellLegend. Each
 * gets the captured arguments and the captured $flags mask with its force bit set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.common.UiHelper;

import app.compose.generated.ItemRenderers;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import weather.legend.LegendCellBase;

import kotlin.Unit;

public final class IconLambda implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final LegendCellBase $content;
    /**
     * Changed mask from the original call. Bit 0 is ORed in on replay, so 0 becomes 1 and 5 stays
     * 5 before updateChangedFlags.
     */
    public final int $flags;

    public IconLambda(Modifier $modifier, LegendCellBase $content, int $changed, int variant) {
        this.variant = variant;
        this.$modifier = $modifier;
        this.$content = $content;
        this.$flags = $changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int $changed = this.variant;
        Composer $composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only the stored variant decides the target; the mask the composer hands in is never
        // consulted.
        switch ($changed) {
            case 0:
                com.bumptech.glide.c_2.ForecastSummaryRow(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                break;
            case 1:
                ItemRenderers.CellItem(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                break;
            default:
                UiHelper.CellLegend(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
