/*
 * Holds the resume state for WeatherUtils.loadAdsWithTimeout: result takes the awaited value, and
 * invokeSuspend calls that function again with this object.
 */
package app.state;

import app.weather.WeatherUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ResultContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return WeatherUtils.loadAdsWithTimeout(null, null, null, this);
    }

}
