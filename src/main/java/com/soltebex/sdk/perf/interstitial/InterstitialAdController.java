/*
 * Requests an interstitial ad and tears the request down. loadAd drops any earlier response and
 * cancels a running RequestTask. It then builds a request from the stored interstitial id, the
 * optional location, slot, targeting and keywords, and the screen size. Finally it starts a new
 * task that reports back through an AdHost of kind 1. destroy cancels that task, unregisters the
 * tracker receiver and clears the adapter and response.
 */
package com.soltebex.sdk.perf.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;

import com.soltebex.mediation.MNGMngPerfAdapter;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdTargeting;
import com.soltebex.sdk.perf.util.DisplayUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class InterstitialAdController implements MNGAd {

    public MNGMngPerfAdapter mediationAdapter;
    public android.content.BroadcastReceiver appsfireTracker;
    public String adUnitId;
    public RequestTask adRequestTask;
    public MNGRequestAdResponse adResponse;
    /**
     * While this is true, loadAd returns at once without starting a request.
     */
    public boolean loading;
    public Context context;
    public Handler handler;
    public Location location;
    public String keywords;
    public String adSlot;
    public AdTargeting targetingParams;
    public static MNGRequestAdResponse lastAdResponse;
    public static String lastAdUnitId;
    /** The broadcast action the shown full-screen ad reports its events with. */
    public static String listenerAction;
    public String interstitialId;

    @Override
    public void destroy() {
        if (adRequestTask != null) {
            adRequestTask.cancel();
        }
        // An IllegalArgumentException from unregistering is swallowed, so destroy still goes on to
        // clear the adapter and response.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(appsfireTracker);
        } catch (IllegalArgumentException ignored) {}
        // InterstitialEventTask reads this field when it runs, so once it is null, queued load and
        // display events are dropped.
        mediationAdapter = null;
        adResponse = null;
    }

    @Override
    public void loadAd() {
        if (loading) {
            return;
        }
        adResponse = null;
        if (adRequestTask != null) {
            adRequestTask.cancel();
        }
        SharedPreferences iAdIdPref = context.getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE);
        // Falls back to the empty string when no id has been stored yet.
        String storedInterstitialId = iAdIdPref.getString("interstitial_ad_id", "");
        MNGRequestBuilder mngRequestBuilder = new MNGRequestBuilder(context, adUnitId, storedInterstitialId);
        if (location != null) {
            mngRequestBuilder.latitude = location.getLatitude();
            mngRequestBuilder.longitude = location.getLongitude();
        }
        // The slot goes into the builder's age field, targeting into gender and keywords into
        // target; each stays unset when null.
        if (adSlot != null) {
            mngRequestBuilder.age = adSlot;
        }
        if (targetingParams != null) {
            mngRequestBuilder.gender = targetingParams;
        }
        if (keywords != null) {
            mngRequestBuilder.target = keywords;
        }
        int width = DisplayUtils.getScreenWidth(context);
        float maxHeight = DisplayUtils.convertPixels(context.getResources().getDisplayMetrics().heightPixels, context);
        mngRequestBuilder.width = width;
        // The cast truncates, so a converted height of 731.6 is sent as 731.
        mngRequestBuilder.height = (int) maxHeight;
        mngRequestBuilder.vastCreative = "2";
        mngRequestBuilder.videoEnabled = true;
        mngRequestBuilder.updateScreenSize();
        adRequestTask = new RequestTask(mngRequestBuilder, new AdHost(this, 1));
        adRequestTask.start();
    }

}
