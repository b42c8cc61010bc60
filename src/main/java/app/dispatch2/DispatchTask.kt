package app.dispatch2

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Choreographer
import android.view.ViewGroup
import android.widget.RelativeLayout

/* No public member: kinds 0-10, 22, 23 and 25-28 and the else branch are private runnables of served libraries
   (or of classes in no file) under R8 and made-up names; their lines stay as comments below.
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v0_2
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource

import actions.BuilderAction
import activity.DeferredActivityAction
import activity.DrawnRunnableExecutor
import builders.RetrofitBuilder
import compose.SemanticsChangeDelegate
import contentcapture.ContentCaptureController
import contentcapture.ContentCaptureEvent
import contentcapture.ContentCaptureEventType
import dispatching.ClientDispatcher
import emoji.FontMetadataLoader
import endicons.ClearTextIconDelegate
import endicons.DropdownIconDelegate
import fontcompat.FontCompatImpl
import fontio.FontFileMapper
import fonts.TypefaceFactory
import animation.FrameAnimationHandler
import animation.FrameCallbackWrapper
import animation.SpringAnimator
import invalidation.InvalidationScheduler
import sdkinit.InitResultTask
import support.TraceLabels
import transition.SeekEndListener
import transition.TransitionNotifications
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.soltebex.q_2
import com.soltebex.util.MAdvertiseInfeedFrame
import com.fenmelio.appconsentv3.ui.AppConsentActivity
import app.adapter2.AdapterHub
import adcallbacks.AdViewCallback
import adevents.AdEventHandler
import vastevents.VastEventListener

import kotlinx.coroutines.launch

import org.prebid.mobile.rendering.sdk.InitializationNotifier
import org.prebid.mobile.rendering.sdk.SdkInitializer
import org.prebid.mobile.rendering.sdk.StatusRequester
import org.prebid.mobile.rendering.sdk.UserAgentFetcherTask
*/
import com.soltebex.sdk.appsfire.AppsfireBannerView
import app.adapter2.AdapterHub
import com.soltebex.sdk.perf.banner.BannerAdContentView
import com.soltebex.sdk.perf.infeed.InfeedAdView
import com.soltebex.sdk.perf.infeed.InfeedAdListener
import com.soltebex.sdk.perf.infeed.InfeedCallback
import com.soltebex.sdk.perf.infeed.ParallaxPreDrawListener
import com.soltebex.sdk.perf.mraid.MraidController
import com.soltebex.sdk.perf.util.AdFormat2
import com.soltebex.sdk.perf.vast.OmidUtils
import com.soltebex.sdk.perf.video.VideoAdController
import com.soltebex.sdk.perf.view.AdContentView
import com.soltebex.sdk.perf.vpaid.VpaidAdView
import com.soltebex.sdk.perf.thumbnail.ThumbnailAdView
import com.soltebex.sdk.perf.util.AdWebView

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.zenvitix.advertisingmanager.views.BannerAdView
import com.soltebex.SolteBexAdapter
import com.soltebex.SolteBexFactory
import com.soltebex.sdk.appsfire.MNGSashimiAdDisplayable
import com.soltebex.util.MNGUtils

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Runs one of several unrelated jobs on payload, chosen by taskId.
class DispatchTask(
    @JvmField val payload: Any?,
    @JvmField val taskId: Int
) : Runnable {
    /**
     * taskId picks the branch and fixes payload's type; a payload of another type throws
     * ClassCastException.
     */
    override fun run(){
        when (taskId) {
            // No line shows which library's builder and dispatcher these made-up names stand for.
            0 -> Unit /* {
                val builder = payload as RetrofitBuilder
                val dispatcher = builder.delegate as ClientDispatcher
                dispatcher.dispatch(BuilderAction(builder, 5))
            } */
            // No public member: CarouselLayoutManager.refreshKeylineState is private.
            1 -> Unit /* (payload as CarouselLayoutManager).m1() */
            // No public member: ProcessLifecycleOwner's delayed pause reads its private counters (the library runs it).
            2 -> Unit /* { val self=payload as v0_2;val dispatcher=self.f
                // Pause is dispatched when b is 0 and recorded in c. Stop needs a at 0 and c set,
                // so it never comes before the pause.
                if (self.b==0) { self.c=true; dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE) }
                if (self.a==0 && self.c) { dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_STOP); self.d=true } } */
            // No public member: media3's releaseInternal, startLoadingManifest and the ads source lambda are private.
            3 -> Unit /* DefaultAnalyticsCollector.R(payload as DefaultAnalyticsCollector) */
            4 -> Unit /* SsMediaSource.a(payload as SsMediaSource) */
            5 -> Unit /* AdsMediaSource.d(payload as AdsMediaSource) */
            // prebid (served by no registry) runs its own init task; its rendering.sdk classes have no stand-in.
            6 -> Unit /* {
                val notifier = payload as InitializationNotifier
                // Two threads serve three tasks, so one of them waits for a free thread.
                val executorService = Executors.newFixedThreadPool(2)
                try {
                    val statusFuture = executorService.submit(StatusRequester())
                    executorService.execute(SdkInitializer.UserConsentFetcherTask())
                    executorService.execute(UserAgentFetcherTask())
                    // shutdown lets the submitted tasks finish but accepts no more, and
                    // awaitTermination then waits at most 10 seconds.
                    executorService.shutdown()
                    // false means some task was still running after 10 seconds. Status 0 is
                    // reported with a timeout message.
                    if (!executorService.awaitTermination(10, TimeUnit.SECONDS)) run {
                        val result = InitResultTask(notifier,"Terminated by timeout.",0)
                        // Every outcome is posted to the main looper, so InitResultTask always
                        // runs on the main thread.
                        Handler(Looper.getMainLooper()).post(result)
                    }
                    else run{
                        // get does not block here because all tasks have ended. If StatusRequester
                        // threw, get throws ExecutionException, handled below. Status 1 is used
                        // only on this path.
                        val result = InitResultTask(notifier,statusFuture.get() as String,1)
                        Handler(Looper.getMainLooper()).post(result)
                    }
                } catch (e: Exception) {
                    // Also covers interruption while waiting. The stack trace becomes the message,
                    // with status 0.
                    val result = InitResultTask(notifier,"Exception during initialization: " + Log.getStackTraceString(e),0)
                    Handler(Looper.getMainLooper()).post(result)
                }
            } */
            // No public member: compose-ui's semantics change check is private to its accessibility delegate.
            7 -> Unit /* {
                val rootNode = payload as SemanticsChangeDelegate
                Trace.beginSection("measureAndLayout")
                try {
                    rootNode.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    rootNode.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // Reset only after both steps return; an exception from either leaves the flag
                // true.
                rootNode.checkingForSemanticsChanges = false
            } */
            // No public member: material's end-icon delegates are package-private, TextInputLayout.endLayout private.
            8 -> Unit /* (payload as ClearTextIconDelegate).animateIcon(true) */
            9 -> Unit /* {
                val delegate=payload as DropdownIconDelegate
                val oldValue = delegate.autoCompleteTextView.isPopupShowing()
                delegate.setEndIconChecked(oldValue)
                delegate.dropdownPopupDirty=oldValue
            } */
            10 -> Unit /* (payload as TextInputLayout).e.requestLayout() */
            11 -> ApsInterstitialActivity.b(payload as ApsInterstitialActivity)
            12 -> BannerAdView.refreshAdvView(payload as BannerAdView)
            13 -> SolteBexAdapter.a(payload as SolteBexAdapter)
            // payload may be null here.
            14 -> SolteBexFactory.g(payload as Exception?)
            // The BlueStack SDK's own ad view (com.soltebex.q_2) stands in no file and no stand-in; nothing builds kind 15.
            15 -> Unit /* { val adView=(payload as q_2); val preference = adView.f; val placementId = adView.a
                // Nothing happens without a placement id or while G is false.
                if (placementId != null && adView.G) {
                    val rect = Rect()
                    // Visible means the screen is on, the view is shown, and its visible rectangle
                    // is at least 30×30 and covers at least 60% of the view. In integer math a
                    // 320×50 view needs 320*50*6/10 = 9600, so a 320×30 visible strip just
                    // qualifies.
                    val isFullScreenVisible = MNGUtils.isScreenOn(adView.getContext()) && adView.isShown && adView.getGlobalVisibleRect(rect) &&
                            rect.width() >= 30 && rect.height() >= 30 && rect.width() * rect.height() >= adView.width * adView.height * 6 / 10
                    if (isFullScreenVisible) {
                        // The factory is created once and reused; placement, refresh and click
                        // settings are reapplied on every run.
                        if (adView.c == null) {
                            adView.c = SolteBexFactory(adView.g)
                        }

                        adView.c.setPlacementId(placementId)
                        adView.c.setRefreshable(false)
                        adView.c.setClickListener(adView.p)

                        if (adView.E) {
                            adView.c.setBannerListener(adView)
                            if (!adView.c.createBanner(adView.e, preference)) {
                                // c() is called when creation returns false, just as when the view
                                // is not visible.
                                adView.c()
                            }
                        } else {
                            adView.c.setInfeedListener(adView)
                            // createInfeed takes a MAdvertiseInfeedFrame, so e is replaced by one
                            // of the same width.
                            if (adView.e !is MAdvertiseInfeedFrame) {
                                adView.e = MAdvertiseInfeedFrame(adView.e.width)
                            }

                            if (!adView.c.createInfeed(adView.e as MAdvertiseInfeedFrame, preference)) {
                                adView.c()
                            }
                        }
                    } else {
                        adView.c()
                    }
                }
            } */
            16 -> { val appsfireAd=(payload as AppsfireBannerView)
                appsfireAd.nextAd = MNGSashimiAdDisplayable(appsfireAd.context, appsfireAd.lastAdKey)
                appsfireAd.nextAd.setNativeAdType(2)
                appsfireAd.nextAd.setNativeAdListener(AdapterHub(appsfireAd, 24))
                // Null targeting values are skipped, and all are applied before loadAd.
                if (appsfireAd.keyword != null) {
                    appsfireAd.nextAd.setKeyWord(appsfireAd.keyword)
                }
                if (appsfireAd.gender != null) {
                    appsfireAd.nextAd.setGender(appsfireAd.gender)
                }
                if (appsfireAd.location != null) {
                    appsfireAd.nextAd.setLocation(appsfireAd.location)
                }
                if (appsfireAd.age != null) {
                    appsfireAd.nextAd.setAge(appsfireAd.age)
                }
                appsfireAd.nextAd.loadAd()
            }
            17 -> { val bannerView=(payload as BannerAdContentView)
                val response = bannerView.response
                bannerView.setBackgroundColor(response.getBackground())
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Non-VAST responses try MRAID, then video, then the plain view. VAST responses
                // use VPAID when the configuration flag is set, otherwise the VAST player.
                if (!response.isVast()) {
                    if (response.isMraid()) {
                        bannerView.mraidController = MraidController(bannerView.getContext(), bannerView.response, null, bannerView.ContentEvents(), 1)
                        bannerView.addView(bannerView.mraidController, layoutParams)
                    } else if (response.getFormat() == AdFormat2.VIDEO) {
                        bannerView.videoPlayer = VideoAdController(bannerView.getContext(), response, AdapterHub(bannerView, 28))
                        bannerView.addView(bannerView.videoPlayer, layoutParams)
                    } else {
                        bannerView.displayView = AdContentView(bannerView.getContext(), response, null, AdapterHub(bannerView, 28))
                        bannerView.addView(bannerView.displayView, layoutParams)
                    }
                } else {
                    if (isVpaid(response)) {
                        bannerView.vpaidPlayer = VpaidAdView(bannerView.getContext(), response, null, bannerView.listener)
                        bannerView.addView(bannerView.vpaidPlayer, layoutParams)
                    } else {
                        bannerView.vastPlayer = OmidUtils(bannerView.getContext(), response, bannerView.ContentEvents())
                        bannerView.addView(bannerView.vastPlayer, layoutParams)
                    }
                    // c() runs only for VAST, while a() always runs last, after a child view was
                    // added.
                    bannerView.notifyLoaded()
                }
                /* a() is a step of the SDK's base view, which its stand-in doesn't hold:
                bannerView.a()
                */
            }
            18 -> { val infeedView=(payload as InfeedAdView)
                val response = infeedView.response
                infeedView.setBackgroundColor(response.getBackground())
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (!response.isVast()) {
                    if (response.isMraid()) {
                        infeedView.mraidController = MraidController(infeedView.getContext(), infeedView.response, null, InfeedAdListener(infeedView), 1)
                        infeedView.addView(infeedView.mraidController, layoutParams)
                    } else if (response.getFormat() == AdFormat2.VIDEO) {
                        infeedView.videoController = VideoAdController(infeedView.getContext(), response, InfeedCallback(infeedView, 0))
                        infeedView.addView(infeedView.videoController, layoutParams)
                    } else {
                        infeedView.webAdView = AdContentView(infeedView.getContext(), response, InfeedCallback(infeedView, 0))
                        infeedView.addView(infeedView.webAdView, layoutParams)
                    }
                } else {
                    if (isVpaid(response)) {
                        infeedView.vpaidController = VpaidAdView(infeedView.getContext(), response, null, InfeedAdListener(infeedView))
                        infeedView.addView(infeedView.vpaidController, layoutParams)
                    } else {
                        val context = infeedView.getContext()
                        val callback = InfeedCallback(infeedView, 1)
                        // The stand-in VAST view takes the response and callback at once; the SDK view's setup steps
                        // (its R8 fields and c, d, f) have no stand-in.
                        val vastView = OmidUtils(context, response, callback)
                        /*
                        // These fields are set before c and d receive the response.
                        vastView.d = -10
                        vastView.x = true
                        vastView.D = false
                        vastView.E = true
                        vastView.c(context, response)
                        vastView.d(response, callback, 0, 0)
                        vastView.f()
                        */
                        infeedView.vastAdController = vastView
                        infeedView.addView(vastView, layoutParams)
                    }
                    // e() runs only for VAST, and a() always follows once a child view was added.
                    infeedView.notifyLoaded()
                }
                /* a() is a step of the SDK's base view, which its stand-in doesn't hold:
                infeedView.a()
                */
                // Only the parallax template gets the pre-draw listener.
                if (response.getTemplate().equals("parallax")) {
                    infeedView.preDrawListener?.let { infeedView.viewTreeObserver.removeOnPreDrawListener(it) }
                    infeedView.preDrawListener = ParallaxPreDrawListener(infeedView, 0)
                    infeedView.viewTreeObserver.addOnPreDrawListener(infeedView.preDrawListener)
                }
            }
            19 -> {
                val thumbnail = (payload as com.soltebex.sdk.perf.rewardedvideo.a_2).b as ThumbnailAdView
                val helper = AdWebView(thumbnail.context)
                thumbnail.webView = helper
                helper.loadImpression(thumbnail.adResponse)
            }
            20 -> {
                val url = payload as String?
                var connection : HttpURLConnection ?= null
                try {
                    connection = URL(url).openConnection() as HttpURLConnection
                    // Opening the input stream sends the request. The body is never read and every
                    // failure is ignored; disconnect runs on both paths and is skipped when no
                    // connection was created.
                    connection.getInputStream()
                } catch (ignored : Exception){} finally {connection?.disconnect()}
            }
            21 -> {
                val view = payload as AdContentView
                view.webView.destroy()
                // Cleared right after destroy so the destroyed instance is not reached through f
                // again.
                view.webView=null
            }
            // The consent SDK v3's AppConsentActivity (and its t) stands in no file.
            22 -> Unit /* AppConsentActivity.t(payload as AppConsentActivity) */
            // No public member: compose-ui's content-capture manager is internal and its node ids private.
            23 -> Unit /* {
                val manager = payload as ContentCaptureController
                val enabled = manager.isEnabled()
                val view = manager.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        // Queue a disappear event for each previously known node id that is no longer present.
                        val previousIds = manager.previousNodeIds
                        val ids = previousIds.elements
                        val metadata = previousIds.metadata
                        // With fewer than two metadata longs there is nothing to scan, and only
                        // the appear pass below runs.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // Each metadata long holds eight one-byte slot markers. A byte
                                // with its high bit set and its low bit clear is passed over, and
                                // the whole group of eight is skipped only when every byte is like
                                // that.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // This gives 8 for every group before lastIndex and 7 for the
                                    // last one. With lastIndex 2, index 0 gives (-2).inv() = 1,
                                    // and 1 ushr 31 = 0, so 8; index 2 gives (0).inv() = -1, and
                                    // -1 ushr 31 = 1, so 7.
                                    val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (j in 0 until slotCount) {
                                        // A byte below 128 (high bit clear) marks an occupied slot
                                        // whose id is read from ids.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot j of group index maps to ids[index * 8 + j], so
                                            // group 2, slot 3 is ids[19].
                                            val id = ids[(index shl 3) + j]
                                            if (!manager.currentSemanticsNodes().contains(id)) {
                                                manager.pendingEvents.add(ContentCaptureEvent(id, manager.currentTimestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null))
                                                // trySend never suspends and its result is ignored;
                                                // the event itself is already queued in
                                                // pendingEvents.
                                                manager.eventChannel.trySend(Unit)
                                            }
                                        }
                                        // Moves the next slot's byte into the low eight bits for
                                        // the test above.
                                        slot = slot shr 8
                                    }
                                    // Only the last group is shorter than eight, so the scan ends
                                    // after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        // Runs before the snapshot and the previous ids are replaced, because it
                        // compares the current root against previousSemanticsRoot.
                        try { manager.sendAppearEvents(view.semanticsOwner.rootNode(), manager.previousSemanticsRoot) } finally { Trace.endSection() }
                        manager.updateSemanticsSnapshot(manager.currentSemanticsNodes())
                        manager.updatePreviousNodeIds()
                        // Reached only when capture is enabled and every step above returned;
                        // otherwise checkPending keeps its value.
                        manager.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            } */
            24 -> (payload as Handler).sendEmptyMessage(1)
            // Cleared only after run returns; if it throws, currentRunnable stays set.
            // No public member: activity's ReportFullyDrawnExecutorImpl is private; no line shows which class 26 names.
            25 -> Unit /* { val executor=(payload as DrawnRunnableExecutor); val runnable=executor.currentRunnable;if (runnable!=null) { runnable.run(); executor.currentRunnable=null } } */
            26 -> Unit /* DeferredActivityAction.perform(payload as DeferredActivityAction) */
            // No public member: dynamicanimation's AnimationHandler frame loop and transition seeking are private.
            27 -> Unit /* {
                // Advances each running spring animation by one frame.
                val animationHandler=((payload as FrameAnimationHandler).dispatcher.handler as FrameAnimationHandler)
                // frameTime is stored as lastFrameTime, while the separately read curTime only
                // gates delayed starts.
                val frameTime = SystemClock.uptimeMillis()
                val animations = animationHandler.animationCallbacks
                val curTime = SystemClock.uptimeMillis()
                var i = 0
                while (i < animations.size) {
                    val animation = animations[i] as SpringAnimator?
                    if (animation != null) {
                        val startTime = animationHandler.delayedStartTimes.get(animation) as Long?
                        if (startTime == null || startTime < curTime) {
                            if (startTime != null) {
                                animationHandler.delayedStartTimes.remove(animation)
                            }

                            val lastFrameTime = animation.lastFrameTime
                            // A lastFrameTime of 0 marks the first frame after a start. The time
                            // is recorded and the current value applied without any spring step.
                            if (lastFrameTime == 0L) {
                                animation.lastFrameTime = frameTime

                                animation.setPropertyValue(animation.value)
                            } else {
                                animation.lastFrameTime = frameTime
                                val durationScale = SpringAnimator.getAnimationHandler().durationScale
                                val unscaledDuration =
                                    if (durationScale == 0f) Int.MAX_VALUE.toLong()
                                    else ((frameTime - lastFrameTime) / durationScale).toLong()
                                val finished: Boolean

                                // An end request jumps straight to the final position with zero
                                // velocity and finishes this frame.
                                if (animation.endRequested) {
                                    val targetValue = animation.pendingPosition
                                    // Float.MAX_VALUE means no pending target; it is restored once
                                    // the target has been taken over.
                                    if (targetValue != Float.MAX_VALUE) {
                                        animation.spring.finalPosition = targetValue.toDouble()
                                        animation.pendingPosition = Float.MAX_VALUE
                                    }
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0f
                                    animation.endRequested = false
                                    finished = true
                                } else {
                                    if (animation.pendingPosition != Float.MAX_VALUE) {
                                        // Half the step runs toward the old target and half toward
                                        // the new one. Integer division drops an odd millisecond,
                                        // so 33 ms becomes 16 + 16.
                                        val halfDuration = unscaledDuration / 2L
                                        val lastValueAndVelocity = animation.spring.updateValues(
                                            animation.value,
                                            animation.velocity.toDouble(),
                                            halfDuration
                                        )
                                        // This preserves the continuity of velocity across a mid-animation target change.
                                        val spring = animation.spring
                                        spring.finalPosition = animation.pendingPosition.toDouble()
                                        animation.pendingPosition = Float.MAX_VALUE

                                        val valueAndVelocity = spring.updateValues(
                                            lastValueAndVelocity.value,
                                            lastValueAndVelocity.velocity.toDouble(),
                                            halfDuration
                                        )
                                        animation.value = valueAndVelocity.value
                                        animation.velocity = valueAndVelocity.velocity
                                    } else {
                                        val valueAndVelocity = animation.spring.updateValues(
                                            animation.value,
                                            animation.velocity.toDouble(),
                                            unscaledDuration
                                        )
                                        animation.value = valueAndVelocity.value
                                        animation.velocity = valueAndVelocity.velocity
                                    }
                                    animation.value = Math.max(animation.value, animation.minValue)
                                    animation.value = Math.min(animation.value, animation.maxValue)
                                    val value = animation.value
                                    val velocity = animation.velocity
                                    val spring = animation.spring
                                    // The animation finishes only when both speed and distance to
                                    // the target are under the spring's thresholds, and the value
                                    // is then snapped onto the target.
                                    if (Math.abs(velocity) < spring.velocityThreshold && Math.abs(value - spring.finalPosition.toFloat()) < spring.valueThreshold) {
                                        animation.value = animation.spring.finalPosition.toFloat()
                                        animation.velocity = 0f
                                        finished = true
                                    } else {
                                        finished = false
                                    }
                                }

                                // Clamped again so the end-request path also stays within minValue
                                // and maxValue.
                                animation.value = Math.min(animation.value, animation.maxValue)
                                animation.value = Math.max(animation.value, animation.minValue)
                                animation.setPropertyValue(animation.value)

                                if (finished) {
                                    val endListeners = animation.endListeners
                                    animation.running = false
                                    val currentHandler = SpringAnimator.getAnimationHandler()
                                    currentHandler.delayedStartTimes.remove(animation)
                                    val callbacks = currentHandler.animationCallbacks
                                    val index = callbacks.indexOf(animation)
                                    if (index >= 0) {
                                        // The slot is nulled rather than removed so the outer
                                        // loop's indices stay valid; listDirty asks for compaction
                                        // after the loop.
                                        callbacks[index] = null
                                        currentHandler.listDirty = true
                                    }
                                    animation.lastFrameTime = 0L
                                    animation.startValueSet = false
                                    var j = 0
                                    while (j < endListeners.size) {
                                        if (endListeners[j] != null) {
                                            val listener = endListeners[j] as SeekEndListener
                                            val endValue = animation.value
                                            val seeker = listener.seeker
                                            val notification = TransitionNotifications.END
                                            val transition = seeker.transition
                                            // An end value below 1.0 takes the reset path. The
                                            // first child is detached from its parent, the
                                            // transition is driven to totalDuration, reset and its
                                            // animators cleared, and only then does the parent get
                                            // END.
                                            if (endValue < 1.0f) {
                                                val totalDuration = transition.totalDuration
                                                val child = transition.getTransitionAt(0)
                                                val parent = child.parentTransition
                                                child.parentTransition = null
                                                transition.setCurrentPlayTime(-1L, seeker.currentPlayTime)
                                                transition.setCurrentPlayTime(totalDuration, -1L)
                                                seeker.currentPlayTime = totalDuration
                                                val resetRunnable = seeker.resetToStartState
                                                if (resetRunnable != null) {
                                                    resetRunnable.run()
                                                }
                                                transition.animators.clear()
                                                if (parent != null) {
                                                    parent.notifyListeners(parent, notification, true)
                                                }
                                            } else {
                                                transition.notifyListeners(transition, notification, false)
                                            }
                                        }
                                        j++
                                    }
                                    // Removes from the back so earlier removals never shift
                                    // indices still to be checked.
                                    for (k in endListeners.size - 1 downTo 0) {
                                        if (endListeners[k] == null) {
                                            endListeners.removeAt(k)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
                if (animationHandler.listDirty) {
                    // Nulled entries are compacted here, back to front, once all animations have
                    // been stepped.
                    for (k in animations.indices.reversed()) {
                        if (animations[k] == null) {
                            animations.removeAt(k)
                        }
                    }
                    // The duration-scale observer is dropped once no animations remain, and only
                    // on API 33 and later.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        animationHandler.durationScaleObserver.unregister()
                    }
                    animationHandler.listDirty = false
                }

                // A new frame is requested only while animations remain, so the loop stops by
                // itself once the list is empty.
                if (animations.size > 0) {
                    (animationHandler.frameScheduler.b as Choreographer).postFrameCallback(FrameCallbackWrapper(animationHandler.frameTask, 0))
                }
            } */
            // No public member: emoji2's FontRequestMetadataLoader is private to FontRequestEmojiCompatConfig.
            28 -> Unit /* {
                val loader = payload as FontMetadataLoader
                // Nothing is loaded when no callback is set, and the return leaves run entirely.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val font = loader.retrieveFontInfo()
                    val result = font.resultCode
                    if (result == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero result becomes a failure passed to onFailed below.
                    if (result != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(font)
                        Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FontFileMapper.mmap(loader.context, font.uri)
                        // Both the typeface and the mapped file are required.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            RetrofitBuilder(typeface, FontCompatImpl.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock since it may have been cleared
                    // while loading. cleanUp follows on both success and failure.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repo)
                    }
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(t)
                    }
                    loader.cleanUp()
                }
            } */
            // No public member: Room's InvalidationTracker refresh is internal (Room schedules it itself).
            else -> Unit /* {
                // Every taskId not listed above lands here, so its payload must be an
                // InvalidationScheduler.
                val scheduler = payload as InvalidationScheduler
                val hasObservers = scheduler.observerCount > 0
                // compareAndSet runs first and sets the flag even when there are no observers. At
                // most one refresh is launched while refreshScheduled stays true.
                if (scheduler.refreshScheduled.compareAndSet(false, true) && hasObservers) {
                    scheduler.database.coroutineScope.launch(scheduler.refreshContext) {
                        scheduler.refreshInvalidation()
                    }
                }
            } */
        }
    }
}

/** The VAST response's media is a VPAID (JavaScript) creative. */
private fun isVpaid(response: com.soltebex.sdk.perf.request.MNGRequestAdResponse): Boolean =
    response.getVastConfiguration() != null && response.getVastConfiguration().mediaFile != null
        && "application/javascript" == response.getVastConfiguration().mediaFile.mediaType
