/*
 * A TimerTask that, when the Timer fires, casts target and runs one action chosen by taskType.
 * Type 0 redisplays an AppsfireBannerView with its last key, 1 and 3 request a new banner or
 * thumbnail ad with true, 2 finishes an ad activity, and 4 updates a CountryListFragment's header.
 * Any other value posts a DeferredTask to a MapCameraController's host. The task runs on the Timer
 * thread, so case 4 and the default case move their UI work onto the UI thread through
 * runOnUiThread.
 */
package com.soltebex.sdk.appsfire;

import android.view.View;

import app.ads.CountryListFragment;
import app.ads.FragmentUpdateTask;
import app.ui.DispatchRunnable;

import com.soltebex.sdk.perf.banner.BannerAdView2;
import com.soltebex.sdk.perf.base.BaseAdActivity;
import com.soltebex.sdk.perf.base.BaseAdView2;
import com.soltebex.sdk.perf.thumbnail.ThumbnailAdView;

import java.util.TimerTask;

import mapview.DeferredTask;
import mapview.MapCameraController;

public final class TimerTaskDispatcher extends TimerTask {
  public final Object target;
  public final int taskType;

  /**
   * Has the same effect as the Object constructor.
   */
  public TimerTaskDispatcher(BaseAdView2 target, int taskType) {
    super();
    this.taskType = taskType;
    this.target = target;
  }

  public TimerTaskDispatcher(Object target, int taskType) {
    super();
    this.taskType = taskType;
    this.target = target;
  }

  public final void run() {
    switch (this.taskType) {
      case 0:
        AppsfireBannerView banner = (AppsfireBannerView) this.target;
        banner.displayAd(banner.lastAdKey);
        break;
      case 1:
        ((BannerAdView2) this.target).requestAd(true);
        break;
      case 2:
        ((BaseAdActivity) this.target).finish();
        break;
      case 3:
        ((ThumbnailAdView) this.target).fetchAd(true);
        break;
      case 4:
        CountryListFragment fragment = (CountryListFragment) this.target;
        // getActivity is null once the fragment is detached, so nothing is posted then.
        if (fragment.getActivity() != null
            && fragment.headerImage.getVisibility() == View.VISIBLE) {
          fragment.getActivity()
              .runOnUiThread(new DispatchRunnable(fragment, 25));
        }
        // An empty list or a first row at offset 0 means the list is at its top. Otherwise only
        // headerPending is recorded.
        if (fragment.recyclerView.getChildCount() == 0 ||
            fragment.recyclerView.getChildAt(0).getTop() == 0) {
          if (fragment.getActivity() != null) {
            fragment.getActivity()
                .runOnUiThread(new FragmentUpdateTask(fragment, 2));
          }
        } else {
          fragment.headerPending = true;
        }
        break;
      default:
        ((MapCameraController) this.target).host
            .runOnUiThread(new DeferredTask(this, 1));
        break;
    }
  }
}
