/*
 * Wraps a Function0, runs it on invoke, throws away its return value and returns Unit. Class id 0,
 * id 1 and any other id all take the same path.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Object> {
    public final int $r8$classId;
    public final Function0 $action;

    public ActionRunner(final int $r8$classId, final Function0 $action) {
        this.$r8$classId = $r8$classId;
        this.$action = $action;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // The wrapped action runs synchronously on each call. If it throws, the exception
                // propagates and no Unit is returned.
                this.$action.invoke();
                break;
            }
            case 1: {
                this.$action.invoke();
                break;
            }
            default: {
                this.$action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
