/*
 * Adapts a six-argument menu item (modifier, label, enabled, colors, icon, onClick) to a Compose
 * lambda, working out which arguments changed before calling ContextMenuItemRenderer.
 */
package app.ui.contextmenu;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuItemComposable implements Function8 {
    @Override // kotlin.jvm.functions.Function8
    public final Object invoke(Object modifierArg, Object labelArg, Object enabledArg, Object colorsArg, Object iconArg, Object onClickArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        String label = (String) labelArg;
        boolean enabled = (Boolean) enabledArg;
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Function3 icon = (Function3) iconArg;
        Function0 onClick = (Function0) onClickArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Each argument owns a three-bit slot from bit 1 up; a slot the caller left at 0 is filled
        // by asking the composer, 4 meaning changed and 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed |= composer.changedInstance(icon) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            changed |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // Skips only when the bits masked by 599187 equal 599186, meaning bit 0 (force) is clear
        // and the rest are set, and the composer allows skipping.
        if (!((599187 & changed) != 599186 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // Reorders the slots into render's parameter order: label, enabled and colors shift
            // down one slot (>>3, bits 1-9), modifier moves up to bits 10-12, and icon and onClick
            // stay in place; the force bit is dropped.
            ContextMenuItemRenderer.render(label, enabled, colors, modifier, icon, onClick, composer, changed >> 3 & 1022 | changed << 9 & 7168 | 57344 & changed | changed & 458752);
        }
        return Unit.INSTANCE;
    }
}
