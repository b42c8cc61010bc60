/*
 * Adapts a source Flow so that each collection goes through a SwitchingFlowCollector wrapped
 * around the caller's collector. The collector's integer argument is derived from the wrapper's
 * caseIndex. Collection is handed straight to the source along with the caller's continuation, so
 * suspending and resuming act on the caller's coroutine directly. The source's result is reduced
 * to either the suspension marker or Unit. UsersFlowSource builds one of these with index 7.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds only two final fields, so one instance can be collected many times; each collect call
 * builds its own wrapping collector.
 */
public final class FlowWrapper implements Flow  {
    public FlowWrapper(Flow source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    /**
     * Upstream flow; every collect call forwards to it exactly once.
     */
    public final Flow source;
    /**
     * Selects the SwitchingFlowCollector argument. Any int is accepted, negatives included, and
     * unmatched values fall to the default branch.
     */
    public final int caseIndex;
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Indexes 0 to 13 give caseIndex + 1; for example, index 7 from UsersFlowSource gives 8.
        switch (caseIndex) {case 0: {
            // A fresh collector is made for each collection, so no wrapping state is shared
            // between concurrent or repeated collections.
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  1);
            // The caller's continuation is passed through unchanged, so a suspension inside the
            // source resumes the caller without any intermediate continuation. An exception thrown
            // by the source propagates, because nothing here catches it.
            Object result = source.collect(collector, continuation);
            // COROUTINE_SUSPENDED must be returned as-is so that the caller suspends as well. Any
            // other value means collection has finished and is replaced by Unit.INSTANCE.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 1: {
            // The cases differ only in the number handed to the collector; the collect and return
            // steps are the same in every branch.
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  2);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 2: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  3);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }      case 3: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  4);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 4: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  5);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 5: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  6);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 6: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  7);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 7: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  8);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }  case 8: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  9);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 9: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  10);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }   case 10: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  11);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 11: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  12);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 12: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  13);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 13: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  14);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 14: {
            // From here the offset becomes 2: index 14 gives 16, 15 gives 17, and so on up to 19,
            // which gives 21.
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  16);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }        case 15: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  17);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }case 16: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  18);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }case 17: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  19);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }case 18: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  20);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }case 19: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  21);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        // Catches every index that is not listed, such as -1 or 20, and uses 22.
        default: {
            SwitchingFlowCollector collector = new SwitchingFlowCollector(flowCollector,  22);
            Object result = source.collect(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }}
}
