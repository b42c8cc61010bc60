package interstitial;

import com.soltebex.sdk.perf.interstitial.ServiceHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * On resume, stores the outcome, sets the sign bit of label and re-enters editAlert (AlertServiceCalls) with zero and null
 * arguments.
 */
public final class AdStepContinuationD0 extends ContinuationImpl {
    public final ServiceHolder adLoader;
    public Object result;
    public int label;

    public AdStepContinuationD0(ServiceHolder adLoader, ContinuationImpl completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return app.alerts.ui2.AlertServiceCallsKt.editAlert(adLoader, 0L, null, 0, 0L, 0, null, this);
    }
}
