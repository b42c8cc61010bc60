/*
 * Defers rendering of one TimedValue with a modifier: case 0 shows the wind direction and any
 * other caseIndex the icon row renderer. Both paths build their mask from the stored changedFlags
 * with the force bit set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.generated.ItemRenderers;
import app.weather.WeatherUtils;
import weather.legend.TimedValue;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ItemInvoker implements Function2 {
    public final Modifier content;

    public final TimedValue item;
    /**
     * Mask captured at construction; invoke ORs in 1, so 0 becomes 1.
     */
    public final int changedFlags;

    public ItemInvoker(Modifier content, TimedValue item, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    /**
     * 0 picks the wind direction; every other value, negatives included, picks the icon row.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            // v2 is only unboxed in both branches, which throws if it is null or not an Integer.
            case 0:
                Composer composerArg = (Composer) v;
                ((Integer) v2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                WeatherUtils.showWindDirection(this.content, this.item, composerArg, flags);
                break;
            default:
                Composer composerArg_1 = (Composer) v;
                ((Integer) v2).intValue();
                Modifier modifier = this.content;
                TimedValue item = this.item;
                Composer $composer = composerArg_1;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                ItemRenderers.renderIconRow(modifier, item, $composer, flags_1);
                break;
        }
        return Unit.INSTANCE;
    }
}
