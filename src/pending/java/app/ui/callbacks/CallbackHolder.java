package app.ui.callbacks;

import app.coroutine.internal.SuspendBlock;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final SuspendBlock callback;

    /**
     * A function that is not a SuspendBlock fails here with ClassCastException.
     */
    public CallbackHolder(Function1 function1) {
        this.callback = (SuspendBlock) function1;
    }
}
