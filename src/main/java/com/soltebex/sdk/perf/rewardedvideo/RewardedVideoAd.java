/*
 * Requests a rewarded video ad. loadAd builds a request from the stored ad id, the optional
 * location and targeting fields and the screen size, then starts a RequestTask whose callback is a
 * ProxyCallback bound to this instance. cancelRequest stops the current task. destroy cancels it,
 * unregisters appsfireAd from the local broadcast manager and drops the response and listener.
 * Callers set context and placementId before loadAd, since both feed the builder directly.
 */
package com.soltebex.sdk.perf.rewardedvideo;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.soltebex.listener.MAdvertiseRewardedVideoListener;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdTargeting;
import com.soltebex.sdk.perf.util.DisplayUtils;

public final class RewardedVideoAd implements MNGAd {

    public android.content.BroadcastReceiver appsfireAd;
    public Location location;
    public Context context;
    public RequestTask requestTask;
    public String placementId;
    public String customParams;
    public String appId;
    public AdTargeting targeting;
    public MAdvertiseRewardedVideoListener listener;
    public Handler handler;
    public MNGRequestAdResponse response;
    public boolean loading;
    public String sessionId;

    public final void cancelRequest() {
        RequestTask requestTask = this.requestTask;
        if (requestTask != null) {
            requestTask.cancel();
        }
    }

    @Override
    public final void destroy() {
        this.cancelRequest();

        try {
            // An IllegalArgumentException from unregistering is ignored so destroy still clears
            // the response and listener.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.appsfireAd);
        } catch (IllegalArgumentException ignored) {
        }
        response = null;
        listener = null;

    }

    @Override
    public final void loadAd() {
        // Returns at once while loading is true, so a load in progress is not replaced.
        if (loading) return;

        response = null;
        this.cancelRequest();

        // Reads the ad id kept under "rewarded_video_ad_id", falling back to the empty default
        // when nothing is stored.
        String adId =
                context.getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE).
                        getString("rewarded_video_ad_id", "");
        // Each optional field below is copied only when set, so the builder keeps its own value
        // otherwise; appId is sent as the builder's age and targeting as its gender.
        MNGRequestBuilder requestBuilder = new MNGRequestBuilder(context, placementId, adId);

        if (location != null) {
            requestBuilder.latitude = location.getLatitude();
            requestBuilder.longitude = location.getLongitude();
        }

        if (customParams != null) {
            requestBuilder.target = customParams;
        }

        if (appId != null) {
            requestBuilder.age = appId;
        }

        if (targeting != null) {
            requestBuilder.gender = targeting;
        }

        // Width comes from DisplayUtils while height converts the raw pixel height to dp, and both
        // are set before updateScreenSize is called.
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int screenHeight = (int) DisplayUtils.pixelsToDp(context.getResources().getDisplayMetrics().heightPixels, context);
        requestBuilder.screenWidth = screenWidth;
        requestBuilder.screenHeight = screenHeight;
        requestBuilder.videoEnabled = Boolean.TRUE;
        requestBuilder.vastCreative = "2";
        requestBuilder.updateScreenSize();

        requestTask = new RequestTask(requestBuilder, new ProxyCallback(this,0));
        requestTask.start();

    }

}
