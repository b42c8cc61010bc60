package callbacks;

import android.view.View;

import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

import ads.view.MultiAdsListener;

/**
 * Advertising event listener of a view that holds a banner (kind 1: a MultiAdsView). A loaded
 * banner is made visible and reported shown; a failed or closed one is reported hidden.
 */
public final class BannerVisibilityListener implements AdvertisingEventListener {
    public final Object owner;
    public final int kind;

    public BannerVisibilityListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoadSuccess() {
        if (kind == 1) {
            MultiAdsView view = (MultiAdsView) owner;
            if (view.bannerAdView != null) {
                view.bannerAdView.setVisibility(View.VISIBLE);
            }
            MultiAdsListener listener = view.getAdLoadedListener();
            if (listener != null) {
                listener.onAdShown(view);
            }
        }
    }

    @Override
    public void onAdLoadError() {
        if (kind == 1) {
            hidden((MultiAdsView) owner);
        }
    }

    @Override
    public void onAdClosed() {
        if (kind == 1) {
            hidden((MultiAdsView) owner);
        }
    }

    private static void hidden(MultiAdsView view) {
        MultiAdsListener listener = view.getAdLoadedListener();
        if (listener != null) {
            listener.onAdHidden(view);
        }
    }
}
