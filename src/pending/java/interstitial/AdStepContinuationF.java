/*
 * Holds an a_2. invokeSuspend keeps the outcome in result and sets label's sign bit, so label 1
 * becomes Integer.MIN_VALUE + 1. It then returns adLoader.r(null, this).
 */
package interstitial;

import com.soltebex.sdk.perf.interstitial.a_2;

import continuation.Continuation2;

public final class AdStepContinuationF extends Continuation2 {
    public final a_2 adLoader;
    public Object result;
    public int label;

    public AdStepContinuationF(a_2 adLoader, Continuation2 completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return adLoader.r(null, this);
    }
}
