/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener a content view reports its tracked impression to. */
package com.soltebex.sdk.perf.base;

import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

public interface AdManagerListener {
    void onImpressionTracked(ViewabilityTracker tracker);
}
