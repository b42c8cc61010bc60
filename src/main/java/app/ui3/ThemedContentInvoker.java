/*
 * Defers rendering of one TemperatureItemBase with a modifier and a Kotlin class reference. Case 0
 * passes them to g in com.bumptech.glide.e_2, and any other caseIndex to the grouped-item
 * renderer; both paths pass the stored mask with the force bit set and ignore v2.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.generated.ItemRenderers;
import kotlin.reflect.KClass;
import weather.legend.TemperatureItemBase;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ThemedContentInvoker implements Function2 {
    /**
     * Holds the temperature item, passed unchanged to both targets.
     */
    public final TemperatureItemBase theme;
    public final Modifier content;
    public final int changedFlags;
    /**
     * Class reference, forwarded as each target's third argument.
     */
    public final KClass state;

    /**
     * The template and interactionState parameters are stored in theme and state.
     */
    public ThemedContentInvoker(Modifier content, TemperatureItemBase template, KClass interactionState, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.theme = template;
        this.state = interactionState;
        this.changedFlags = changedFlags;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                Modifier modifier = this.content;
                TemperatureItemBase weatherTemplate = this.theme;
                KClass interactionState = this.state;
                Composer $composer = composerArg;
                // Example: a stored mask of 2 becomes 2 | 1 = 3 before updateChangedFlags adjusts
                // it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                com.bumptech.glide.e_2.g(modifier, weatherTemplate, interactionState, $composer, flags);
                break;
            default:
                Composer composerArg_1 = (Composer) v;
                Modifier modifier_1 = this.content;
                TemperatureItemBase item = this.theme;
                KClass itemHolder = this.state;
                Composer $composer_1 = composerArg_1;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                ItemRenderers.renderGroupedItem(modifier_1, item, itemHolder, $composer_1, flags_1);
                break;
        }
        return Unit.INSTANCE;
    }
}
