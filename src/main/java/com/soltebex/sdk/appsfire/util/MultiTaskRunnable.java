/*
 * A Runnable that carries up to four objects and a taskType, and in run casts them to what that
 * type needs. Type 0 downloads an image to cache and posts the result. Type 1 rebuilds a
 * TideFragment adapter from three wheel positions and broadcasts the change. Type 2 dispatches a
 * window-insets animation start and runs its animator. Type 3 closes a menu, then opens the item's
 * submenu. Every other type registers a view for a native ad's clicks, impressions and OMID
 * measurement. The typed constructors fix which field holds what; the five-argument constructor
 * leaves that to the caller, who must match the casts in run.
 */
package com.soltebex.sdk.appsfire.util;

import app.ui.ClickHandler2;
import app.ui.TaskRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.MenuItem;
import com.appnexus.opensdk.R;
import com.iab.omid.library.microsoft.adsession.AdSession;
import com.iab.omid.library.microsoft.adsession.AdSessionConfiguration;
import com.iab.omid.library.microsoft.adsession.AdSessionContext;
import com.iab.omid.library.microsoft.adsession.CreativeType;
import com.iab.omid.library.microsoft.adsession.ImpressionType;
import com.iab.omid.library.microsoft.adsession.Owner;
import com.iab.omid.library.microsoft.adsession.Partner;
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;

import app.brinevo.TideAdapter;

import app.ads.TideFragment;

import app.ui.LibraryMembers;

import adlog.AdLogger;
import core.SdkSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import adclick.AdClickListenerHolder;

import app.media.MediaHolder;

import common.ValuePair;

import nativeads.ImpressionTracker;
import com.appnexus.opensdk.NativeAdResponse;
import adview.NativeAdView;
import nativeads.OmidConfig;

import omid.ScreenMode;

import tracking.AnimationState;

import storage.AdIdTracker;

public final class MultiTaskRunnable implements Runnable {
  public final Object secondary;
  public final Object owner;
  public final Object extra;
  /**
   * The only field that can change after construction; in case 0 it is read as a ResultCallback.
   */
  public     Object payload;
  public final int taskType;

  public MultiTaskRunnable(Object secondary, Object owner, Object payload, Object extra, int taskType) {
    this.taskType = taskType;
    this.secondary = secondary;
    this.owner = owner;
    this.payload = payload;
    this.extra = extra;
  }

  /**
   * Case 4 layout: owner is the view, payload the ad response, extra the click holder, secondary
   * the list of obstruction views.
   */
  public MultiTaskRunnable(NativeAdResponse holder, View view, AdClickListenerHolder clickHolder, List list) {
    this.taskType = 4;
    this.owner = view;
    this.payload = holder;
    this.extra = clickHolder;
    this.secondary = list;
  }

  /**
   * payload stays null here, so in case 0 an exception thrown by the download posts no failure.
   */
  public MultiTaskRunnable(MediaHolder holder, Context context, String url) {
    this.taskType = 0;
    this.secondary = holder;
    this.owner = context;
    this.extra = url;
  }

  public MultiTaskRunnable(View view, WindowInsetsAnimationCompat state, WindowInsetsAnimationCompat.BoundsCompat tracker, ValueAnimator animator) {
    this.taskType = 2;
    this.owner = view;
    this.payload = state;
    this.extra = tracker;
    this.secondary = animator;
  }

