/* Stand-in for a piece of the AppNexus (Xandr) Smart AdServer mediation adapter (not served by
 * Maven Central) that the decompiled adapter names: the Smart banner listener that reports to the AppNexus banner controller. */
package sasadapter;

import com.appnexus.opensdk.MediatedBannerAdViewController;
import com.appnexus.opensdk.ResultCode;
import com.smartadserver.android.library.ui.SASBannerView;

public class BannerListenerAdapter implements SASBannerView.BannerListener {
    public final MediatedBannerAdViewController controller;

    public BannerListenerAdapter(MediatedBannerAdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onBannerAdLoaded(SASBannerView bannerView) {
        if (controller != null) controller.onAdLoaded();
    }

    @Override
    public void onBannerAdFailedToLoad(SASBannerView bannerView, Exception e) {
        if (controller != null) controller.onAdFailed(ResultCode.getNewInstance(ResultCode.UNABLE_TO_FILL));
    }

    @Override
    public void onBannerAdClicked(SASBannerView bannerView) {
        if (controller != null) controller.onAdClicked();
    }

    @Override
    public void onBannerAdExpanded(SASBannerView bannerView) {
        if (controller != null) controller.onAdExpanded();
    }

    @Override
    public void onBannerAdCollapsed(SASBannerView bannerView) {
        if (controller != null) controller.onAdCollapsed();
    }

    @Override
    public void onBannerAdClosed(SASBannerView bannerView) {
    }
}
