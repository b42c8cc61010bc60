package mapview;

// import android.os.SystemClock;
// import android.view.MotionEvent;
import android.view.ViewGroup;
// import android.view.animation.AnimationUtils;

// import androidx.appcompat.widget.s1_2;
// import androidx.constraintlayout.helper.widget.Carousel;
// import androidx.leanback.widget.picker.DatePicker;

// import sheets.SheetSettleTracker;

import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.BannerAdView;
// import com.google.android.gms.tasks.Task;
// import com.google.android.gms.tasks.Tasks;
// import com.google.android.material.bottomsheet.BottomSheetBehavior;

// import java.util.ArrayList;
// import java.util.Date;
import java.util.HashMap;

import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.soltebex.sdk.appsfire.TimerTaskDispatcher;
// import java.util.WeakHashMap;

// import pickers.PickerBounds;

// import configsync.BackoffInfo;
// import configsync.SyncClient;

import adevents.AdEventListener;
import adevents.AdEventReporter;

import adview.AdContentView;
import adview.AdLayoutController;
import adview.AdOwner;
import adview.AdRequestTracker;
import adview.AdVideoPlayerHost;
import adview.DisplayController;
import adview.EventDispatcher;
import adview.InterstitialController;
import adview.MediaAdController;
import adview.NativeBannerController;
import adview.PlaybackController;
import adview.VideoAdController;
import adview.VideoPlayerController;

// import app.dispatch2.ActivityResultHandler;

// import autoscroll.ListAutoScroller;
// import autoscroll.ScrollRamp;

// import dragging.DragHelper;

// import identity.IdProvider;

// import views.ViewTags;

/**
 * One runnable per posted job, chosen by taskId. The target must have the type its case casts to,
 * or a ClassCastException follows.
 */
public final class DeferredTask implements Runnable {
  public final Object target;
  public final int taskId;

