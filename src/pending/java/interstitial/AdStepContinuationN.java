package interstitial;

import com.soltebex.sdk.perf.interstitial.a_2;

import continuation.Continuation2;

/**
 * On resume, stores the outcome, sets the sign bit of label and re-enters a_2.z with null, zeros
 * and false.
 */
public final class AdStepContinuationN extends Continuation2 {
    public final a_2 adLoader;
    public Object result;
    public int label;

    public AdStepContinuationN(a_2 adLoader, Continuation2 completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return adLoader.z(null, 0L, null, 0, false, this);
    }
}
