/*
 * On resumption, invokeSuspend keeps the value handed back by the coroutine library in result and
 * sets the top bit of label to mark a resumption. It then calls updateLaunchCounts on the
 * repository again with this object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of a suspended AppDataRepository.updateLaunchCounts call.
public final class FetchSuspend extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppDataRepository repository;

    public FetchSuspend(AppDataRepository appDataRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = appDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateLaunchCounts(this);
    }
}
