/*
 * Click action for one list item. It reports the captured IdLabel to $onSelect and then sets the
 * captured MutableState to false.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.editorial.IdLabel;

public final class ItemSelectAction implements Function0 {
    public final Function1 $onSelect;
    public final IdLabel $originalLabel;
    public final MutableState $pressOffset;

    public ItemSelectAction(final Function1 $onSelect, final IdLabel $originalLabel, final MutableState $pressOffset) {
        this.$onSelect = $onSelect;
        this.$originalLabel = $originalLabel;
        this.$pressOffset = $pressOffset;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$originalLabel);
        // This runs after the callback, so if $onSelect throws, the state keeps its old value.
        this.$pressOffset.setValue(false);
        return Unit.INSTANCE;
    }
}
