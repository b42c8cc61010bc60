package interstitial;

import com.soltebex.sdk.perf.interstitial.ServiceHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * On resume, stores the outcome in result, sets the sign bit of label and re-enters ServiceHolder.getEditorialArticle with 0.
 */
public final class AdStepContinuationJ extends ContinuationImpl {
    public final ServiceHolder adLoader;
    public Object result;
    public int label;

    public AdStepContinuationJ(ServiceHolder adLoader, ContinuationImpl completion) {
        super(completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return adLoader.getEditorialArticle(0, this);
    }
}
