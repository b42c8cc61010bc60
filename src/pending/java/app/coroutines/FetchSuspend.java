package app.coroutines;

import fu.c_2;

// Continuation of a suspended AppDataRepository.updateLaunchCounts call.
public final class FetchSuspend extends c_2 {
    public Object result;
    public int label;
    public final AppDataRepository repository;

    public FetchSuspend(AppDataRepository appDataRepository, c_2 completion) {
        super(completion);
        this.repository = appDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so updateLaunchCounts reuses this object and
        // its label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateLaunchCounts(this);
    }
}
