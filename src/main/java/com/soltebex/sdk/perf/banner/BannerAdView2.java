/*
 * A banner view that requests an ad, shows it, and refreshes it while its window is visible.
 * requestAd builds a request from targeting fields and a stored id, then runs it as a RequestTask.
 * On success the task stores the response and posts a BannerTask, which builds the content view
 * and sizes this view from the response. Failures reach the listener through post. Window
 * visibility starts or stops a one-shot refresh timer that calls requestAd(true). destroy()
 * releases content, cancels request and timer, detaches the view and clears listener and response.
 */
package com.soltebex.sdk.perf.banner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.soltebex.sdk.appsfire.ActionReceiver;
import com.soltebex.sdk.perf.base.BaseAdView2;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdWebView;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.util.MNGFrame;

import java.util.Timer;

public final class BannerAdView2 extends BaseAdView2 implements MNGAd {

    @Nullable
    public BannerAdContentView contentView;

    @Nullable
    public MNGAdListener adListener;

    @Nullable
    public AdWebView webView;

    @Nullable
    public Timer refreshTimer;

    @Nullable
    public Handler handler;
    @Nullable
    public MNGRequestAdResponse adResponse;
    public boolean visible;
    public Context context;
    public MNGFrame adSize;

    public BannerAdView2(Context context) {
        super(context);
    }

    @Override
    public final void loadAd() {
        requestAd(false);
    }

    /**
     * Only one request task is kept: any earlier one is cancelled before it is replaced. isRefresh
     * travels through BannerTask into the content's loaded flag.
     */
    public final void requestAd(boolean isRefresh) {
        if (requestTask != null) {
            requestTask.cancel();
        }
        requestTask = new RequestTask(getBannerRequest(), new com.soltebex.sdk.perf.request.RequestListener() {
            // A served ad is shown by BannerTask on the main thread; a failure reaches the listener there too.
            public void onTaskSucceed(MNGRequestAdResponse response) { adResponse = response; post(new BannerTask(BannerAdView2.this, isRefresh, 0)); }
            public void onTaskFailed(Exception exception) { post(() -> { if (adListener != null) adListener.onError(BannerAdView2.this, exception); }); }
        });
        requestTask.start();
    }

    /**
     * Precondition: a response must have arrived. adResponse is null before the first success and
     * after destroy().
     */
    public int getPreferredHeight() {
        return adResponse.getPreferredHeight();
    }

    /**
     * Destroy the View and kill all the internal runnable
     */
    @Override
    public final void destroy() {
        if (contentView != null) {
            contentView.release();
            contentView = null;
        }
        if (requestTask != null) {
            requestTask.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        // Clearing these makes already-posted callbacks harmless: the failure lambda checks
        // adListener, and BannerTask checks adResponse, both now null.
        adListener = null;
        adResponse = null;
    }

    @Nullable
    public MNGAdListener getAdListener() {
        return adListener;
    }

    @Nullable
    public MNGRequestAdResponse getAdResponse() {
        return adResponse;
    }

    private MNGRequestBuilder getBannerRequest() {
        MNGFrame adSize = this.adSize;
        SharedPreferences mngAdserverSDKPrefs = getContext().getSharedPreferences("mng_adseerver_sdk_file",
                Context.MODE_PRIVATE);
        // A missing "banner_ad_id" entry gives an empty string, not null.
        String bannerAdId = mngAdserverSDKPrefs.getString("banner_ad_id", "");

        MNGRequestBuilder requestBuilder = new MNGRequestBuilder(getContext(), slotId, bannerAdId);
        if (location != null) {
            requestBuilder.latitude = location.getLatitude();
            requestBuilder.longitude = location.getLongitude();
        }
        if (targeting != null) {
            requestBuilder.gender = targeting;
        }
        if (age != null) {
            requestBuilder.age = age;
        }
        if (zip != null) {
            requestBuilder.zip = zip;
        }
        if (adSize != null) {
            requestBuilder.width = adSize.getWidth();
            requestBuilder.height = adSize.getHeight();
        }
        if (extraParams != null) {
            requestBuilder.target = extraParams;
        }

        // Video creative allowed
        if (adSize != null && adSize.getWidth() >= 267 && adSize.getHeight() >= 150) {
            requestBuilder.vastCreative = "2";
            requestBuilder.videoEnabled = Boolean.TRUE;
        }

        requestBuilder.updateScreenSize();
        return requestBuilder;
    }

    /**
     * Static so that BannerTask can size the banner it holds. Existing layout params are updated
     * in place, so their other settings are kept.
     */
    public static void applyLayoutSize(BannerAdView2 banner) {
        int adWidth = banner.getBannerWidth();
        int adHeight = banner.getBannerHeight();

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(adWidth, adHeight);
        } else {
            layoutParams.width = adWidth;
            layoutParams.height = adHeight;
        }
        banner.setLayoutParams(layoutParams);
    }

    /**
     * A preferred width of 0 means no size was given, so the banner fills its parent. Otherwise
     * the dp value goes through DisplayUtils.dpToPx and is truncated to int.
     */
    private int getBannerWidth() {
        int adWidth = adResponse.getPreferredWidth();
        if (adWidth == 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return (int) DisplayUtils.dpToPx(adWidth, getContext());
    }

    /**
     * Same rule as the width: 0 means MATCH_PARENT, otherwise dp are converted to pixels.
     */
    private int getBannerHeight() {
        int adHeight = adResponse.getPreferredHeight();
        if (adHeight == 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return (int) DisplayUtils.dpToPx(adHeight, getContext());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new receiver is created and registered on each attach and unregistered on detach. The
        // catch below absorbs the exception Android throws when unregistering a receiver that is
        // not registered.
        screenReceiver = new ActionReceiver(this, 1);

        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_USER_PRESENT);
        getContext().registerReceiver(screenReceiver, screenStateFilter);
    }

    /**
     * unregister any registered receivers in this view.
     */
    @Override
    public final void onDetachedFromWindow() {
        try {
            getContext().unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
        super.onDetachedFromWindow();
    }

    /**
     * Any pending timer is cancelled first, so at most one refresh is ever queued. The TimerTask
     * runs requestAd on the Timer's background thread. Nothing reschedules it after it fires, so a
     * further refresh needs another call, such as the next visibility change.
     */
    public final void scheduleRefresh() {
        // Clean up any existing refresh timer
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // A refresh of 0 or less disables refreshing. The delay is in milliseconds, as
        // Timer.schedule expects, so 30000 reloads once after 30 s.
        if (adResponse != null && adResponse.getRefresh() > 0) {
            int delay = adResponse.getRefresh();

            java.util.TimerTask timerTask = new java.util.TimerTask() { public void run() { requestAd(true); } };
            refreshTimer = new Timer();
            refreshTimer.schedule(timerTask, delay);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE counts. INVISIBLE and GONE both stop the timer, so a hidden banner never
        // reloads.
        if (visibility == View.VISIBLE) {
            // View is visible/active
            visible = true;
            scheduleRefresh();
        } else {
            // View is not visible anymore
            visible = false;
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }
    }

    public void setAdListener(@Nullable MNGAdListener adListener) {
        this.adListener = adListener;
    }
}
