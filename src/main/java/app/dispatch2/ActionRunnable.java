package app.dispatch2;

import androidx.core.content.res.ResourcesCompat.FontCallback;
/* kinds 1 and 3 (firebase-perf's DeviceCacheManager, a newer media3's AudioManagerCompat: library-internal, see below)
import app.media.ReadyLatch;
import app.perf.IconComponent;
*/

import app.ui.BaseMeteoActivity;
import app.ui.ClickHandler;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

/* kinds 13, 14 (Amazon APS internals; the SDK is not served)
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
*/
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
/* kinds 23-25 (Smart's GMA custom events, below)
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
*/
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.zenvitix.advertisingmanager.views.BannerAdView;
import com.zenvitix.marine.androidapp.R;
import com.soltebex.SolteBexFactory;
import com.soltebex.models.MAdvertiseVideoReward;
import com.soltebex.sdk.perf.listener.MNGAdListener;
/* kind 20 (the BlueStack MRAID view's controller, below)
import com.soltebex.sdk.perf.mraid.s;
*/
import com.soltebex.sdk.perf.thumbnail.ThumbnailAdView;
import com.soltebex.util.SolteBexType;
/* kinds 22-28 (Smart AdServer internals, below)
import com.smartadserver.android.library.components.transparencyreport.SASTransparencyReportManager;
import com.smartadserver.android.library.mediation.SASGMACustomEventBanner$requestBannerAd$2;
import com.smartadserver.android.library.mediation.SASGMACustomEventInterstitial$requestInterstitialAd$1;
import com.smartadserver.android.library.mediation.SASGMAMediationBannerAdapter;
import com.smartadserver.android.library.mediation.SASGMAMediationBannerAdapter$loadBannerAd$1$1$2$1;
import com.smartadserver.android.library.mediation.SASGMAMediationInterstitialAdapter;
import com.smartadserver.android.library.mediation.SASGMAMediationInterstitialAdapter$loadInterstitialAd$1$1$1$1;
*/
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASBannerView;

import kotlin.jvm.functions.Function0;

