/*
 * Defers rendering of one TimedValue together with a Kotlin class reference: case 0 shows the wind
 * speed text and any other caseIndex the media item renderer. The item and class reference go to
 * both targets unchanged, and the mask is the stored changedFlags with the force bit set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.generated.ItemRenderers;
import speed.WindTextUtils;
import kotlin.reflect.KClass;
import weather.legend.TimedValue;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ItemPairInvoker implements Function2 {
    public final Modifier content;
    public final int changedFlags;

    public final TimedValue item;
    /**
     * A class reference forwarded as is; both targets take it as their third argument.
     */
    public final KClass pair;

    public ItemPairInvoker(Modifier content, TimedValue item, KClass pair, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.item = item;
        this.pair = pair;
        this.changedFlags = changedFlags;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                // v2 is only unboxed, which throws if it is null or not an Integer; the mask comes
                // from changedFlags.
                Composer composerArg = (Composer) v;
                ((Integer) v2).intValue();
                Modifier modifier = this.content;
                TimedValue weatherItem = this.item;
                KClass pair = this.pair;
                Composer $composer = composerArg;
                // Example: a stored mask of 8 becomes 8 | 1 = 9 before updateChangedFlags adjusts
                // it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                WindTextUtils.showWindSpeedText(modifier, weatherItem, pair, $composer, flags);
                break;
            default:
                Composer composerArg_1 = (Composer) v;
                ((Integer) v2).intValue();
                Modifier modifier_1 = this.content;
                TimedValue item = this.item;
                KClass pair_1 = this.pair;
                Composer $composer_1 = composerArg_1;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                ItemRenderers.renderMediaItem(modifier_1, item, pair_1, $composer_1, flags_1);
                break;
        }
        return Unit.INSTANCE;
    }
}
