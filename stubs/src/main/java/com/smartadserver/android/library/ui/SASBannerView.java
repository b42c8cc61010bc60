/* Stand-in for the Smart AdServer (Equativ) display SDK: the banner view. No ad server is reached: loadAd reports a failure (no fill) to the
 * banner listener on the main thread. */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdPlacement;

public class SASBannerView extends FrameLayout {
    public interface BannerListener {
        void onBannerAdLoaded(SASBannerView bannerView);

        void onBannerAdFailedToLoad(SASBannerView bannerView, Exception e);

        void onBannerAdClicked(SASBannerView bannerView);

        void onBannerAdExpanded(SASBannerView bannerView);

        void onBannerAdCollapsed(SASBannerView bannerView);

        void onBannerAdClosed(SASBannerView bannerView);
    }

    private BannerListener bannerListener;

    public SASBannerView(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public void loadAd(SASAdPlacement placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null) {
                bannerListener.onBannerAdFailedToLoad(this, new Exception("No ad to deliver (the ad server is not part of this build)"));
            }
        });
    }

    public void onDestroy() {
        bannerListener = null;
    }
}
