/*
 * Replays one of four composables from two captured values, a flag and change bits, chosen by
 * kind. The modifier slot is typed Object because kind 3 stores a ResolvedTextDirection there, and
 * invoke casts it back per kind, the same way it casts data.
 */
package app.bulletin.ui;

import androidx.compose.ui.Modifier;
import app.common.UiHelper;

import app.editorial.PictogramSection;

import app.summary.compose.MapOverlayComposablesKt;


import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import weather.Daily;

import kotlin.Unit;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class DispatchingRenderer implements Function2 {

    public final Object modifier;
    public final Object data;
    public final boolean flag;
    /**
     * Change bits of the captured call, except for kind 1, where they are an int argument of
     * ParameterOverlay.
     */
    public final int changedBits;
    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Generic constructor taking a Modifier; the kind passed must match the data type its case
     * casts to.
     */
    public DispatchingRenderer(Modifier modifier, Object data, boolean flag, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Default covers kind 3 and any value outside 0 to 2.
        switch (kind) {

            case 1:
                Modifier modifier1 = (Modifier) modifier;
                String label = (String) data;
                Composer composer1 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The flag word is the constant 1, because changedBits goes to ParameterOverlay as
                // data.
                int isDark1 = RecomposeScopeImplKt.updateChangedFlags(1);
                MapOverlayComposablesKt.ParameterOverlay(modifier1, flag, label, changedBits, composer1, isDark1);
                return Unit.INSTANCE;

            case 0:
                Modifier modifier0 = (Modifier) modifier;
                Daily daily = (Daily) data;
                Composer composer0 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Bit 0x1 is ORed into the stored bits before the update, for example 0x4 becomes
                // 0x5.
                int isDark0 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                WeekCalendar.DayCell(modifier0, daily, flag, composer0, isDark0);
                return Unit.INSTANCE;

            case 2:
                Modifier modifier2 = (Modifier) modifier;
                PictogramSection items = (PictogramSection) data;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                UiHelper.ItemGrid(modifier2, items, flag, composer2, isDark2);
                return Unit.INSTANCE;

            default:
                ResolvedTextDirection modifier3 = (ResolvedTextDirection) modifier;
                TextFieldSelectionManager alert = (TextFieldSelectionManager) data;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // Here flag comes first, matching the parameter order of TextFieldSelectionHandle.
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(flag, modifier3, alert, composer3, isDark3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor; its changedBits parameter carries the overlay's int argument.
     */
    public DispatchingRenderer(Modifier modifier, boolean flag, String data, int changedBits, int unused) {
        this.kind = 1;
        this.modifier = modifier;
        this.flag = flag;
        this.data = data;
        this.changedBits = changedBits;
    }

    /**
     * Kind 3 constructor; it stores the text direction in the modifier slot.
     */
    public DispatchingRenderer(boolean flag, ResolvedTextDirection modifier, TextFieldSelectionManager data, int changedBits) {
        this.kind = 3;
        this.flag = flag;
        this.modifier = modifier;
        this.data = data;
        this.changedBits = changedBits;
    }

}
