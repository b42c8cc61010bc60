/*
 * Keeps an observable snapshot list of menu entries, each a composable lambda taking (colors,
 * composer, changed), and draws them in insertion order, so adding an entry causes readers of the
 * list to recompose.
 */
package app.ui.contextmenu;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuState {
    public final SnapshotStateList items = new SnapshotStateList();

    public static void addItem$default(
            ContextMenuState contextMenuState,
            Function2 label,
            ComposableLambda icon,
            Function0 onClick,
            int mask) {
        // Bit 8 of mask marks the icon as defaulted, which means no icon.
        if ((mask & 8) != 0) {
            icon = null;
        }
        SnapshotStateList items = contextMenuState.items;
        MenuItemEntry entry = new MenuItemEntry(label, contextMenuState, icon, onClick);
        items.add(ComposableLambdaKt.composableLambdaInstance(-1789283891, true, entry));
    }

    public final void drawItems(
            ContextMenuColors composeMenuColors, Composer composer, int changed) {
        composer.startRestartGroup(-798501095);
        // Slot 0 records whether the colors changed (4 or 2) and slot 1 whether this state did (32
        // or 16), ORed onto the caller's bits.
        int flags =
                (composer.changed(composeMenuColors) ? 4 : 2)
                        | changed
                        | (composer.changed(this) ? 32 : 16);
        // Skips only when force is clear, both slots report unchanged and the composer is
        // skipping; each item receives only the colors slot, flags & 14.
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            SnapshotStateList snapshotStateList = this.items;
            int size = snapshotStateList.size();
            for (int index = 0; index < size; index++) {
                ((Function3) snapshotStateList.get(index))
                        .invoke(composeMenuColors, composer, Integer.valueOf(flags & 14));
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it reruns drawItems with the same colors and the force bit
        // set.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((c, ignored) -> {
                    drawItems(composeMenuColors, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
