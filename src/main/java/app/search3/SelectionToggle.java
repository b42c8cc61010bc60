/*
 * Toggles the selected id held in a MutableState when invoked. If nothing is selected, or another
 * id is, the item's id is stored; if the item's own id is already stored, the state becomes null.
 * For example, with stored values null, 3 and 5 and an item id of 5, the state becomes 5, 5 and
 * null.
 */
package app.search3;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.editorial.IdLabel;

import kotlin.Unit;

public final class SelectionToggle implements Function0 {
    public final int mode;
    public final IdLabel item;
    public final MutableState selection;

    /**
     * The last parameter becomes mode; the state must hold an Integer or null, or the cast in
     * invoke fails.
     */
    public SelectionToggle(final IdLabel item, final MutableState selectionState, final int type) {
        this.mode = type;
        this.item = item;
        this.selection = selectionState;
    }

    @Override
    public final Object invoke() {
        // All three branches run the same toggle, so mode does not change the outcome.
        switch (this.mode) {
            case 0:
                {
                    var sel1 = item;
                    int variable1 = sel1.id;
                    var slot1 = selection;
                    var state = (Integer) slot1.getValue();
                    // Selecting the already selected item clears the selection
                    slot1.setValue(state == null || variable1 != state.intValue() ? Integer.valueOf(sel1.id) : null);
                    break;
                }
            case 1:
                {
                    var sel2 = item;
                    int variable2 = sel2.id;
                    var slot2 = selection;
                    var state2 = (Integer) slot2.getValue();
                    slot2.setValue(state2 == null || variable2 != state2.intValue() ? Integer.valueOf(sel2.id) : null);
                    break;
                }
            default:
                {
                    var sel3 = item;
                    int variable3 = sel3.id;
                    var slot3 = selection;
                    var state3 = (Integer) slot3.getValue();
                    slot3.setValue(state3 == null || variable3 != state3.intValue() ? Integer.valueOf(sel3.id) : null);
                    break;
                }
        }
        // Every mode returns the same Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
