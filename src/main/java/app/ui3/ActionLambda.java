/*
 * Restart callback shared by four composables that draw a WeatherLayer with a modifier. variant
 * picks the target: 0 is riskIndicator, 1 is LayerLegend, 2 is LayerItem, and any other value is
 * LayerRow. Each gets the same modifier, the same layer and the captured mask with its force bit
 * set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.compose.generated.ItemRenderers;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.UiHelper;

import weather.legend.WeatherLayer;

import app.view.ViewMapUtils;

import kotlin.Unit;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final WeatherLayer $content;
    public final int $extra_int;

    public ActionLambda(Modifier $modifier, WeatherLayer $content, int $changed, int variant) {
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
        // Branches on the stored variant. The composer's mask above is unboxed only for its cast
        // and then dropped, so the replay relies on $extra_int alone.
        switch ($changed) {
            case 0:
                ViewMapUtils.riskIndicator(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$extra_int | 1));
                break;
            case 1:
                UiHelper.LayerLegend(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$extra_int | 1));
                break;
            case 2:
                ItemRenderers.LayerItem(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$extra_int | 1));
                break;
            default:
                // Values outside 0–2, such as 3 or a negative number, all fall through to
                // LayerRow.
                ItemRenderers.LayerRow(this.$modifier, this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$extra_int | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
