/*
 * Restarts one of two card renderers with arguments captured at construction. invoke casts the
 * composer, then calls ItemRenderers.renderCompactCardItem when kind is 0 and
 * ItemRenderers.renderCardItem for any other kind. The stored context, state holder and KClass go
 * through unchanged. The changed value from the caller is unboxed but plays no part in the flags,
 * which come only from the stored changedFlags.
 */
package app.compose.generated;

import androidx.compose.ui.Modifier;

import kotlin.reflect.KClass;

import weather.legend.LegendItemBase;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionLambda implements Function2 {
    /**
     * Only 0 selects the compact renderer; every other value, negative ones included, reaches the
     * default branch.
     */
    public final int kind;
    public final Modifier context;
    public final LegendItemBase stateHolder;
    public final KClass actionHolder;
    public final int changedFlags;

    public ActionLambda(Modifier context, LegendItemBase stateHolder, KClass actionHolder, int changedFlags, int kind) {
        this.kind = kind;
        this.context = context;
        this.stateHolder = stateHolder;
        this.actionHolder = actionHolder;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        Composer composer = (Composer) composerObj;
        // Throws ClassCastException if changedObj is not an Integer.
        int intValue = ((Integer) changedObj).intValue();
        switch (i) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags. For example, 6 becomes 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ItemRenderers.renderCompactCardItem(this.context, this.stateHolder, this.actionHolder, composer, flags);
                return Unit.INSTANCE;
            default:
                // Same flag derivation as case 0, so both renderers see identical flags for
                // identical stored values.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ItemRenderers.renderCardItem(this.context, this.stateHolder, this.actionHolder, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