// Runs one of several deferred actions, selected by kind, on the target and argument.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * falls to the last branch, which casts target to SASAdView.
     */
    public final int kind;
    /**
     * The expected types of target and argument depend on kind. A mismatch fails with
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        JobParameters jobParameters;
        switch (this.kind) {
            case 0:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                jobParameters = (JobParameters) this.argument;
                /* R8's read of the class's static field (its class initialisation); datatransport has no public one
                int ignored = JobInfoSchedulerService.a;
                */
                // Passing false to jobFinished asks JobScheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 1:
                /* firebase-perf's DeviceCacheManager.setContext lambda: its sharedPref field is private
                IconComponent iconComponent = (IconComponent) this.target;
                Context context = (Context) this.argument;
                // The preferences are fetched only once. A null context or an already set field
                // leaves the field unchanged.
                if (iconComponent.preferences == null && context != null) {
                    iconComponent.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                */
                return;
            case 2:
                BaseMeteoActivity baseMeteoActivity = (BaseMeteoActivity) this.target;
                View view = (View) this.argument;
                ((Button) view.findViewById(R.id.call_button)).setOnClickListener(new ClickHandler(baseMeteoActivity, 1));
                int animationRes = R.anim.transition_top_in_with_alpha;
                // The view is made visible before the animation starts so the
                // animation can be seen.
                view.setVisibility(View.VISIBLE);
                view.startAnimation(AnimationUtils.loadAnimation(baseMeteoActivity, animationRes));
                return;
            case 3:
                /* a newer media3's AudioManagerCompat lambda (its private static audio manager; media3 1.4.1 has no such class)
                Context context2 = (Context) this.target;
                ReadyLatch readyLatch = (ReadyLatch) this.argument;
                // The audio manager is stored in the static field before the latch is released, so
                // whatever waits on readyLatch finds the field already assigned.
                androidx.media3.common.audio.d_2.a = (AudioManager) context2.getSystemService("audio");
                readyLatch.release();
                */
                return;
            case 4:
                // Cases 4 to 19 and 22 to 28 only forward target and argument to a static helper.
                // Keep each helper's parameter order: in cases 17 and 24 the target is passed
                // first but is not the receiver object.
                /* 4-9, 11: media3's private lambdas (MediaMetricsListener's private playbackSession reports,
                   AudioRendererEventListener.EventDispatcher's private listener, SphericalGLSurfaceView's private
                   onSurfaceTextureAvailable): no public member does their work
                MediaMetricsListener.d((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 5:
                MediaMetricsListener.c((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 6:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 7:
                MediaMetricsListener.b((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 8:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                */
                return;
            case 9:
                /*
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                */
                return;
            case 10:
                // DefaultAudioSink's releaseAudioTrackAsync lambda
                ((AudioSink.Listener) this.target).onAudioTrackReleased((AudioSink.AudioTrackConfig) this.argument);
                return;
            case 11:
                /*
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                */
                return;
            case 12:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 13:
                /* 13, 14: Amazon APS's ad view internals (the SDK is not served; its stand-in has no ad view)
                ApsAdViewImpl.f((ApsAdViewImpl) this.target, (String) this.argument);
                return;
            case 14:
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) this.target, (String) this.argument);
                */
                return;
            case 15:
                // guava's RemovalListeners.asynchronous lambda
                ((RemovalListener) this.target).onRemoval((RemovalNotification) this.argument);
                return;
            case 16:
                /* 16, 17: BannerAdView's own post lambdas, which kotlinc builds there (its companion's
                   requestNextAdv and deleteBannerView are private)
                BannerAdView.runRequestNextAdv((BannerAdView) this.target, (Activity) this.argument);
                return;
            case 17:
                BannerAdView.runDeleteBannerView((View) this.target, (BannerAdView) this.argument);
                */
                return;
            case 18:
                /* 18, 19: the BlueStack factory's internal lambdas (the SDK is not served; no line shows their bodies)
                SolteBexFactory.i((SolteBexFactory) this.target, (SolteBexType) this.argument);
                return;
            case 19:
                SolteBexFactory.f((SolteBexFactory) this.target, (MAdvertiseVideoReward) this.argument);
                */
                return;
            case 20:
                /* the BlueStack engine's MRAID web view (w_2), its controller (s), size metrics (m_2) and JS bridge (c_2):
                   SDK internals that no file holds (the SDK is not served; its MraidController stand-in builds no web view)
                // Recomputes the screen, max, default and current rectangles, sends them to the
                // bridge, then runs the optional runnable.
                com.soltebex.sdk.perf.mraid.w_2 mraidView = (com.soltebex.sdk.perf.mraid.w_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                s controller = mraidView.f;
                DisplayMetrics displayMetrics = mraidView.getContext().getResources().getDisplayMetrics();
                // The screen rectangle is left as it was when display metrics or mraidView.o are
                // missing.
                if (!(displayMetrics == null || mraidView.o == null)) {
                    com.soltebex.sdk.perf.mraid.m_2 screenMetrics = mraidView.o;
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    Rect screenRect = screenMetrics.b;
                    screenRect.set(0, 0, widthPixels, heightPixels);
                    screenMetrics.a(screenRect, screenMetrics.c);
                }
                // One two-element array is reused for three getLocationOnScreen calls. Each result
                // is read before the next call overwrites it.
                int[] location = new int[2];
                View adRootView = controller.getAdRootView();
                // Without a root view or mraidView.o, no position is updated and nothing is sent,
                // but the runnable still runs.
                if (!(adRootView == null || mraidView.o == null)) {
                    adRootView.getLocationOnScreen(location);
                    int[] neededMargin = controller.getNeededMargin();
                    if (!(controller.getNeededMargin() == null || neededMargin == null)) {
                        // Margins are used as indices 0 and 2 horizontal and 1 and 3 vertical.
                        // Example: a 1080x1920 root at (0,63) with margins {10,20,30,40} gives
                        // width 1040, height 1860, left 10 and top 83, so the rect is
                        // (10,83,1050,1943).
                        int maxWidth = (int) (((float) adRootView.getWidth()) - ((float) (neededMargin[0] + neededMargin[2])));
                        int maxHeight = (int) (((float) adRootView.getHeight()) - ((float) (neededMargin[1] + neededMargin[3])));
                        int maxTop = location[1] + neededMargin[1];
                        int maxLeft = location[0] + neededMargin[0];
                        com.soltebex.sdk.perf.mraid.m_2 maxMetrics = mraidView.o;
                        Rect maxRect = maxMetrics.d;
                        maxRect.set(maxLeft, maxTop, maxWidth + maxLeft, maxHeight + maxTop);
                        maxMetrics.a(maxRect, maxMetrics.e);
                    }
                    // The default position uses the controller's screen location and size.
                    controller.getLocationOnScreen(location);
                    com.soltebex.sdk.perf.mraid.m_2 defaultMetrics = mraidView.o;
                    int controllerLeft = location[0];
                    int controllerTop = location[1];
                    int controllerWidth = controller.getWidth();
                    int controllerHeight = controller.getHeight();
                    Rect defaultRect = defaultMetrics.h;
                    defaultRect.set(controllerLeft, controllerTop, controllerLeft + controllerWidth, controllerTop + controllerHeight);
                    defaultMetrics.a(defaultRect, defaultMetrics.i);
                    // The current position uses this view's own screen location and size.
                    mraidView.getLocationOnScreen(location);
                    com.soltebex.sdk.perf.mraid.m_2 currentMetrics = mraidView.o;
                    int viewLeft = location[0];
                    int viewTop = location[1];
                    int viewWidth = mraidView.getWidth();
                    int viewHeight = mraidView.getHeight();
                    Rect currentRect = currentMetrics.f;
                    currentRect.set(viewLeft, viewTop, viewWidth + viewLeft, viewHeight + viewTop);
                    currentMetrics.a(currentRect, currentMetrics.g);
                    // With no bridge, the rectangles are still updated but nothing is sent to the
                    // page.
                    com.soltebex.sdk.perf.mraid.c_2 bridge = mraidView.j;
                    if (bridge != null) {
                        com.soltebex.sdk.perf.mraid.m_2 metrics = mraidView.o;
                        bridge.e("mraidbridge.setScreenSize(" + com.soltebex.sdk.perf.mraid.c_2.d(metrics.c)
                                + ");mraidbridge.setMaxSize(" + com.soltebex.sdk.perf.mraid.c_2.d(metrics.e)
                                + ");mraidbridge.setCurrentPosition(" + com.soltebex.sdk.perf.mraid.c_2.a(metrics.g)
                                + ");mraidbridge.setDefaultPosition(" + com.soltebex.sdk.perf.mraid.c_2.a(metrics.i) + ")");
                        // The size-change notification is sent after the setters, so the page
                        // already holds the new values when it receives the event.
                        bridge.e("mraidbridge.notifySizeChangeEvent(" + com.soltebex.sdk.perf.mraid.c_2.d(metrics.f) + ")");
                    }
                }
                // Runs whether or not any metrics were updated. A null runnable means nothing
                // follows.
                if (runnable != null) {
                    runnable.run();
                }
                */
                return;
            case 21:
                ThumbnailAdView thumbnailAdView = (ThumbnailAdView) this.target;
                Exception exception = (Exception) this.argument;
                MNGAdListener adListener = thumbnailAdView.adListener;
                // With no listener set, the error is dropped.
                if (adListener != null) {
                    adListener.onError(thumbnailAdView, exception);
                    return;
                }
                return;
            case 22:
                /* 22-28 and the rest: Smart AdServer's internal lambdas (transparency report, its GMA mediation adapters,
                   SASAdView); the SDK is not served and no file holds those classes
                SASTransparencyReportManager.e((SASTransparencyReportManager) this.target, (Function0) this.argument);
                return;
            case 23:
                SASGMACustomEventBanner$requestBannerAd$2.c((CustomEventBannerListener) this.target, (SASBannerView) this.argument);
                return;
            case 24:
                SASGMACustomEventBanner$requestBannerAd$2.d((Exception) this.target, (CustomEventBannerListener) this.argument);
                return;
            case 25:
                SASGMACustomEventInterstitial$requestInterstitialAd$1.e((Exception) this.target, (CustomEventInterstitialListener) this.argument);
                return;
            case 26:
                SASGMAMediationBannerAdapter$loadBannerAd$1$1$2$1.a((SASGMAMediationBannerAdapter) this.target, (MediationAdLoadCallback) this.argument);
                return;
            case 27:
                SASGMAMediationInterstitialAdapter$loadInterstitialAd$1$1$1$1.f((SASGMAMediationInterstitialAdapter) this.target, (MediationAdLoadCallback) this.argument);
                return;
            case 28:
                SASGMAMediationInterstitialAdapter$loadInterstitialAd$1$1$1$1.d((SASGMAMediationInterstitialAdapter) this.target, (Exception) this.argument);
                */
                return;
            default:
                /*
                SASAdView.a((SASAdView) this.target, (int[]) this.argument);
                */
                return;
        }
    }
}
