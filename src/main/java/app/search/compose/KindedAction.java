/*
 * Runs the wrapped action and returns Unit when invoked.
 */
package app.search.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class KindedAction implements Function0 {

    public final int kind;
    public final Function0 action;

    public KindedAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so any kind value gives identical behaviour.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
