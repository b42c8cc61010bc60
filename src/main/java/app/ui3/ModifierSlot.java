/*
 * Defers rendering of one WeatherUV item with a modifier: case 0 shows the value label and any
 * other caseIndex the indicator renderer. Neither branch reads v2; both pass the stored mask with
 * the force bit set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.generated.ItemRenderers;
import text.MapUtils;
import weather.legend.WeatherUV;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierSlot implements Function2 {
    public final Modifier content;
    public final WeatherUV item;

    public ModifierSlot(final Modifier content, final WeatherUV item, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixed by the constructor, so one instance always renders the same composable.
     */
    public final int caseIndex;
    /**
     * Mask captured at construction and reused on every invoke.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                Modifier modifier = this.content;
                WeatherUV item = this.item;
                Composer $composer = composerArg;
                // OR-ing in 1 sets the force bit; a stored mask that already has it, such as 3,
                // stays 3.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                MapUtils.ValueLabel(modifier, item, $composer, flags);
                break;
            default:
                Composer $composer_1 = (Composer) v;
                Modifier modifier_1 = this.content;
                WeatherUV weatherItem = this.item;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                ItemRenderers.renderIndicator(modifier_1, weatherItem, $composer_1, flags_1);
                break;
        }
        return Unit.INSTANCE;
    }
}
