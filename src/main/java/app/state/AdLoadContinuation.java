/*
 * Lets WeatherUtils.loadAds suspend and later continue: the coroutine runtime passes the awaited
 * value to invokeSuspend, which calls loadAds again with this same object.
 */
package app.state;

import android.content.Context;

import com.zenvitix.advertisingmanager.AdvertisingManager;

import app.weather.WeatherUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the state saved between suspensions of WeatherUtils.loadAds.
public final class AdLoadContinuation extends ContinuationImpl {
    public Context context;
    public AdvertisingManager advertisingManager;
    public boolean spilledFlag0;
    public boolean spilledFlag1;
    public boolean spilledFlag2;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;

    public AdLoadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, so loadAds carries on from
        // the fields saved here; the literal arguments hold nothing.
        this.label |= Integer.MIN_VALUE;
        return WeatherUtils.loadAds(null, null, null, false, 0, false, false, this);
    }
}
