/*
 * Restart callback for two nebulosity composables. Variant 0 replays NebulosityRow and any other
 * value replays NebulosityItem, each with the stored modifier and WeatherNebulosity entry.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.compose.generated.ItemRenderers;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util3.AppUtils;

import weather.legend.WeatherNebulosity;

import kotlin.Unit;

public final class PairLambda implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final WeatherNebulosity $entry;
    /**
     * Used only as the changed mask despite its name. invoke sets bit 0 before updateChangedFlags,
     * so 4 is replayed as 5, marking the recomposition as forced.
     */
    public final int $positionX;

    public PairLambda(Modifier $modifier, WeatherNebulosity $entry, int $position, int variant) {
        this.variant = variant;
        this.$modifier = $modifier;
        this.$entry = $entry;
        this.$positionX = $position;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int $changed = this.variant;
        Composer $composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The composer's own mask is read and discarded; only variant decides.
        switch ($changed) {
            case 0:
                AppUtils.NebulosityRow(this.$modifier, this.$entry, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$positionX | 1));
                break;
            default:
                ItemRenderers.NebulosityItem(this.$modifier, this.$entry, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$positionX | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
