/*
 * Keeps the suspended state of SplashViewModel.checkAppVersion, including two saved long values.
 * Resuming stores the result, sets the label's sign bit and calls the static method again with
 * this object.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final SplashViewModel this$0;

    public TimedContinuation(SplashViewModel splashViewModel, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SplashViewModel.checkAppVersion(this.this$0, null, this);
    }
}
