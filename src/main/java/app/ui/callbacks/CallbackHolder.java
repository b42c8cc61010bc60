package app.ui.callbacks;

import kotlin.coroutines.jvm.internal.SuspendFunction;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final SuspendFunction callback;

    /**
     * A function that is not a SuspendFunction fails here with ClassCastException.
     */
    public CallbackHolder(Function1 function1) {
        this.callback = (SuspendFunction) function1;
    }
}