  public final void run() {
    int taskType = this.taskType;
    Object secondary = this.secondary;
    Object extra = this.extra;
    Object owner = this.owner;

    switch (taskType) {
      case 0:
        MediaHolder holder = (MediaHolder) secondary;
        String url = (String) extra;
        Context context;
        // The tracker stores the cached file path under a key derived from the URL.
        AdIdTracker tracker = new AdIdTracker(context = (Context) owner);
        try {
          String path = MediaHolder.downloadToCache(holder, context, url);
          // A null path counts as failure: TaskRunnable type 7 is posted with an exception, while
          // success posts type 6 with the path.
          if (path != null) {
            tracker.store(url.replaceAll("[^a-zA-Z0-9]+", ""), path);
            holder.value.post(new TaskRunnable(6, this, path));
            return;
          }
          Exception exception = new Exception("failed to download image: ".concat(url));
          holder.value.post(new TaskRunnable(7, this, exception));
        } catch (Exception exception) {
          if ((ResultCallback) payload != null) {
            Exception wrapped = new Exception("failed to download image: ".concat(url));
            holder.value.post(new TaskRunnable(7, this, wrapped));
          }
        }
        return;
      case 1:
        TideFragment tideFragment = (TideFragment) secondary;
        TideAdapter tideAdapter = new TideAdapter(
            tideFragment.getActivity(), tideFragment.adView, tideFragment.topMarginView,
            tideFragment.tideList, tideFragment.entity,
            tideFragment.sponsoredAdsView, tideFragment
        );
        tideFragment.adapter = tideAdapter;
        // owner, payload and extra are three WheelViews: the first two positions are copied as-is,
        // and the third indexes coffValues.
        tideAdapter.highlightValue = ((WheelView) owner).getCurrentPosition();
        tideFragment.adapter.highlightMode = ((WheelView) payload).getCurrentPosition();
        // The chosen coffValues entry must be an integer string; for example, position 2 in
        // ["0","5","10"] gives 10, and a non-numeric entry throws NumberFormatException.
        tideFragment.adapter.highlightThreshold = Integer.valueOf(
            (String) tideFragment.coffValues.get(
                ((WheelView) extra).getCurrentPosition()
            )
        );
        tideFragment.tideRecyclerView.setAdapter(tideFragment.adapter);
        Intent intent = new Intent();
        // Receivers must register for this exact action string, spelling included.
        intent.setAction("filer_values_changed");
        LocalBroadcastManager.getInstance(tideFragment.getActivity()).sendBroadcast(intent);
        tideFragment.filterState = true;
        tideFragment.filterDialog.dismiss();
        return;
      case 2:
        // Calls the static dispatchOnStart of the Impl21 nested class, looked up by name, with the
        // view, animation and bounds. The animator starts only afterwards, so start listeners run
        // before any value updates.
        LibraryMembers.call(null, LibraryMembers.type("androidx.core.view.WindowInsetsAnimationCompat$Impl21"), "dispatchOnStart", new Class<?>[]{View.class, WindowInsetsAnimationCompat.class, WindowInsetsAnimationCompat.BoundsCompat.class}, owner, payload, extra);
        ((ValueAnimator) secondary).start();
        return;
      case 3:
        // Reads secondary's field named this$0 and uses that object as the menu whose close flag
        // is toggled.
        Object menu = LibraryMembers.get(secondary, secondary.getClass(), "this$0");
        MenuItem item = (MenuItem) payload;
        Object menuView = owner;
        if (menuView != null) {
          // The flag is set true only around close(false) and reset afterwards, so it affects just
          // this close.
          LibraryMembers.set(menu, menu.getClass(), "mShouldCloseImmediately", true);
          ((MenuBuilder) LibraryMembers.get(menuView, menuView.getClass(), "menu")).close(false);
          LibraryMembers.set(menu, menu.getClass(), "mShouldCloseImmediately", false);
        }
        // Only an enabled item with a submenu is performed; flag value 4 is passed through as
        // given.
        if (item.isEnabled() && item.hasSubMenu()) {
          ((MenuBuilder) extra).performItemAction(item, null, 4);
        }
        return;
      default:
        NativeAdResponse holder2 = (NativeAdResponse) payload;
        View view = (View) owner;
        // A native_tag on the view marks an earlier registration; the view is refused with a debug
        // log until that tag is cleared.
        if (view.getTag(R.string.native_tag) != null) {
          AdLogger.debug("OPENSDK-NATIVE", "View has already been registered, please unregister before reuse");
        }
        else {
          NativeAdView nativeView = (NativeAdView) holder2;
          AdClickListenerHolder clickListener = (AdClickListenerHolder) extra;
          // An already registered ad, or a null AnimationState, falls through to the failure log
          // below.
          if (!nativeView.registered) {
            nativeView.clickListener = clickListener;
            // A weak reference, so the ad does not keep the view from being garbage collected.
            nativeView.viewRef = new WeakReference<View>(view);
            AnimationState animationState = AnimationState.getInstance();
            nativeView.animationState = animationState;
            if (animationState != null) {
              WeakReference viewRef = nativeView.viewRef;
              ArrayList nativeAds = nativeView.nativeAds;
              Context viewContext = view.getContext();
              ValuePair adSettings = nativeView.adConfig;
              int index = nativeView.index;
              ValuePair config = new ValuePair();
              config.second = nativeView;
              config.first = clickListener;
              // The impression tracker is built only when there are native ads; it is not stored
              // here.
              if (nativeAds != null && !nativeAds.isEmpty()) {
                new ImpressionTracker(viewRef, nativeAds, animationState, viewContext, adSettings, index, config);
              }
              nativeView.registeredView = view;
              view.setOnClickListener(new ClickHandler2(nativeView, 18));
              List list = (List) secondary;
              ValuePair adSettings2 = nativeView.adConfig;
              // adConfig.second holds the verification resources. A session is made only when that
              // list is non-empty and measurement is enabled in SdkSettings.
              if (adSettings2 != null) {
                ArrayList verificationResources = (ArrayList) adSettings2.second;
                if (verificationResources != null && !verificationResources.isEmpty()) {
                  boolean omidEnabled = OmidConfig.enabled;
                  if (SdkSettings.getInstance().measurementEnabled) {
                    try {
                      ScreenMode.getInstance().getClass();
                      Partner partner = ScreenMode.partner;
                      ScreenMode.getInstance().getClass();
                      AdSessionContext sessionContext = AdSessionContext.createNativeAdSessionContext(
                          partner, ScreenMode.customReferenceData,
                          verificationResources, null, null
                      );
                      AdSession session = AdSession.createAdSession(
                          AdSessionConfiguration.createAdSessionConfiguration(
                              CreativeType.NATIVE_DISPLAY, ImpressionType.VIEWABLE,
                              Owner.NATIVE, null, false
                          ),
                          sessionContext
                      );
                      // The session is stored before registerAdView and start, so the obstruction
                      // loop below finds it in adSettings2.first.
                      adSettings2.first = session;
                      session.registerAdView(view);
                      ((AdSession) adSettings2.first).start();
                    } catch (IllegalArgumentException exception) {
                      exception.printStackTrace();
                    } catch (NullPointerException exception) {
                      AdLogger.error("OPENSDK", "OMID Ad Session - Exception", exception);
                    }
                  }
                  // Each non-null view in the list is added to whatever session adSettings2.first
                  // holds; nothing is added when that is null.
                  if (list != null) {
                    for (View view1 : (List<View>) list) {
                      if (view1 != null) {
                        AdSession activeSession = (AdSession) adSettings2.first;
                        if (activeSession != null) {
                          activeSession.addFriendlyObstruction(
                              view1, null, null
                          );
                        }
                      }
                    }
                  }
                }
              }
              // This tag is what the native_tag check tests on the next registration of the same
              // view.
              WeakReference reference = new WeakReference(holder2);
              view.setTag(R.string.native_tag, reference);
              return;
            }
          }
          // Reached when the ad is already registered or AnimationState is unavailable; the view
          // is left untagged.
          AdLogger.debug("OPENSDK-NATIVE", "failed at registering the View");
        }
        return;
    }
  }
}
