/*
 * A FrameLayout banner, sized from an MNGAdSize, that holds two ads: the one on screen and one
 * waiting to replace it. displayAd destroys the shown ad, promotes the waiting one and posts a
 * DispatchTask to the UI thread, reporting any failure to the listener. scheduleRefresh arms a
 * one-shot Timer whose TimerTaskDispatcher (type 0) calls displayAd again with lastAdKey after
 * refreshIntervalSeconds. Attaching to a window rearms that timer, detaching cancels it, and
 * setRefreshAutomatically switches it on or off. Age, gender, location and keyword are only stored
 * and returned here.
 */
package com.soltebex.sdk.appsfire;

import app.dispatch2.DispatchTask;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.widget.FrameLayout;

import com.soltebex.SolteBexAdapter;
import com.soltebex.mediation.AppsFireAdapter;
import com.soltebex.sdk.appsfire.listener.BannerListener;
import com.soltebex.sdk.perf.util.AdTargeting;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.sdk.perf.util.MNGAdSize;
import com.soltebex.util.MNGDebugLog;

import java.util.Timer;

public final class AppsfireBannerView extends FrameLayout {
  public final int backgroundColor;
  public final Context context;
  public final MNGAdSize adSize;
  /**
   * Ad waiting to be shown; displayAd moves it into currentAd and sets this field to null.
   */
  public MNGSashimiAdDisplayable nextAd;
  public MNGSashimiAdDisplayable currentAd;
  public BannerListener listener;
  public AdSession2 displayable;
  public boolean hasAd;
  /**
   * Key of the last displayAd call; the refresh timer passes it back into displayAd.
   */
  public String lastAdKey;
  public boolean refreshAutomatically;
  public Timer refreshTimer;
  public final int refreshIntervalSeconds;
  public String age;
  public AdTargeting gender;
  public Location location;
  public String keyword;

  public AppsfireBannerView(Context context, MNGAdSize adSize) {
    super(context);
    // As an Android color int, -1 is 0xFFFFFFFF, opaque white.
    this.backgroundColor = -1;
    this.refreshAutomatically = true;
    // Seconds; scheduleRefresh multiplies by 1000, giving a 45000 ms delay.
    this.refreshIntervalSeconds = 45;
    this.context = context;
    this.adSize = adSize;
    this.nextAd = null;
    this.currentAd = null;
    this.listener = null;

    int width = (int) DisplayUtils.dpToPx(adSize.getWidth(), context);
    int height = (int) DisplayUtils.dpToPx(adSize.getHeight(), context);
    // A width of -1 is kept instead of converted, and FrameLayout.LayoutParams reads -1 as
    // MATCH_PARENT; height has no such case.
    if (adSize.getWidth() == -1) {
      width = -1;
    }
    setLayoutParams(new FrameLayout.LayoutParams(width, height));
  }

  /**
   * If nextAd is null when this runs, currentAd ends up null too. The previous ad is destroyed
   * before the swap, so two ads are never held as current.
   */
  public final void displayAd(String adKey) {
    this.lastAdKey = adKey;
    this.hasAd = true;
    MNGSashimiAdDisplayable previousAd = this.currentAd;
    if (previousAd != null) {
      previousAd.destroy();
      this.currentAd = null;
    }
    this.currentAd = this.nextAd;
    this.nextAd = null;
    // The cast needs an Activity context; any other context throws here and goes to the failure
    // path.
    try {
      ((Activity) context).runOnUiThread(new DispatchTask(this, 16));
    } catch (Exception exception) {
      BannerListener listener = this.listener;
      if (listener != null) {
        // The listener must be an AppsFireAdapter, or this cast throws from inside the catch
        // block.
        SolteBexAdapter adapter = (AppsFireAdapter) listener;
        MNGDebugLog.d("b", "Banner Did Fail From AppsFire: " + exception.getMessage());
        adapter.bannerDidFail(exception);
      }
    }
  }

  /**
   * Does nothing until displayAd has set hasAd. The old timer is cancelled first, so at most one
   * refresh is pending.
   */
  public final void scheduleRefresh() {
    if (this.hasAd && this.refreshAutomatically) {
      Timer timer = this.refreshTimer;
      if (timer != null) {
        timer.cancel();
        this.refreshTimer = null;
      }
      // A Timer runs its task on its own background thread, and schedule with a single delay runs
      // it once; another refresh needs another call here.
      Timer newTimer = new Timer();
      this.refreshTimer = newTimer;
      newTimer.schedule(
          new TimerTaskDispatcher(this, 0),
          this.refreshIntervalSeconds * 1000
      );
    }
  }

  public String getAge() {
    return this.age;
  }

  public int getBackgroundColor() {
    return this.backgroundColor;
  }

  public AdTargeting getGender() {
    return this.gender;
  }

  public Location getLocation() {
    return this.location;
  }

  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Rearms only when a displayable is set and auto refresh is on.
    if (this.displayable == null || !this.refreshAutomatically) {
      return;
    }
    scheduleRefresh();
  }

  public final void onDetachedFromWindow() {
    // Cancelled before the view leaves the window, so no refresh fires for a detached banner.
    Timer timer = this.refreshTimer;
    if (timer != null) {
      timer.cancel();
      this.refreshTimer = null;
    }
    super.onDetachedFromWindow();
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setGender(AdTargeting gender) {
    this.gender = gender;
  }

  public void setHimonoListener(BannerListener listener) {
    this.listener = listener;
  }

  public void setKeyWord(String keyword) {
    this.keyword = keyword;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setRefreshAutomatically(boolean refreshAutomatically) {
    // An unchanged value returns early, so repeated calls with true do not restart a pending
    // timer.
    if (this.refreshAutomatically == refreshAutomatically) {
      return;
    }
    this.refreshAutomatically = refreshAutomatically;
    if (refreshAutomatically) {
      scheduleRefresh();
      return;
    }

    Timer timer = this.refreshTimer;
    if (timer != null) {
      timer.cancel();
      this.refreshTimer = null;
    }
  }
}
