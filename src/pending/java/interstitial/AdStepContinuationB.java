/*
 * Holds an a_2. invokeSuspend keeps the outcome in result and sets label's sign bit, so 2 becomes
 * Integer.MIN_VALUE + 2. It then returns adLoader.l(0L, this, null).
 */
package interstitial;

import com.soltebex.sdk.perf.interstitial.a_2;

import continuation.Continuation2;

public final class AdStepContinuationB extends Continuation2 {
    public final a_2 adLoader;
    public Object result;
    public int label;

    public AdStepContinuationB(a_2 adLoader, Continuation2 completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return adLoader.l(0L, this, null);
    }
}
