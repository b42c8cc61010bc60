package app.adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
/* appcompat names no line describes (roles kept as comments below):
import androidx.appcompat.widget.r_2
import androidx.appcompat.widget.AccountNavActions
*/
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.soltebex.mediation.AppsFireAdapter
import com.soltebex.sdk.appsfire.AdSession2
import com.soltebex.sdk.appsfire.AppsfireBannerView
import com.soltebex.sdk.appsfire.BannerAdListener
import com.soltebex.sdk.appsfire.util.ResultCallback
import com.soltebex.sdk.appsfire.view.AdViewListener
import com.soltebex.sdk.perf.banner.AdListenerNotifier
import com.soltebex.sdk.perf.banner.BannerAdContentView
import com.soltebex.sdk.perf.banner.BannerAdView2
import com.soltebex.sdk.perf.video.util.VideoListener
import com.soltebex.sdk.perf.view.AdViewEventListener
import androidx.viewpager2.widget.ViewPager2
/* no line describes media.render.t_2 (role g kept as a comment below):
import media.render.t_2
*/
import com.zalnelia.GADBlueStackMediationAdapter
import com.zalnelia.bluestack.banner.BannerView
import com.zalnelia.bluestack.rewarded.Reward
import com.zalnelia.bluestack.rewarded.RewardedAd
/* IMA impl and OM SDK internals (roles kept as comments below):
import com.google.ads.interactivemedia.v3.impl.d0_2
*/
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.protobuf.InvalidProtocolBufferException
/* the OM SDK (iab omid) is served by no registry; kind 29 stays a comment below:
import com.iab.omid.library.madvertise.adsession.FriendlyObstructionPurpose
*/
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.UserData
import com.soltebex.SolteBexAdapter
import com.soltebex.listener.MAdvertiseRewardedVideoListener
import com.soltebex.listener.SolteBexSDKFactoryListener
import com.soltebex.listener.MNGRefreshListener
import com.soltebex.mediation.MNGMngPerfAdapter
import com.soltebex.models.BlueStackInitializationStatus
import com.soltebex.models.MAdvertiseVideoReward
import com.soltebex.sdk.appsfire.MNGSashimiAdDisplayable
import com.soltebex.sdk.listener.MNGNativeAdListener
import com.soltebex.sdk.nativead.MNGNativeAd
import com.soltebex.sdk.perf.interstitial.MNGInterstitialAdActivity
import com.soltebex.sdk.perf.listener.MNGAd
import com.soltebex.sdk.perf.listener.MNGAdListener
import com.soltebex.util.MNGDebugLog
/* androidx.webkit internals and a Compose popup provider (roles kept as comments below):
import app.adapter2.h_2
import app.adapter2.m_2
import h4.c0_2
*/
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean
/* no line describes n5.p_2 (role c kept as a comment below):
import n5.p_2
*/
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
/* R8 names no line describes (j0_2 is kotlin.Unit):
import x5.v0_2
import yt.j0_2
*/

/**
 * One class carries many listener roles. kind picks the branch in methods that switch on it, and
 * target holds the object each role acts on. target is cast per method, so a mismatched target
 * fails with ClassCastException.
 */
