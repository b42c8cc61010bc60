package interstitial;

import com.soltebex.sdk.perf.interstitial.ServiceHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * On resume, stores the outcome in result, sets the sign bit of label and re-enters getBulletinLegend (LocationServiceCalls) with
 * both flags false.
 */
public final class AdStepContinuationG extends ContinuationImpl {
    public final ServiceHolder adLoader;
    public Object result;
    public int label;

    public AdStepContinuationG(ServiceHolder adLoader, ContinuationImpl completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return app.bulletin.LocationServiceCallsKt.getBulletinLegend(adLoader, false, false, this);
    }
}
