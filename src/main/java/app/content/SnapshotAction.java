/*
 * Captures a callback and seven MutableState holders, and on each invoke packs their current
 * values into a new ParameterSnapshot and passes it to the callback. The states are read when
 * invoke runs, not when the action is built, so each call sees the latest values.
 */
package app.content;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SnapshotAction implements Function0 {

    public SnapshotAction(Function1 block, MutableState titleState, MutableState codeState, MutableState subtitleState, MutableState labelState, MutableState iconState, MutableState countState, MutableState footerState) {
        this.block = block;
        this.titleState = titleState;
        this.codeState = codeState;
        this.subtitleState = subtitleState;
        this.labelState = labelState;
        this.iconState = iconState;
        this.countState = countState;
        this.footerState = footerState;
    }

    public final Function1 block;
    public final MutableState titleState;
    public final MutableState codeState;
    public final MutableState subtitleState;
    public final MutableState labelState;
    public final MutableState iconState;
    public final MutableState countState;
    public final MutableState footerState;

    @Override
    public final Object invoke() {
        Function1 function1 = this.block;
        MutableState title = this.titleState;
        MutableState code = this.codeState;
        MutableState subtitle = this.subtitleState;
        MutableState label = this.labelState;
        MutableState icon = this.iconState;
        MutableState count = this.countState;
        MutableState footer = this.footerState;
        // countState must hold an Integer or null and every other state a String or null, or the
        // snapshot constructor throws ClassCastException.
        ParameterSnapshot snapshot = new ParameterSnapshot(title, code, subtitle, label, icon, count, footer);
        // The callback's return value is dropped; invoke always returns Unit.
        function1.invoke(snapshot);
        return Unit.INSTANCE;
    }
}
