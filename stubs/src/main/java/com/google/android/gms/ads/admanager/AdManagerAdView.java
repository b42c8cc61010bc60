/*
 * Keeps the sizes, unit id and listener it is given, but loadAd fetches nothing, unlike the Google
 * Mobile Ads SDK, which requests an ad: it only posts a no-fill failure to the current listener on
 * the main thread.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView of the Google Mobile Ads SDK
 * (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 * The view stays empty; loadAd reports onAdFailedToLoad (no fill) on the main thread.
 */
public final class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(AdSize... sizes) {
        this.adSizes = sizes != null ? sizes.clone() : new AdSize[0];
    }

    public void setAdSize(AdSize size) {
        this.adSizes = size != null ? new AdSize[]{size} : new AdSize[0];
    }

    public AdSize[] getAdSizes() {
        return adSizes.clone();
    }

    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.",
                        LoadAdError.MOBILE_ADS_DOMAIN));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