  public DeferredTask(Object target, int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (taskId) {
      case 0:
        // Snapshots the camera position; posted to the UI thread by scheduleUpdate.
        MapCameraController controller = (MapCameraController) target;
        controller.lastPosition = controller.map.getCameraPosition();
        return;

      case 1:
        MapCameraController inner = (MapCameraController) ((TimerTaskDispatcher) target).target;
        // Marks an update pending only when the camera has not moved since the snapshot. The
        // wrapper's target field holds the controller.
        if (inner.map.getCameraPosition().equals(inner.lastPosition) && !inner.pendingUpdate) {
          inner.pendingUpdate = true;
        }
        return;

      case 2:
        // Not built: leanback DatePicker's own update-spinners runnable; its fields, columns and DATE_FIELDS are package-private.
        // DatePicker picker = (DatePicker) target;
        // // Column indices taken from the picker; a negative index means that column is absent and
        // // is skipped.
        // int[] indices = new int[3];
        // indices[0] = picker.L;
        // indices[1] = picker.K;
        // indices[2] = picker.M;
        // // whether every larger field so far matches the min / max date
        // boolean atMinDate = true;
        // boolean atMaxDate = true;

        // // A column's bound is the min or max date's own field only while every field handled
        // // earlier in this loop equals that date. Otherwise it is the calendar's actual minimum or
        // // maximum.
        // for (int i = 2; i >= 0; --i) {
        //   final int index = indices[i];
        //   if (index < 0) continue;

        //   final int field = DatePicker.T[i];
        //   final ArrayList columns = picker.c;
        //   final PickerBounds pickerColumn = columns == null ? null : (PickerBounds) columns.get(index);

        //   int newValue;
        //   boolean minChanged;
        //   if (atMinDate) {
        //     newValue = picker.P.get(field);
        //   } else {
        //     newValue = picker.R_2.getActualMinimum(field);
        //   }
        //   if (newValue != pickerColumn.minValue) {
        //     pickerColumn.minValue = newValue;
        //     minChanged = true;
        //   } else {
        //     minChanged = false;
        //   }

        //   boolean maxChanged;
        //   if (atMaxDate) {
        //     newValue = picker.Q.get(field);
        //   } else {
        //     newValue = picker.R_2.getActualMaximum(field);
        //   }
        //   if (newValue != pickerColumn.maxValue) {
        //     pickerColumn.maxValue = newValue;
        //     maxChanged = true;
        //   } else {
        //     maxChanged = false;
        //   }

        //   final boolean minMaxChanged = minChanged | maxChanged;
        //   atMinDate &= picker.R_2.get(field) == picker.P.get(field);
        //   atMaxDate &= picker.R_2.get(field) == picker.Q.get(field);
        //   // The column is rebound only when a bound changed, but its value is set on every pass.
        //   if (minMaxChanged) {
        //     picker.b(indices[i], pickerColumn);
        //   }
        //   picker.c(indices[i], picker.R_2.get(field));
        // }
        // return;
        return;

      case 3:
        // Firebase Remote Config's realtime stream start, inlined by R8: the client's public beginRealtimeHttpStream runs it.
        ((ConfigRealtimeHttpClient) target).beginRealtimeHttpStream();
        // SyncClient fetcher = (SyncClient) target;
        // boolean allowed;
        // // The check and the flag are set under one lock, so two runs cannot both start streaming.
        // synchronized(fetcher) {
        //   allowed = fetcher.canStartStream();
        //   if (allowed) {
        //     synchronized (fetcher) {
        //       fetcher.isStreaming = true;
        //     }
        //   }
        // }

        // if (!allowed) return;
        // BackoffInfo callResult = fetcher.metadata.getBackoffInfo();
        // // Inside the backoff window the fetch is deferred instead of being sent.
        // if (new Date(fetcher.clock.currentTimeMillis()).before(callResult.endTime)) {
        //   fetcher.retryLater();
        //   return;
        // }

        // IdProvider factory = (IdProvider) fetcher.installations;
        // final Task expirationTask = factory.fetchId();
        // final Task activationTask = factory.fetchToken();
        // // whenAllComplete waits for both tasks whether they succeed or fail. Continuations run on
        // // the fetcher's executor.
        // Task settingsTask = Tasks.whenAllComplete(expirationTask, activationTask)
        //   .continueWithTask(fetcher.executor, new androidx.media3.exoplayer.hls.a_2(fetcher, 10, expirationTask, activationTask));

        // // The final handler runs once the settings task completes, whether or not it succeeded.
        // Tasks.whenAllComplete(settingsTask).continueWith(fetcher.executor, new ActivityResultHandler(27, fetcher, settingsTask));

        // return;
        return;

      case 4:
        BannerAdView bannerAdView = (BannerAdView) target;
        // Reapplies the recorded content size only when the first child is an AdContentView.
        if (bannerAdView.getChildAt(0) instanceof AdContentView) {
          AdContentView videoAdView = (AdContentView) bannerAdView.getChildAt(0);
          bannerAdView.y(videoAdView, videoAdView.contentWidth, videoAdView.contentHeight);
          videoAdView.requestLayout();
        }
        return;

      case 5:
        HashMap<String, Object> messageMap5 = new HashMap<>();
        messageMap5.put("message", "Request Parameters not found");
        // Cases 5 and 6 report missing request parameters to the controller's listener.
        messageMap5.put("stacktrace", "CSRInterstitialAdViewController: constructor: " + 99);

        com.bumptech.glide.d_2.x(5, messageMap5, ((InterstitialController) target).interstitialListener).a();
        return;

      case 6:
        HashMap<String, Object> messageMap6 = new HashMap<>();
        messageMap6.put("message", "Request Parameters not found");
        messageMap6.put("stacktrace", "CSRNativeBannerController: constructor: " + 99);

        com.bumptech.glide.d_2.x(5, messageMap6, ((NativeBannerController) target).nativeListener).a();
        return;

      case 7:
        // Nothing is sent when get() returns null. The shared parameter map is copied before being
        // passed on.
        AdEventListener eventForwarder7 = (AdEventListener) ((EventDispatcher) target).primaryListener.get();
        if (eventForwarder7 != null) {
          com.bumptech.glide.d_2.x(8, new HashMap<>(NativeBannerController.NATIVE_EVENT_PARAMS), eventForwarder7).a();
        }
        return;

      case 8:
        DisplayController displayView = (DisplayController) target;
        AdContentView videoAdView8 = displayView.contentView;
        if (videoAdView8 != null && videoAdView8.innerView != null) {
          ViewGroup.LayoutParams params = videoAdView8.innerView.getLayoutParams();
          if (params != null) {
            // Saves the inner view's layout size; skipped when the view, the inner view or its
            // params are null.
            displayView.savedWidth = params.width;
            displayView.savedHeight = params.height;
          }
        }
        return;

      case 9:
        AdEventListener eventForwarder9 = (AdEventListener) ((EventDispatcher) target).primaryListener.get();
        if (eventForwarder9 != null) {
          com.bumptech.glide.d_2.x(8, new HashMap<>(VideoAdController.VIDEO_EVENT_PARAMS), eventForwarder9).a();
        }
        return;

      case 10:
        com.bumptech.glide.d_2.x(9, new HashMap<>(VideoAdController.VIDEO_EVENT_PARAMS), ((VideoPlayerController) target).playerListener).a();
        return;

      case 11:
        com.bumptech.glide.d_2.x(9, new HashMap<>(MediaAdController.MEDIA_EVENT_PARAMS), ((MediaAdController) target).mediaListener).a();
        return;

      case 12:
        AdEventListener eventForwarder6 = (AdEventListener) ((EventDispatcher) target).secondaryListener.get();
        if (eventForwarder6 != null) {
          com.bumptech.glide.d_2.x(8, new HashMap<>(MediaAdController.MEDIA_EVENT_PARAMS), eventForwarder6).a();
        }
        return;

      case 13:
        AdEventReporter eventForwarder5 = (AdEventReporter) ((EventDispatcher) target).primaryListener.get();
        if (eventForwarder5 != null) {
          eventForwarder5.setEvent(8, PlaybackController.PLAYBACK_EVENT_PARAMS);
          eventForwarder5.send();
        }
        return;

      case 14:
        ((AdLayoutController) target).updateLayout();
        return;

      case 15:
        ((AdVideoPlayerHost) target).execute();
        return;

      case 16:
        AdOwner adView8 = (AdOwner) ((AdRequestTracker) target).ownerRef.get();
        // The owner is looked up through get(); nothing happens when it returns null.
        if (adView8 != null) {
          ((AdView) adView8).s(null, 3);
        }
        return;

      case 17:
        // Not built: androidx.core AutoScrollHelper's private ScrollAnimationRunnable (its scroller and state are private).
        // ListAutoScroller pullRefreshIndicator = (ListAutoScroller) target;
        // s1_2 lazyListState = pullRefreshIndicator.targetView;
        // ScrollRamp overScroller = pullRefreshIndicator.scroller;
        // // One auto-scroll step. It reposts itself each frame until the ramp has ended or
        // // shouldAnimate returns false.
        // if (pullRefreshIndicator.animating) {
        //   if (pullRefreshIndicator.needsReset) {
        //     pullRefreshIndicator.needsReset = false;
        //     final long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        //     // Restarts the ramp from the current time when a reset was requested.
        //     overScroller.startTime = currentTimeMillis;
        //     overScroller.stopTime = -1L;
        //     overScroller.lastTime = currentTimeMillis;
        //     overScroller.stopValue = 0.5f;
        //   }

        //   // Continues while no stop time is set, or until rampDownDuration has passed after it.
        //   if ((overScroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= overScroller.stopTime + overScroller.rampDownDuration)
        //     && pullRefreshIndicator.shouldAnimate()) {

        //     if (pullRefreshIndicator.needsCancel) {
        //       pullRefreshIndicator.needsCancel = false;
        //       final long uptimeMillis = SystemClock.uptimeMillis();
        //       // A one-time cancel event makes the view drop its current touch gesture before
        //       // scrolling starts.
        //       final MotionEvent emulatedUp = MotionEvent.obtain(
        //         uptimeMillis, uptimeMillis,
        //         MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        //       lazyListState.onTouchEvent(emulatedUp);
        //       emulatedUp.recycle();
        //     }

        //     // lastTime is 0 only when the ramp was never started.
        //     if (overScroller.lastTime == 0) {
        //       throw new RuntimeException("Cannot compute scroll delta before " +
        //         "calling start()");
        //     }

        //     final long currentTime = AnimationUtils.currentAnimationTimeMillis();
        //     float time = overScroller.valueAt(currentTime);

        //     float x = time;
        //     // 4x - 4x² peaks at x = 0.5, giving 1; x = 0.25 gives 0.75.
        //     x = 4.0f * x + (-4.0f * x * x);

        //     long timePassed = currentTime - overScroller.lastTime;
        //     overScroller.lastTime = currentTime;

        //     // Delta is elapsed time × factor × velocity, truncated toward zero: 16 × 0.75 × 2 =
        //     // 24.
        //     final int lastDelta = (int) (timePassed * x * overScroller.velocity);
        //     pullRefreshIndicator.listView.scrollListBy(lastDelta);

        //     final WeakHashMap viewTags = ViewTags.TAGS;
        //     lazyListState.postOnAnimation(this);
        //   } else {
        //     pullRefreshIndicator.animating = false;
        //   }
        // }
        // break;
        return;

      case 18:
        // Not built: ConstraintLayout Carousel's private update runnable (its motion layout and index are private).
        // Carousel carousel = ((Carousel) target);
        // carousel.G.setProgress(0.0f);
        // carousel.getClass();
        // carousel.getClass();
        // int cent = carousel.F;
        // throw null;
        return;

      case 19:
        // Not built: customview ViewDragHelper's idle runnable (setDragState is package-private).
        // ((DragHelper) target).setState(0);
        // return;
        return;

      default:
        // Not built: material BottomSheetBehavior's private StateSettlingTracker (its drag helper, state and setStateInternal are package-private).
        // SheetSettleTracker actionProvider = (SheetSettleTracker) target;
        // // Clears the posted flag so a new settle can be posted. It reschedules while the helper is
        // // still settling; otherwise it applies the target state if the sheet is still settling.
        // actionProvider.posted = false;
        // BottomSheetBehavior behavior = (BottomSheetBehavior) actionProvider.behavior;
        // DragHelper dragHelper2 = behavior.f0;
        // if (dragHelper2 != null && dragHelper2.isSettling()) {
        //   actionProvider.scheduleSettle(actionProvider.targetState);
        // } else if (behavior.e0 == BottomSheetBehavior.STATE_SETTLING) {
        //   behavior.M(actionProvider.targetState);
        // }

        // return;
        return;
    }
  }
}
