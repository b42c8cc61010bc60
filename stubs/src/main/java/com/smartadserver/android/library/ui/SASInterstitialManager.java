/* Stand-in for the Smart AdServer (Equativ) display SDK: the interstitial manager. No ad server is reached: loadAd reports a failure (no fill)
 * to the interstitial listener on the main thread, so it is never showable. */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.model.SASAdPlacement;

public class SASInterstitialManager {
    public interface InterstitialListener {
        void onInterstitialAdLoaded(SASInterstitialManager manager);

        void onInterstitialAdFailedToLoad(SASInterstitialManager manager, Exception e);

        void onInterstitialAdShown(SASInterstitialManager manager);

        void onInterstitialAdFailedToShow(SASInterstitialManager manager, Exception e);

        void onInterstitialAdClicked(SASInterstitialManager manager);

        void onInterstitialAdDismissed(SASInterstitialManager manager);
    }

    public final Context context;
    public final SASAdPlacement placement;
    private InterstitialListener interstitialListener;

    public SASInterstitialManager(Context context, SASAdPlacement placement) {
        this.context = context;
        this.placement = placement;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdFailedToLoad(this, new Exception("No ad to deliver (the ad server is not part of this build)"));
            }
        });
    }

    public boolean isShowable() {
        return false;
    }

    public void show() {
    }

    public void onDestroy() {
        interstitialListener = null;
    }
}
