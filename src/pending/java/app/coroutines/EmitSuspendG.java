package app.coroutines;

import app.ui.MappingCollector;

import du.e_2;

import fu.c_2;

// Continuation of a suspended MappingCollector.emit call.
public final class EmitSuspendG extends c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitSuspendG(MappingCollector mappingCollector, e_2 completion) {
        super(completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so emit reuses this object and its label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
