package interstitial;

import com.soltebex.sdk.perf.interstitial.ServiceHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * On resume, stores the outcome, sets the sign bit of label and re-enters getForecast (LocationServiceCalls) with null, zeros
 * and false.
 */
public final class AdStepContinuationN extends ContinuationImpl {
    public final ServiceHolder adLoader;
    public Object result;
    public int label;

    public AdStepContinuationN(ServiceHolder adLoader, ContinuationImpl completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return app.bulletin.LocationServiceCallsKt.getForecast(adLoader, null, 0L, null, 0, false, this);
    }
}
