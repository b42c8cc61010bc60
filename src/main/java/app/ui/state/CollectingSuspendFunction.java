package app.ui.state;

import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspending transform of combined flows: emits the latest values of all flows, as a list, to the
 * collector. arity and kind are kept from the caller; the last argument is the unused completion.
 */
public final class CollectingSuspendFunction implements Function3<FlowCollector, Object[], Continuation, Object> {
    public final int arity;
    public final int kind;

    public CollectingSuspendFunction(int arity, int kind, Continuation<?> completion) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(FlowCollector collector, Object[] values, Continuation continuation) {
        // emit's own result (COROUTINE_SUSPENDED or Unit) is this transform's result.
        return collector.emit(Arrays.asList(values.clone()), continuation);
    }
}
