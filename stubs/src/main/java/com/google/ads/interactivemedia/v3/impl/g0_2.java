// Stand-in for the IMA SDK's internal event dispatcher com.google.ads.interactivemedia.v3.impl.g0_2 (an R8 name; the SDK
// is served by no registry): only the member that app.lambdas.CommonUtils calls. No ad plays, so no one listens.
package com.google.ads.interactivemedia.v3.impl;

public class g0_2 {
    /** Hands [event] to the SDK's listeners: the stand-in has none. */
    public void e(Object event) {
    }
}
