/*
 * Keeps the suspended state of SplashViewModel.checkPaywallEligibility: the saved AlertScreen and
 * callback, the result and a label. Resuming stores the result, sets the label's sign bit and
 * re-enters the method with this object.
 */
package app.splash;

import kotlin.jvm.functions.Function2;

import app.purchase.AlertScreen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public AlertScreen L$0;
    public Function2 L$1;
    public Object result;
    public int label;
    public final SplashViewModel this$0;

    public SuspendCallContinuation(SplashViewModel splashViewModel, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkPaywallEligibility((AlertScreen) null, (Function2) null, this);
    }
}
