/*
 * Writes the stored list into a Compose MutableState and then runs the onUpdated callback,
 * returning Unit.
 */
package app.search.compose;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateUpdateAction implements Function0 {

    public final int kind;
    public final List items;
    public final Function0 onUpdated;
    public final MutableState state;

    public StateUpdateAction(List list, Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.items = list;
        this.onUpdated = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is set before the callback runs, so onUpdated already reads the new
                // list. Both kind branches do the same, so kind does not change the result.
                this.state.setValue(this.items);
                this.onUpdated.invoke();
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.items);
                this.onUpdated.invoke();
                return Unit.INSTANCE;
        }
    }
}
