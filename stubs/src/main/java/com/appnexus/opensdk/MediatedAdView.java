/* Stand-in for the AppNexus (Xandr) Mobile SDK mediation API (not served by Maven Central): a mediated ad view's lifecycle. */
package com.appnexus.opensdk;

public interface MediatedAdView {
    void destroy();

    void onPause();

    void onResume();

    void onDestroy();
}
