package app.state;

import app.weather.WeatherUtils;
import fu.c_2;

/**
 * Saved state for resuming WeatherUtils.loadAdsWithTimeout; it keeps only label and result.
 */
public final class ResultContinuation extends c_2 {
    public int label;
    public Object result;

    public ResultContinuation(du.e_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return WeatherUtils.loadAdsWithTimeout(null, null, null, this);
    }

}
