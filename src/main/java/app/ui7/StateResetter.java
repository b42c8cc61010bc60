/*
 * Callback that resets a captured MutableState and returns Unit. Class id 0 writes false, and ids
 * 1, 2, 3 and any other value write null.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateResetter implements Function0 {
    public final MutableState $expanded;
    /**
     * 0 means write false, and every other value means write null. It is set once, in the
     * constructor.
     */
    public final int $r8$classId;

    public StateResetter(final MutableState $expanded, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$expanded = $expanded;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // Only this branch writes a Boolean, so a state used with id 0 must accept false.
                this.$expanded.setValue(false);
                break;
            }
            case 1: {
                this.$expanded.setValue(null);
                break;
            }
            case 2: {
                this.$expanded.setValue(null);
                break;
            }
            case 3: {
                this.$expanded.setValue(null);
                break;
            }
            default: {
                this.$expanded.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
