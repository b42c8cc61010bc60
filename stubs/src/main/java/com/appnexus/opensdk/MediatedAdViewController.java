/* Stand-in for the AppNexus (Xandr) Mobile SDK mediation API: what a mediated adapter reports to the SDK. */
package com.appnexus.opensdk;

public interface MediatedAdViewController {
    void onAdLoaded();

    void onAdFailed(ResultCode code);

    void onAdExpanded();

    void onAdCollapsed();

    void onAdClicked();
}
