/*
 * Adapts a Function0 to a return value fixed by kind. invoke runs the wrapped action for kinds 0
 * to 28, discards the action's own result, and then returns kotlin.Unit.INSTANCE, or Boolean.TRUE
 * for kinds 10 and 11. Any other kind does not run the action in this class; it returns whatever
 * PLYPresentationView.b gives for it. Both fields are set once in the constructor, so one instance
 * always yields the same shape of result.
 */
package app.ui;

import io.fenteno.views.presentation.PLYPresentationView;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke. Values outside 0 to 28, negatives included, go to the default
     * branch.
     */
    public final int kind;
    /**
     * For kinds 0 to 28 it runs exactly once per invoke call. If it is null, those kinds throw
     * NullPointerException when invoke runs.
     */
    public final Function0 action;

    public ActionCallback(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                // Kinds 0 to 28, except 10 and 11, return kotlin.Unit.INSTANCE after running the action.
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.invoke();
                // Kinds 10 and 11 run the action the same way as the other numbered kinds. The
                // only difference is that the caller receives Boolean.TRUE instead of
                // kotlin.Unit.INSTANCE.
                return Boolean.TRUE;
            case 11:
                this.action.invoke();
                return Boolean.TRUE;
            case 12:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // For example, kind 29 or -1 lands here: the action is handed over without being
                // run here, and b's result is returned as is.
                Function0 function0 = this.action;
                return PLYPresentationView.b(function0);
        }
    }
}
