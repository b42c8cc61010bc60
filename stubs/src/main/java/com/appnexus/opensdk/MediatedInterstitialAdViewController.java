/* Stand-in for the AppNexus (Xandr) Mobile SDK mediation API: the controller a mediated interstitial reports to. */
package com.appnexus.opensdk;

public interface MediatedInterstitialAdViewController extends MediatedAdViewController {
}
