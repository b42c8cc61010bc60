/*
 * Runnable whose mode selects the action. Mode 0 shows the response a BannerAdView2 already holds:
 * it releases old content, builds a BannerAdContentView wired to event dispatchers, and posts a
 * DispatchTask for it on the main looper. It then sizes the banner and adds the content. Modes 1
 * and 2 only clear flag. Any other mode writes flag into a ToggleHolder's state and notifies its
 * listener only when the value changes.
 */
package com.soltebex.sdk.perf.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.adapter2.AdapterHub;
import app.dispatch2.DispatchTask;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

import listener.ToggleListener;

import state.ToggleState;

import threading.ThreadUtils;

import toggle.ToggleHolder;

/**
 * Runnable that performs one of several deferred actions, selected by its mode.
 */

public final class BannerTask implements Runnable {

    public final Object target;
    public final int mode;
    public boolean flag;

    public BannerTask(FrameLayout banner, int i) { target=banner; mode=i; }
    public BannerTask(final Object view, boolean ok, int i) { target=view; flag=ok; mode=i; }

    @Override
    public final void run() {
        switch (mode){
            case 0: {
                BannerAdView2 adView = (BannerAdView2) target;
                // Does nothing when the response was cleared, as destroy() does, so a task posted
                // before destruction has no effect.
                if (adView.adResponse != null) {
                    // Old content is released before it is replaced, so its renderers stop and its
                    // listener is cleared.
                    if (adView.contentView != null) {
                        adView.contentView.release();
                    }
                    Context context = adView.getContext();
                    MNGRequestAdResponse response = adView.adResponse;
                    AdapterHub adapterHub = new AdapterHub(adView, 27);
                    // flag carries requestAd's isRefresh. Presetting loaded with it keeps
                    // refreshed content from reporting onAdLoaded again.
                    boolean loaded = flag;
                    BannerEvents dispatcher = new BannerEvents(adView, 27);
                    BannerAdContentView contentView = new BannerAdContentView(context, response, dispatcher);
                    contentView.loaded = loaded;
                    contentView.listener = adapterHub;
                    contentView.response = response;
                    // A failure to post the DispatchTask is swallowed, and the content is still
                    // attached below.
                    try {
                        Looper mainLooper = context.getMainLooper();
                        new Handler(mainLooper).post(new DispatchTask(contentView, 17));
                    } catch (Exception e) {
                        // ignored
                    }
                    adView.contentView = contentView;
                    contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    BannerAdView2.applyLayoutSize(adView);
                    adView.addView(adView.contentView);
                }
                break;
            }
            case 1:
                flag=false;
                break;
            case 2:
                flag=false;
                break;
            default: {
                ToggleHolder holder = (ToggleHolder) target;
                boolean enabled = flag;
                ThreadUtils.checkThread();
                ToggleState state = (ToggleState) holder.state;
                boolean wasEnabled = state.enabled;
                state.enabled = enabled;
                // The listener fires only on an actual change. For example, setting true when the
                // state is already true notifies nothing.
                if (wasEnabled != enabled) {
                    ((ToggleListener) state.listener).onToggled(enabled);
                }
                break;
            }
        }
    }
}
