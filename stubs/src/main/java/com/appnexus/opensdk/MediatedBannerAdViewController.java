/* Stand-in for the AppNexus (Xandr) Mobile SDK mediation API: the controller a mediated banner reports to. */
package com.appnexus.opensdk;

public interface MediatedBannerAdViewController extends MediatedAdViewController {
}