/* The supertypes whose roles stay as comments below are library internals or R8 names no line describes:
class AdapterHub : WebMessageListenerBoundaryInterface, p.h_2, r_2, c0_2, w1.c_2, p_2, ob.a_2, xd.a_2,
    ce.c_2, cg.i_2, v0_2, SolteBexSDKFactoryListener, MNGRefreshListener, MAdvertiseRewardedVideoListener, oe.g_2,
    com.soltebex.sdk.appsfire.util.b_2, MNGNativeAdListener, com.soltebex.sdk.appsfire.view.a_2,
    com.soltebex.sdk.perf.video.util.f_2, MNGAdListener, com.soltebex.sdk.perf.view.a_2,
    com.soltebex.sdk.perf.viewability.a_2 {

*/
class AdapterHub : Serializer<Any?>, SolteBexSDKFactoryListener, MNGRefreshListener, MAdvertiseRewardedVideoListener,
    ResultCallback, MNGNativeAdListener, AdViewListener, VideoListener, MNGAdListener, AdViewEventListener {
    // Selects which of the merged behaviours this instance carries.
    val kind: Int
    var target: Any? = null

    /**
     * The Char only selects this overload; target stays null until it is assigned.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 13 is the number-format role, and its target becomes a DecimalFormat.
     */
    constructor(fractionDigits: Int) {
        this.kind = 13
        setFractionDigits(fractionDigits)
    }

    /**
     * Kind 9 holds its flag in an AtomicBoolean.
     */
    constructor(value: Boolean) {
        this.kind = 9
        this.target = AtomicBoolean(value)
    }

    /**
     * The Byte only selects this overload; kind decides which target is built.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            // Setup runs only while b is unset. If c is already true, an earlier entry happened,
            // and that is reported before a() runs again.
            8 -> Unit /* No line describes mg.d0_2 (a Compose values store) or x1.a_2: {
                val store = mg.d0_2()
                this.target = store
                if (!store.b) {
                    if (store.c) {
                        x1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
            } */
            // For kinds 15 and 16 the target is the proto default instance that getDefaultValue
            // returns.
            15 -> this.target = InteractiveMapSettings.getDefaultInstance()
            16 -> this.target = UserData.getDefaultInstance()
            else -> Unit /* fj.g_2 and fv.c_2 are R8 names no line describes: this.target = fj.g_2(fv.c_2.h) */
        }
    }

    private fun doNothing() {}

    private fun ignoreEvent() {}

    fun a() {}

    override fun onAdLoaded() {
        (this.target as BannerAdContentView).notifyLoaded()
    }

    /* cb.* and n5.p_2 are R8 names no line describes (a library image state):
    override fun c(drawable: Drawable?) {
        val state = this.target as cb.l
        state.k(cb.g_2(if (drawable != null) state.j(drawable) else null))
    }
     */

    /**
     * Kind 15 writes InteractiveMapSettings and every other kind writes UserData. This must agree
     * with k and getDefaultValue for the same kind, or a cast fails.
     */
    override suspend fun writeTo(value: Any?, stream: OutputStream): Unit {
        when (kind) {
            15 -> (value as InteractiveMapSettings).writeTo(stream)
            else -> (value as UserData).writeTo(stream)
        }
        return Unit
    }

    /* appcompat's ActionMenuView/Toolbar menu callback reads their private fields (x, g, a0, c0):
    /**
     * The toolbar's a0 handler gets the item first, and c0 is asked only when a0 declines. With no
     * listener set on the menu view, the click is unhandled.
     */
    override fun e(menu: p.j_2, item: MenuItem): Boolean {
        val listener = (this.target as ActionMenuView).x
        if (listener != null) {
            val toolbar = (listener as AdapterHub).target as Toolbar
            val handled = if (toolbar.a0.a(item)) {
                true
            } else {
                val menuItemClickListener = toolbar.c0
                if (menuItemClickListener != null) menuItemClickListener.onMenuItemClick(item) else false
            }
            if (handled) {
                return true
            }
        }
        return false
    }
     */

    /* no line describes b0.b_2.a or d4.*, and no caller makes this popup position role:
    /**
     * Positions travel as two 32-bit halves of one Long, with x in the high bits and y in the low
     * bits. For example, x=10 and y=20 pack to (10 shl 32) or 20 = 42949672980. The target lambda
     * runs on every call, so the offset added is always the current one.
     */
    override fun f(bounds: d4.k_2, windowSize: Long, direction: d4.m_2, contentSize: Long): Long {
        val offset = ((this.target as () -> Any?)() as d4.j_2).a
        // Only the horizontal pass depends on direction; the vertical pass always passes true. The
        // y result is masked to 32 bits so that a negative value cannot overwrite the x half with
        // sign bits.
        return (b0.b_2.a(
            bounds.a + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == d4.m_2.Ltr
        ).toLong() shl 32) or
            (b0.b_2.a(
                bounds.b + (offset and 0xffffffffL).toInt(),
                (contentSize and 0xffffffffL).toInt(),
                (windowSize and 0xffffffffL).toInt(),
                true
            ).toLong() and 0xffffffffL)
    }
     */

    /* no line describes AccountNavActions, t_2, fd.d_2, cd.p_2 or wk.b_2:
    override fun g(): Any {
        val fields = this.target as AccountNavActions
        return t_2(
            fields.a as fd.d_2, fields.b as fd.d_2, fields.c as fd.d_2, fields.d as fd.d_2, fields.e as cd.p_2,
            fields.f as cd.p_2, fields.g as wk.b_2
        )
    }
     */

    override val defaultValue: Any? get() {
        return when (kind) {
            15 -> this.target as InteractiveMapSettings
            else -> this.target as UserData
        }
    }

    /* androidx.webkit's own WebMessageListenerAdapter (the library's copy is the one built):
    /**
     * These are the listener and array-buffer message features that onPostMessage handles.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }
     */

    /* a second copy of coil's MemoryCache.Builder (SwitchInvoker builds the library's):
    /**
     * The size factory must be set first through setMaxSizePercent; otherwise this throws
     * IllegalStateException. A size of zero or less selects lj.c_2 instead of x0.k_2.
     */
    fun build(): bc.e_2 {
        val cachingLevel = bc.i_2(0)
        val factory = this.target as bc.a_2?
        if (factory == null) {
            throw IllegalStateException("maxSizeBytesFactory == null")
        }
        val sizeBytes = (factory.invoke() as Number).toLong()
        val backend: bc.j_2 = if (sizeBytes > 0L) x0.k_2(sizeBytes, cachingLevel) else lj.c_2(cachingLevel, 7)
        return bc.e_2(backend, cachingLevel)
    }

    /**
     * Both bounds are inclusive, so 0.0 and 1.0 are accepted.
     */
    fun setMaxSizePercent(percent: Double, context: Context) {
        require(percent >= 0.0 && percent <= 1.0) {
            "percent must be in the range [0.0, 1.0]."
        }
        this.target = bc.a_2(percent, context)
    }
     */

    /**
     * Parse errors surface as DataStore's CorruptionException, so they are reported as a corrupt
     * file rather than a general I/O failure.
     */
    override suspend fun readFrom(stream: InputStream): Any {
        return when (kind) {
            15 -> try {
                InteractiveMapSettings.parseFrom(stream)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", e)
            }
            else -> try {
                UserData.parseFrom(stream)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", e)
            }
        }
    }

    /* no line describes wi.o_2 or the interface of l(View):
    override fun l(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = this.target as wi.o_2
        val next = pager.currentItem + 1
        val targetPager = holder.e as ViewPager2
        if (targetPager.I) {
            targetPager.d(next, true)
        }
        return true
    }
     */

    /**
     * The point is added only before the first zero. Zero digits, or a negative count (an empty
     * range), give "###,###,###,##0" with no decimal point; two digits give "###,###,###,##0.00".
     */
    fun setFractionDigits(digits: Int) {
        val formatBuilder = StringBuilder()
        for (x in 0..<digits) {
            if (x == 0) formatBuilder.append(".")
            formatBuilder.append("0")
        }
        this.target = DecimalFormat("###,###,###,##0$formatBuilder")
    }

    override fun notfiyAdCompleted(ad: MNGAd?) {}

    override fun onAdClicked(ad: MNGNativeAd?) {}

    /**
     * Any earlier container and displayable are released before the new container is built, so
     * only one is attached at a time.
     */
    override fun onAdLoaded(ad: MNGNativeAd?) {
        val bannerView = this.target as AppsfireBannerView
        val currentContainer = bannerView.displayable
        if (currentContainer != null) {
            bannerView.removeView(currentContainer.adView)
            bannerView.displayable.release()
            bannerView.displayable = null
        }
        val previousDisplayable = bannerView.currentAd
        if (previousDisplayable != null) {
            previousDisplayable.destroy()
            bannerView.currentAd = null
        }
        val displayable = bannerView.nextAd
        val adSize = bannerView.adSize
        val previousContainer = displayable.adCallbackHolder
        if (previousContainer != null) {
            previousContainer.release()
        }
        val container = AdSession2(displayable.context, displayable, adSize, 2)
        displayable.adCallbackHolder = container
        bannerView.displayable = container
        val callback = BannerAdListener(bannerView)
        container.listener = callback
        // If b was set before the callback existed, the callback runs once here and the flag is
        // cleared.
        if (container.readyPending) {
            container.readyPending = false
            callback.onAdReady()
        }
    }

    override fun onAdShown() {}

    override fun onAdShownVpaid() {}

    override fun onError(ad: MNGNativeAd?, e: Exception) {
        val listener = (this.target as AppsfireBannerView).listener
        if (listener != null) {
            val adapter: SolteBexAdapter = listener as AppsFireAdapter
            MNGDebugLog.d("b", "Banner Did Fail From AppsFire: " + e.message)
            adapter.bannerDidFail(e)
        }
    }

    override fun onFailure(e: Exception) {
        val displayable: MNGNativeAd = this.target as MNGSashimiAdDisplayable
        val message = e.message
        displayable.notifyLoadAdFailed(Exception(message))
    }

    override fun onSolteBexSDKFactoryAdapterInitializationStatus(status: BlueStackInitializationStatus) {
        for (adapterStatus in status.adapterStatus) {
            Log.d(
                GADBlueStackMediationAdapter.TAG,
                "name: " + adapterStatus.provider + " state: " + adapterStatus.state + " description: " +
                    adapterStatus.descriptionStatus
            )
        }
    }

    /**
     * The failure is reported as code 33 in the "com.zalnelia" domain; the exception passed in is
     * not included.
     */
    override fun onSolteBexSDKFactoryDidFailInitialization(e: Exception?) {
        val error = AdError(33, "MNG Ads SDK failed to initialize.", "com.zalnelia")
        (this.target as InitializationCompleteCallback).onInitializationFailed(error.toString())
    }

    override fun onSolteBexSDKFactoryDidFinishInitializing() {
        (this.target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /* androidx.webkit's own WebMessageListenerAdapter (the library's copy is the one built; h_2, m_2, uv.b_2, da.* are its internals):
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessage = uv.b_2.l(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        val messagePorts = arrayOfNulls<com.soltebex.sdk.perf.interstitial.a_2>(ports.size)
        for (i in ports.indices) {
            val port = com.soltebex.sdk.perf.interstitial.a_2(11, '\u0000')
            port.b = uv.b_2.l(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            messagePorts[i] = port
        }
        // When m_2.a.b() holds, the payload is read by its type: 0 is a string and 1 is an array
        // buffer. Any other type yields null and the message is dropped. Otherwise the plain data
        // string is used.
        val compatMessage: da.c_2? = if (m_2.a.b()) {
            val payload = uv.b_2.l(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            when (payload.type) {
                0 -> da.c_2(payload.asString)
                1 -> da.c_2(payload.asArrayBuffer)
                else -> null
            }
        } else {
            da.c_2(webMessage.data)
        }
        // The reply proxy is wrapped only for messages that are actually delivered.
        if (compatMessage != null) {
            val proxy: IsomorphicObjectBoundaryInterface =
                uv.b_2.l(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = proxy.getOrCreatePeer(d0_2(proxy, 1)) as h_2
            (this.target as da.d_2).onPostMessage(view, compatMessage, sourceOrigin, isMainFrame, peer)
        }
    }
     */

    override fun onRefreshFailed(refreshException: Exception) {
        (this.target as BannerView).getBannerViewListener()?.onAdFailToRefresh(refreshException)
    }

    override fun onRefreshSucceed() {
        (this.target as BannerView).getBannerViewListener()?.onAdRefresh()
    }

    override fun onRewardedVideoAppeared() {
        when (kind) {
            19 -> (this.target as RewardedAd).rewardedAdListener?.onAdDisplayed()
            else -> (this.target as MNGMngPerfAdapter).rewardedVideoAppeared()
        }
    }

    override fun onRewardedVideoClicked() {
        when (kind) {
            19 -> (this.target as RewardedAd).rewardedAdListener?.onAdClicked()
            else -> (this.target as MNGMngPerfAdapter).rewardedVideoClicked()
        }
    }

    override fun onRewardedVideoClosed() {
        when (kind) {
            // The state returns to NONE before the listener is told, so the ad no longer counts as
            // loaded.
            19 -> {
                val rewardedAd = this.target as RewardedAd
                rewardedAd.adState = com.zalnelia.bluestack.a_2.NONE
                rewardedAd.rewardedAdListener?.onAdDismissed()
            }
            else -> (this.target as MNGMngPerfAdapter).rewardedVideoClosed()
        }
    }

    /**
     * For kind 19 the exception must be non-null, because e!! throws NullPointerException
     * otherwise.
     */
    override fun onRewardedVideoError(e: Exception?) {
        when (kind) {
            19 -> {
                val adException = e!!
                val rewardedAd = this.target as RewardedAd
                // LOADED means the failure happened while displaying; any other state is reported
                // as a load failure. Both paths reset the state to NONE before notifying.
                if (rewardedAd.adState == com.zalnelia.bluestack.a_2.LOADED) {
                    rewardedAd.adState = com.zalnelia.bluestack.a_2.NONE
                    rewardedAd.rewardedAdListener?.onAdFailedToDisplay(adException)
                } else {
                    rewardedAd.adState = com.zalnelia.bluestack.a_2.NONE
                    rewardedAd.rewardedAdListener?.onAdFailedToLoad(adException)
                }
            }
            else -> (this.target as MNGMngPerfAdapter).rewardedVideoError(e)
        }
    }

    override fun onRewardedVideoLoaded() {
        when (kind) {
            19 -> {
                val rewardedAd = this.target as RewardedAd
                // LOADED is set before onAdLoaded, so a later error is reported as a display
                // failure.
                rewardedAd.adState = com.zalnelia.bluestack.a_2.LOADED
                rewardedAd.rewardedAdListener?.onAdLoaded()
            }
            else -> Unit /* MNGMngPerfAdapter's tag, bidding listener and response are private (R8 accessors e, b, c): {
                MNGDebugLog.d(MNGMngPerfAdapter.e(), "RewardedVideo Did Load From MngPerf.")
                val adapter = this.target as MNGMngPerfAdapter
                // When a bidding response is present, it is passed on instead of the plain loaded
                // callback.
                if (MNGMngPerfAdapter.b(adapter) != null) {
                    if (MNGMngPerfAdapter.c(adapter).f.bluestackBiddingResponse != null) {
                        MNGMngPerfAdapter.b(adapter).rewardedVideoAdResponse(MNGMngPerfAdapter.c(adapter).f)
                    } else {
                        adapter.rewardedVideoLoaded()
                    }
                } else {
                    adapter.rewardedVideoLoaded()
                }
            } */
        }
    }

    /**
     * The result is stored and i marks it ready. If g is already set, the load is notified here
     * and both flags are cleared, so the notification fires once.
     */
    override fun onSuccess(result: String?) {
        val displayable = this.target as MNGSashimiAdDisplayable
        displayable.screenshotUrl = result
        displayable.screenshotReady = true
        if (displayable.iconReady) {
            displayable.iconReady = false
            displayable.screenshotReady = false
            displayable.notifyAdLoaded()
        }
    }

    override fun onUserRewardEarned(reward: MAdvertiseVideoReward?) {
        when (kind) {
            19 -> {
                val rewardedAd = this.target as RewardedAd
                // A null reward is forwarded as null rather than dropped.
                if (reward != null) {
                    rewardedAd.rewardedAdListener?.onEarnedReward(Reward(reward.amount, reward.type))
                } else {
                    rewardedAd.rewardedAdListener?.onEarnedReward(null)
                }
            }
            else -> (this.target as MNGMngPerfAdapter).rewardedVideoEarned(reward)
        }
    }

    /* appcompat's ActionMenuView menu callback reads its private field g:
    override fun v(menu: p.j_2) {
        val callback = (this.target as ActionMenuView).g
        if (callback != null) {
            callback.v(menu)
        }
    }
     */

    override fun videoClicked() {}

    override fun videoCompleted() {}

    override fun videoError() {}

    override fun videoPaused() {}

    override fun videoPlay(prefetchEnabled: Boolean) {}

    override fun videoPrepared() {
        /* no line describes video.util.g_2: (this.target as com.soltebex.sdk.perf.video.util.g_2).d() */
    }

    override fun videoProgress(value: Int) {}

    override fun videoResumed() {}

    /* the OM SDK (iab omid) is served by no registry and the viewability stand-in keeps no sessions (b_2, c_2 internals; f is a private accessor):
    /**
     * Only the first session that b_2.j matches to the view is used. If none matches, or if m() is
     * true, nothing is registered.
     */
    override fun a(view: View) {
        val measureManager = com.soltebex.sdk.perf.viewability.b_2.a()
        val views = arrayOf<View?>((this.target as MNGInterstitialAdActivity).mCloseableContainer.closeButton)
        if (!measureManager.m()) {
            val iterator = measureManager.d.iterator()
            var session: com.soltebex.sdk.perf.viewability.c_2
            do {
                if (!iterator.hasNext()) {
                    return
                }
                session = iterator.next() as com.soltebex.sdk.perf.viewability.c_2
            } while (!com.soltebex.sdk.perf.viewability.b_2.j(session, view))
            try {
                // The value -10 marks a session that has not been created. The throw lands in the
                // catch below, so that session gets no obstruction.
                if (session.f == -10) {
                    throw IllegalStateException("adding obstruction for a session that has not been created")
                }
                val closeButton = views[0]
                if (closeButton != null) {
                    session.h.addFriendlyObstruction(closeButton, FriendlyObstructionPurpose.OTHER, null)
                }
            } catch (e: Exception) {
                // Obstruction registration failures are ignored.
            }
        }
    }

    override fun b(view: View) {
        if (MNGInterstitialAdActivity.f(this.target as MNGInterstitialAdActivity) != null) {
            com.soltebex.sdk.perf.viewability.b_2.a().l(view)
        }
    }
     */

    override fun onAdClicked() {
        val listener = (this.target as BannerAdContentView).listener
        if (listener != null) {
            listener.onAdClicked(null as MNGAd?)
        }
    }

    /**
     * The click callback is posted to J, but the click trackers fire at once on the calling
     * thread.
     */
    override fun onAdClicked(ad: MNGAd?) {
        val bannerView = this.target as BannerAdView2
        bannerView.post(AdListenerNotifier(bannerView, 1))
        val response = bannerView.adResponse
        if (response != null) {
            response.callClickTrackers()
        }
    }

    override fun onError(ad: MNGAd?, e: Exception?) {
        val bannerView = this.target as BannerAdView2
        bannerView.post(Runnable { bannerView.adListener?.onError(bannerView, e) })
    }

    override fun onAdError(message: String?) {
        val bannerController = this.target as BannerAdContentView
        val listener = bannerController.listener
        // Errors are forwarded only while e is false.
        if (listener != null && !bannerController.loaded) {
            listener.onError(null as MNGAd?, Exception(message))
        }
    }

    override fun onAdLoaded(ad: MNGAd?) {
        val bannerView = this.target as BannerAdView2
        bannerView.post(AdListenerNotifier(bannerView, 0))
    }
}
