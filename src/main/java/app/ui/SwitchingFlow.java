/*
 * Wraps an upstream Flow so that each collection routes its values through a collector chosen by
 * kind. Kinds 0 to 28 get a new MappingCollector carrying that same kind, and any other value gets
 * a SwitchingFlowCollector built with 0. Every collect call builds a fresh wrapper around the
 * downstream collector and starts upstream collection with it, so this object shares no state
 * between calls. The result follows the suspend-function convention: COROUTINE_SUSPENDED is passed
 * up unchanged so the caller suspends, and any other return becomes Unit.
 */
package app.ui;

import app.flow.SwitchingFlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    /**
     * Fixed at construction and read on every collect to pick the wrapper collector; all values
     * outside 0 to 28 behave alike.
     */
    public final int kind;
    /**
     * The source flow. It is collected once per collect call on this wrapper, and nothing from it
     * is cached.
     */
    public final Flow upstream;

    /**
     * Neither argument is checked; a null upstream fails with NullPointerException only when
     * collect runs.
     */
    public SwitchingFlow(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    /**
     * Narrows whatever upstream.collect returns to two outcomes: the suspension marker, or Unit
     * when collection finished without suspending.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            // Kind 0 wraps the downstream collector in a MappingCollector tagged 0, and upstream
            // values reach the downstream collector through that wrapper.
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                // Any result other than the marker, whatever its value, is replaced by Unit, so
                // callers get Unit rather than upstream's own result.
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                // Here collect is COROUTINE_SUSPENDED. Returning it tells the caller to suspend,
                // and the continuation is resumed later without coming back through this check.
                return collect;
            }
            // Kind 1 follows the same steps with tag 1; only the tag differs between the numbered
            // cases.
            case 1: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 1);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 2: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 2);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // Kind 3 shows that each call builds a new wrapper, so two concurrent collections of
            // this flow each get their own MappingCollector.
            case 3: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 3);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 4: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 4);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 5: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 5);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // In kind 6, values still arrive in upstream order, because this method adds no
            // buffering or threading of its own.
            case 6: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 6);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 7: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 7);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // Kind 8 passes the given continuation straight to upstream.collect, so upstream runs
            // in the caller's coroutine context.
            case 8: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 8);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 9: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 9);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 10: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 10);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 11: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 11);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // In kind 12, nothing here catches, so an exception thrown by upstream or by the
            // wrapper propagates out of collect unchanged.
            case 12: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 12);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 13: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 13);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 14: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 14);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 15: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 15);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // Kind 16 never calls the downstream collector directly here; values reach it only
            // through the wrapper.
            case 16: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 16);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 17: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 17);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 18: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 18);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 19: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 19);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // In kind 20, an empty upstream still gets its wrapper built, and collect then returns
            // Unit if it completes without suspending.
            case 20: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 20);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 21: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 21);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 22: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 22);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 23: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 23);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 24: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 24);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 25: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 25);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 26: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 26);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            case 27: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 27);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // Kind 28 is the highest kind with its own MappingCollector case; kind 29 goes to the
            // default.
            case 28: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 28);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
            // Every kind outside 0 to 28, such as -1 or 29, lands here and uses a
            // SwitchingFlowCollector with a fixed 0, not the flow's own kind. A flow built with 29
            // and one built with 100 therefore collect the same way.
            default: {
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 0);
                Object collect = this.upstream.collect(switchingFlowCollector, continuation);
                // The same Unit-or-marker rule as in the numbered cases applies to this branch.
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.Unit.INSTANCE;
                }
                return collect;
            }
        }
    }
}
