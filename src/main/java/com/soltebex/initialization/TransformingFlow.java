/*
 * Wraps an upstream Flow and, on collect, hands the downstream collector to the upstream inside a
 * TaggedFlowCollector. The kind given at construction picks both the collector's tag and the type
 * that param is cast to. Kind 0 uses tag 0 with a Map, kind 1 uses tag 2 with a String array, kind
 * 2 uses tag 5 with a SearchViewModel, and any other kind uses tag 7 with a CollectorOwner.
 */
package com.soltebex.initialization;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.search2.SearchViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import p9.CollectorOwner;

import app.flows.MappedFlow;

import kotlin.Unit;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final int kind;
    /**
     * Must match the type expected for kind, or collect throws ClassCastException when it casts
     * it.
     */
    public final Object param;

    public TransformingFlow(Flow flow, Object obj, int i) {
        this.kind = i;
        this.upstream = flow;
        this.param = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector collector, Continuation continuation) {
        // For example, kind 1 with param new String[]{"a"} collects upstream through a tag-2
        // collector that holds that array.
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new TaggedFlowCollector(0, collector, (Map) this.param), continuation);
                // The suspension marker is passed back unchanged so the caller suspends too; any
                // other upstream result completes as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new TaggedFlowCollector(2, collector, (String[]) this.param), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                // Kind 2 also requires upstream to be a MappedFlow, or this cast throws.
                Object collect3 = ((MappedFlow) this.upstream).collect(new TaggedFlowCollector(5, collector, (SearchViewModel) this.param), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                Object collect4 = this.upstream.collect(new TaggedFlowCollector(7, collector, (CollectorOwner) this.param), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
