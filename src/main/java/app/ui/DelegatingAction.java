package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action that runs the wrapped action; callers remember one per action. kind tells the
 * call sites apart and does not change what invoke does.
 */
public final class DelegatingAction implements Function0<Unit> {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
