/*
 * Reads a MutableState when invoked and forwards what it holds to a one-argument callback. Kind 0
 * expects an AlertThreshold and passes its id, and does nothing if the state is null. Other kinds
 * pass the String value on as-is, null included.
 */
package alerts.ui;

import alerts.model.AlertThreshold;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReadStateCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    /**
     * The kind parameter comes last; the two-argument constructor fixes kind 0.
     */
    public ReadStateCallback(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AlertThreshold value = (AlertThreshold) state.getValue();
                // A null threshold means the callback is not called at all.
                if (value != null) {
                    Integer thresholdId = value.getId();
                    callback.invoke(thresholdId);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String value = (String) state.getValue();
                // A null value is still forwarded.
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                String value = (String) state.getValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }

    public ReadStateCallback(MutableState state, Function1 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }
}
