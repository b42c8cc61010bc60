/*
 * Shows a thumbnail ad as a view that requests its content, refreshes it on a timer while visible
 * and can pin itself to a corner of an activity. fetchAd builds a request through getTaskRequest,
 * saves the served ad id so the next request sends it, and posts load or failure notifications.
 * Window visibility starts and stops the one-shot refresh timer, and attach and detach register
 * and unregister a screen status receiver. destroy cancels the timer, releases the manager and web
 * view, detaches the view and cancels the request.
 */
package com.soltebex.sdk.perf.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


import com.soltebex.sdk.appsfire.ActionReceiver;
import com.soltebex.sdk.perf.base.BaseAdView2;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdWebView;

import java.util.Timer;

/**
 * A Thumbnail View ad container.
 *
 */

public final class ThumbnailAdView extends BaseAdView2 implements MNGAd {
    public MNGAdListener adListener;
    public AdWebView webView;
    public ThumbnailAdManager controller;
    public MNGRequestAdResponse adResponse;
    public boolean visible;
    public Handler handler;
    public Timer refreshTimer;
    /**
     * Static, so it holds the wrapper from the latest addToActivity call across all instances.
     */
    public static RelativeLayout container;

    public ThumbnailAdView(Context context, int width, int height, String placementId) {
        super(context, width, height, placementId);
    }

    public void setThumbnailAdListener(MNGAdListener adListener) {
        this.adListener = adListener;
    }

    public MNGAdListener getAdListener() {
        return this.adListener;
    }

    private MNGRequestBuilder getTaskRequest() {
        Context context = this.getContext();
        // Reads the id that fetchAd saves under "thumbnail_ad_id"; before any success the empty
        // default is used.
        SharedPreferences preferences = context.getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE);
        String adId = preferences.getString("thumbnail_ad_id", "");
        MNGRequestBuilder builder = new MNGRequestBuilder(this.getContext(), this.placementId, adId);

        if (this.location != null) {
            builder.latitude = this.location.getLatitude();
            builder.longitude = this.location.getLongitude();
        }

        // Each optional field is copied only when set, leaving the builder's own value otherwise.
        if (this.targeting != null) {
            builder.gender = this.targeting;
        }

        if (this.yob != null) {
            builder.age = this.yob;
        }

        if (this.zip != null) {
            builder.zip = this.zip;
        }

        if (this.customParams != null) {
            builder.target = this.customParams;
        }
        builder.vastCreative = "2";
        builder.videoEnabled = Boolean.TRUE;
        builder.updateScreenSize();
        return builder;
    }

    public final void scheduleRefresh() {
        // Cancelling first keeps at most one pending refresh per view.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }

        // The refresh value goes straight to Timer.schedule as a millisecond delay, so a refresh
        // of 30000 fires once after 30 seconds; zero or a missing response schedules nothing.
        if (this.adResponse != null && this.adResponse.getRefresh() > 0) {
            int refresh = this.adResponse.getRefresh();
            // The task runs on the Timer's background thread, not the UI thread, and calls
            // fetchAd(true).
            java.util.TimerTask task = new java.util.TimerTask() { public void run() { fetchAd(true); } };
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(task, (long) refresh);
        }
    }

    @Override
    public final void loadAd() {
        fetchAd(false);
    }

    @Override
    public final void destroy() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }

        if (this.controller != null) {
            this.controller.release();
            this.controller = null;
        }

        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }

        if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) this.getParent();
            parent.removeView(this);
        }

        // Clearing adListener turns any notifier still queued by post into a no-op, because
        // ThumbnailAdNotifier reads the listener when it runs.
        this.adResponse = null;
        this.adListener = null;
        if (this.requestTask != null) {
            this.requestTask.cancel();
        }
    }

    public final void fetchAd(boolean resetCounter) {
        // The previous request is cancelled before a new one replaces it in requestTask.
        if (this.requestTask != null) {
            this.requestTask.cancel();
        }

        // Both callbacks go through View.post, so the listeners are reached on the UI thread.
        this.requestTask = new RequestTask(this.getTaskRequest(), new com.soltebex.sdk.perf.request.RequestListener() {
            // A served ad is kept (its id for the next request) and reported loaded; a failure reaches the listener.
            public void onTaskSucceed(MNGRequestAdResponse response) { adResponse = response; new prefs.AdIdTracker(getContext()).save(response.getAdId(), "thumbnail_ad_id"); post(new ThumbnailAdNotifier(ThumbnailAdView.this, 1)); }
            public void onTaskFailed(Exception exception) { post(new app.dispatch2.ActionRunnable(21, ThumbnailAdView.this, exception)); }
        });
        this.requestTask.start();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Zero is View.VISIBLE: becoming visible restarts the refresh countdown, and any other
        // state stops it so a hidden view does not refetch.
        if (visibility == 0) {
            this.visible = true;
            this.scheduleRefresh();
        } else {
            this.visible = false;
            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer = null;
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens for screen off and user present broadcasts; the receiver is rebuilt on every
        // attach.
        this.screenStatusReceiver = new ActionReceiver(this, 4);
        IntentFilter screenStatusIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenStatusIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        this.getContext().registerReceiver(this.screenStatusReceiver, screenStatusIntentFilter);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Any exception from unregistering, such as for a receiver that was never registered, is
        // swallowed so the base detach still runs.
        try {
            this.getContext().unregisterReceiver(this.screenStatusReceiver);
        } catch (Exception ignored) {
        }

        super.onDetachedFromWindow();
    }

    public int anchor;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public Context viewContext;


    /**
     * Wraps this view in a new RelativeLayout built from viewContext and adds it to the activity's
     * content FrameLayout, using the anchor as gravity and the offsets as pixel margins on the
     * anchored sides.
     */
    public final void addToActivity(Activity activityInstance, int anchorPosition, int offsetX, int offsetY) {
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = new RelativeLayout(this.viewContext);
        container.setLayoutParams(containerParams);
        // The view must not already have a parent, since addView throws IllegalStateException for
        // a child that has one.
        container.addView(this);
        ViewGroup contentView = activityInstance.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchor 1 is top-start, 3 is bottom-start, 4 is top-end and every other value is
        // bottom-end. For example, anchor 3 with offsets 16 and 24 sets leftMargin 16 and
        // bottomMargin 24.
        switch (anchorPosition) {
            default:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                params.rightMargin = offsetX;
                params.bottomMargin = offsetY;
                break;
            case 1:
                params.gravity = Gravity.TOP | Gravity.START;
                params.leftMargin = offsetX;
                params.topMargin = offsetY;
                break;
            case 3:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.leftMargin = offsetX;
                params.bottomMargin = offsetY;
                break;
            case 4:
                params.gravity = Gravity.TOP | Gravity.END;
                params.rightMargin = offsetX;
                params.topMargin = offsetY;
                break;
        }

        contentView.addView(container, params);
    }
}
