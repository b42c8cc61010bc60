/* Stand-in for a piece of the AppNexus (Xandr) Smart AdServer mediation adapter (not served by
 * Maven Central) that the decompiled adapter names: the Smart interstitial listener that reports to the AppNexus interstitial controller. */
package sasadapter;

import com.appnexus.opensdk.MediatedInterstitialAdViewController;
import com.appnexus.opensdk.ResultCode;
import com.smartadserver.android.library.ui.SASInterstitialManager;

public class InterstitialListenerAdapter implements SASInterstitialManager.InterstitialListener {
    public final MediatedInterstitialAdViewController controller;

    public InterstitialListenerAdapter(MediatedInterstitialAdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onInterstitialAdLoaded(SASInterstitialManager manager) {
        if (controller != null) controller.onAdLoaded();
    }

    @Override
    public void onInterstitialAdFailedToLoad(SASInterstitialManager manager, Exception e) {
        if (controller != null) controller.onAdFailed(ResultCode.getNewInstance(ResultCode.UNABLE_TO_FILL));
    }

    @Override
    public void onInterstitialAdShown(SASInterstitialManager manager) {
    }

    @Override
    public void onInterstitialAdFailedToShow(SASInterstitialManager manager, Exception e) {
        if (controller != null) controller.onAdFailed(ResultCode.getNewInstance(ResultCode.INTERNAL_ERROR));
    }

    @Override
    public void onInterstitialAdClicked(SASInterstitialManager manager) {
        if (controller != null) controller.onAdClicked();
    }

    @Override
    public void onInterstitialAdDismissed(SASInterstitialManager manager) {
    }
}
