/*
 * Packages a modifier, a list and a selection callback so a list composable can be run later
 * through Compose's (composer, changed) lambda shape.
 */
package app.ui.actions;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.helpers.AppUtils;
import app.ui5.ComposeUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders items with onSelect. Kind 0 uses favoritesList and any other
 * kind uses LegendList. The flags constructor argument is not stored.
 */
public final class PairedInvoker implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final Function1 onSelect;
    public final int kind;

    /**
     * The list reference is stored as given, so changes made to that list before the lambda runs
     * are what gets rendered.
     */
    public PairedInvoker(int flags, int kind, Modifier modifier, List items, Function1 onSelect) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed bits are read and discarded; both targets receive
        // updateChangedFlags(1), which forces recomposition rather than letting them skip.
        switch (this.kind) {
            case 0:
                AppUtils.INSTANCE.favoritesList(this.modifier, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ComposeUtils.LegendList(this.modifier, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
