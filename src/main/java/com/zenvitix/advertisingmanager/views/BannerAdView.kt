/*
 * A RelativeLayout that fills one advertising space by trying the space's providers in order until
 * one yields a banner. load resets state and records the provider count and the manager version,
 * then requestCurrentAdv asks the provider at position currentAdv; for "GAM" outside test mode it
 * first gathers prebid bids. getBannerViewAt builds the provider's view, wrapping it in an
 * inflated layout for ad-server space types. Success posts refreshAdvView to make the new view the
 * displayed child. Failure posts requestNextAdv 50 ms later, which discards the view, advances the
 * position and reports an error once positions run out. Callbacks read advSpaceId and listener
 * with !!, so they require load to have run first.
 */
package com.zenvitix.advertisingmanager.views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.R
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.advertisingmanager.models.Agency
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Prebid
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.prebid.PrebidManager
import com.zenvitix.advertisingmanager.providers.AdvertisingProvider
import com.zenvitix.advertisingmanager.type.AdvertisingType
import kotlin.math.round

class BannerAdView : RelativeLayout {

    private var listener: AdvertisingEventListener? = null

    /**
     * Space being filled; set by load and dereferenced with !! in every callback and in
     * requestNextAdv.
     */
    private var advSpaceId: com.zenvitix.advertisingmanager.AdvertisingSpaceId? = null

    /**
     * The constructors pass this still-null property to init, so it stays null until load or an
     * explicit init supplies a manager; isLoaded and requestCurrentAdv throw while it is null.
     */
    var advertisingManager: AdvertisingManager? = null

    /**
     * Banner most recently built by a provider; it may exist before it is attached, and
     * refreshAdvView is what adds it as the child.
     */
    var advView: View? = null
        private set

    private var targeting: Targeting? = null

    /**
     * Return the number of providers
     */
    private var countProvider = 0

    /**
     * Position of the agency/provider being tried, walked from 0 toward countProvider by
     * requestNextAdv.
     */
    private var currentAdv = 0

    /**
     * Manager version captured at load; isLoaded compares it, so a banner loaded before the
     * manager's version changed (e.g. 3 then 4) reports not loaded.
     */
    private var version: Long = 0L

    /**
     * Contract through which providers report back; internalListener and the wrapper built in
     * getBannerViewAt implement it.
     */
    interface AdvertisingInternalEventListener {

        fun onAdClosed()

        fun onAdLoadError(activity: Activity? = null)

        fun onAdLoadSuccess()
    }

    /**
     * The context!! in each constructor throws if a null context is passed.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context!!, attrs, defStyle) {
        init(advertisingManager)
    }

    constructor(context: Context?, attrs: AttributeSet?)
            : super(context!!, attrs) {
        init(advertisingManager)
    }

    constructor(context: Context?)
            : super(context!!) {
        init(advertisingManager)
    }

    fun init(advertisingManager: AdvertisingManager?) {
        this.advertisingManager = advertisingManager
        // -1 marks "no load yet"; load replaces it with the real count.
        countProvider = -1
    }

    fun isLoaded(): Boolean {
        // True only when a child is shown and the manager's version still matches the one recorded
        // by load.
        return childCount > 0 && (advertisingManager!!.version == this.version)

    }

    fun load(
        activity: Activity? = null,
        advSpaceId: com.zenvitix.advertisingmanager.AdvertisingSpaceId,
        listener: AdvertisingEventListener,
        target: Targeting?,
        advertisingManager: AdvertisingManager
    ) {

        // prepare runs before the old banner is cleared so the forced height is applied to this
        // layout first.
        init(advertisingManager)
        prepare(advSpaceId, advertisingManager)
        LogEventHelper.debug(TAG, "load : " + advSpaceId.index)
        val pendingView = this.advView
        // A banner that was created but never attached has no parent, so removeChildAndDelete
        // would not reach it; it is deleted here instead.
        if (pendingView != null && pendingView.parent == null) {
            AdvertisingManager.deleteBanner(pendingView)
            this.advView = null
        }
        this.removeChildAndDelete()
        this.advSpaceId = advSpaceId
        this.listener = listener
        this.targeting = target
        this.countProvider = advertisingManager.getCountProviderForSpace(advSpaceId)
        this.version = advertisingManager.version
        // With zero providers the error is reported synchronously and no request is made.
        if (countProvider > 0) {
            this.currentAdv = 0
            this.requestCurrentAdv(activity)
        } else {
            listener.onAdLoadError()
        }
    }

    /**
     * Only the first agency's info is consulted; a positive forcedHeight in dp becomes this view's
     * height in pixels, e.g. 50 dp at 480 dpi gives 150 px.
     */
    fun prepare(advertisingSpaceId: com.zenvitix.advertisingmanager.AdvertisingSpaceId, advertisingManager: AdvertisingManager) {
        val ad: Ad? = advertisingManager.getAdForSpace(advertisingSpaceId)
        if (ad != null) {
            val agencies: List<Agency?>? = ad.agencies
            if (agencies != null && agencies.isNotEmpty()) {
                val agency: Agency? = ad.agencies[0]
                if (agency != null) {
                    val currentAd: Info = agency.info
                    if (currentAd.forcedHeight > 0) {
                        this.layoutParams.height =
                            convertDpToPixels(currentAd.forcedHeight.toFloat()).toInt()
                    }
                }
            }
        }
    }

    /**
     * Only the first child is removed; deletion is posted to run after the current message, and
     * deleteBannerView also clears advView if it is that same view.
     */
    private fun removeChildAndDelete() {
        if (childCount > 0) {
            val view = getChildAt(0)
            this.removeView(view)
            post { deleteBannerView(view, this) }
        }
    }

    /**
     * Errors do not reach the client listener directly: they move on to the next provider, and the
     * client hears of failure only from requestNextAdv when every position has failed.
     */
    private val internalListener = object : AdvertisingInternalEventListener {
        override fun onAdClosed() {
            LogEventHelper.error(TAG, "AdvBannerView - onAdClosed : " + advSpaceId!!.index + " " + advSpaceId!!.advertisingTypePhone)
            listener!!.onAdClosed()
        }

        override fun onAdLoadError(activity: Activity?) {
            LogEventHelper.error(TAG, "AdvBannerView - onAdLoadError : " + advSpaceId!!.index + " " + advSpaceId!!.advertisingTypePhone)
            scheduleNextAdv(activity)
        }

        override fun onAdLoadSuccess() {
            LogEventHelper.error(TAG, " AdvBannerView - onAdLoadSuccess : " + advSpaceId!!.index + " " + advSpaceId!!.advertisingTypePhone)
            // The view is attached before the client is told of success.
            addAdvToView()
            listener!!.onAdLoadSuccess()
        }

    }

    private fun addAdvToView() {
        LogEventHelper.debug(TAG, "addAdvToView : " + advSpaceId!!.index + " " + advSpaceId!!.advertisingTypePhone)
        // Nothing to attach if the provider produced no view; otherwise the swap is posted to the
        // view's message queue.
        if (advView == null) return
        post { refreshAdvView(this) }
    }

    /**
     * Looks up the provider at currentAdv; a null provider or an IllegalArgumentException from the
     * lookups skips to the next position via scheduleNextAdv.
     */
    private fun requestCurrentAdv(activity: Activity?) {
        try {
            val provider: AdvertisingProvider? =
                advertisingManager!!.getProviderForSpaceAndPosition(advSpaceId!!, currentAdv)
            val isTest = advertisingManager!!.isTest
            val isTablet = advertisingManager!!.isTablet
            val isDebug = advertisingManager!!.isDebug
            if (provider != null) {
                LogEventHelper.debug(
                    TAG,
                    "requestCurrentAdv : PROVIDER : " + provider.name + " SPACE : " + advSpaceId!!.index
                )
                // The prebid path takes the agency at the same index as the provider, so agency
                // order and provider order are assumed to match; requestAdv runs only from the
                // PrebidManager onSuccess callback, after getBids.
                if (provider.name == "GAM" && !isTest) {
                    val ad = advertisingManager!!.getAdForSpace(advSpaceId!!)
                    val agency = ad!!.agencies[currentAdv]
                    val prebids: ArrayList<Prebid> = agency.info.prebids
                    val adslot: String = agency.info.adslot
                    PrebidManager(object : PrebidManager.OnPrebidListener {
                        override fun onSuccess(multiPrebid: MultiPrebid?) {
                            requestAdv(multiPrebid, provider, activity)
                        }
                    }).apply {
                        init(provider.name, this@BannerAdView.advSpaceId, prebids, isDebug, isTablet, adslot)
                    }.getBids()
                } else {
                    LogEventHelper.debug(
                        TAG,
                        provider.name + " : Pas de PREBIDS - PROVIDER : " + provider.name + " SPACE : " + advSpaceId!!.index
                    )
                    requestAdv(null, provider, activity)
                }
            } else {
                scheduleNextAdv(activity)
            }
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
            scheduleNextAdv(activity)
        }
    }

    /**
     * Builds the banner for the current position; a null result moves on to the next provider.
     */
    private fun requestAdv(
        multiPrebid: MultiPrebid?,
        advertisingProvider: AdvertisingProvider?,
        activity: Activity?
    ) {
        LogEventHelper.debug(TAG, "request Adv : " + advSpaceId!!.index)
        this.advView = getBannerViewAt(
            activity ?: this.context,
            advSpaceId!!,
            currentAdv,
            internalListener,
            targeting,
            multiPrebid,
            advertisingProvider
        )
        if (this.advView == null) {
            LogEventHelper.debug(
                TAG,
                "request Adv : " + advSpaceId!!.index + " advView is null get next adv"
            )
            scheduleNextAdv(activity)
        } else if (advView is com.appnexus.opensdk.BannerAdView || advView is WebView) {
            addAdvToView()
        }
    }

    /**
     * Returns null when the space has no ad, the position is out of range, the agency is inactive
     * or named "SMART", or the provider cannot create a banner for the space.
     */
    private fun getBannerViewAt(
        parentContext: Context?,
        advSpaceId: com.zenvitix.advertisingmanager.AdvertisingSpaceId,
        position: Int,
        clientListener: AdvertisingInternalEventListener,
        advTarget: Targeting?,
        multiPrebid: MultiPrebid?,
        advProvider: AdvertisingProvider?
    ): View? {

        val ad = advertisingManager!!.getAdForSpace(advSpaceId) ?: return null

        val agencies: List<Agency> = ad.agencies
        if (position < 0 || position >= agencies.size) return null

        var adServerView: LinearLayout? = null

        val agency = agencies[position]
        val agencyName: String? = agency.agency
        if (agency.isActive != true || agencyName.equals("SMART")) return null
        val provider: AdvertisingProvider? = advProvider

        if (provider == null || !provider.canCreateBanner(advSpaceId))
            return null


        LogEventHelper.debug(TAG, "Try creating banner: $advSpaceId with provider ${provider.name}")
        // The listener passed to the provider only logs each event with the space and provider
        // name, then forwards it to clientListener.
        val view = provider.createBannerView(
            parentContext,
            agency.info,
            advSpaceId,
            advTarget,
            object : AdvertisingInternalEventListener {
                override fun onAdClosed() {
                    LogEventHelper.debug(
                        TAG,
                        "banner onAdClosed: $advSpaceId with provider ${provider.name}"
                    )
                    clientListener.onAdClosed()
                }

                override fun onAdLoadError(activity: Activity?) {
                    LogEventHelper.debug(
                        TAG,
                        "banner onAdLoadError: $advSpaceId with provider ${provider.name}"
                    )
                    clientListener.onAdLoadError(activity)
                }

                override fun onAdLoadSuccess() {
                    LogEventHelper.debug(
                        TAG,
                        "banner onAdLoadSuccess: $advSpaceId with provider ${provider.name}"
                    )
                    clientListener.onAdLoadSuccess()
                }
            }, multiPrebid
        )
        if (view != null) {
            LogEventHelper.debug(TAG, "Loading banner from: " + provider.javaClass.simpleName + " space : " + advSpaceId.index)
            // The wrap applies when either the phone type or a tablet type is ad-server, whatever
            // the device; if no inflater is available adServerView stays null and null is returned
            // even though the provider built a view.
            if (advSpaceId.advertisingTypePhone == AdvertisingType.ADSERVER_PHONE
                || advSpaceId.advertisingTypeTablet == AdvertisingType.ADSERVER_TABLET_HORIZONTAL
                || advSpaceId.advertisingTypeTablet == AdvertisingType.ADSERVER_TABLET_VERTICAL
            ) {
                val inflater =
                    parentContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                adServerView = inflater?.inflate(R.layout.adserver_layout, null) as LinearLayout?
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                adServerView?.layoutParams = lp
                val paramsInternal = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                paramsInternal.gravity = Gravity.CENTER
                // Index 1 places the banner after the inflated layout's first child, centered.
                adServerView?.addView(view, 1, paramsInternal)
            } else {
                return view
            }
        }
        return adServerView
    }

    private fun scheduleNextAdv(activity: Activity?) {
        LogEventHelper.debug(TAG, "getNextAdv : " + advSpaceId!!.index)
        // The 50 ms delay lets the failing provider's callback return before the next request
        // starts.
        this.postDelayed({ requestNextAdv(this, activity) }, 50)
    }

    /**
     * Picks the tablet or phone type from the manager; ad-server and sponsor types copy sizes from
     * adView.layoutParams, which are WRAP_CONTENT for wrapped views, and an unlisted type yields
     * null so refreshAdvView attaches nothing.
     */
    private fun createLayoutParams(
        adView: View?,
        spaceId: com.zenvitix.advertisingmanager.AdvertisingSpaceId
    ): FrameLayout.LayoutParams? {
        val type: AdvertisingType = if (advertisingManager!!.isTablet) {
            spaceId.advertisingTypeTablet
        } else {
            spaceId.advertisingTypePhone
        }
        if (adView != null)
            return when (type) {
                AdvertisingType.BANNER_PHONE -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                AdvertisingType.ADSERVER_PHONE -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    adView.layoutParams.height
                )
                AdvertisingType.SPONSOR_PHONE -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, adView.layoutParams.height,
                    Gravity.CENTER
                )
                AdvertisingType.BANNER_TABLET -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                AdvertisingType.ADSERVER_TABLET_VERTICAL -> FrameLayout.LayoutParams(
                    adView.layoutParams.width,
                    adView.layoutParams.height
                )
                AdvertisingType.ADSERVER_TABLET_HORIZONTAL -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, adView.layoutParams.height
                )
                AdvertisingType.SPONSOR_TABLET_VERTICAL -> FrameLayout.LayoutParams(
                    adView.layoutParams.width, FrameLayout.LayoutParams.MATCH_PARENT
                )
                AdvertisingType.SPONSOR_TABLET_HORIZONTAL -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, adView.layoutParams.height,
                    Gravity.CENTER
                )
                else -> null
            }
        return null
    }

    companion object {
        val TAG = "BannerAdView"

        /**
         * advView is cleared only when it is the very instance being deleted, so a newer banner
         * stored meanwhile is kept.
         */
        private fun deleteBannerView(bannerView: View, adView: BannerAdView) {
            AdvertisingManager.deleteBanner(bannerView)
            if (bannerView === adView.advView)
                adView.advView = null
        }

        /**
         * Scales by densityDpi over the 160 dpi baseline using system display metrics, not this
         * view's context, then rounds: 50 dp at 420 dpi is 131.25, returned as 131.
         */
        fun convertDpToPixels(dp: Float): Float {
            val metrics = Resources.getSystem().displayMetrics
            val pixels = dp * (metrics.densityDpi / 160f)
            return round(pixels)
        }

        /**
         * Leaves the view alone when advView is already the first child; otherwise the old child
         * is removed and deleted immediately before advView is added.
         */
        fun refreshAdvView(adView: BannerAdView) {
            if (adView.childCount > 0) {
                if (adView.getChildAt(0) === adView.advView) return

                val viewToRemove = adView.getChildAt(0)
                adView.removeView(viewToRemove)
                AdvertisingManager.deleteBanner(viewToRemove)
            }
            val view = adView.advView
            if (view != null) {
                val params = adView.createLayoutParams(view, adView.advSpaceId!!)
                if (params != null) {
                    adView.addView(view, params)
                }
            }
        }


        /**
         * Discards the current banner before advancing, so each attempt starts from an empty
         * advView.
         */
        private fun requestNextAdv(adView: BannerAdView, activity: Activity?) {
            if (adView.advView != null) {
                adView.removeView(adView.advView)
                deleteBannerView(adView.advView!!, adView)
                adView.advView = null
            }
            // With countProvider 3 and currentAdv 2, the increment gives 3, which is not below 3,
            // so the client gets onAdLoadError.
            adView.currentAdv++
            if (adView.currentAdv < adView.countProvider) {
                adView.requestCurrentAdv(activity)
            } else {
                adView.listener!!.onAdLoadError()
                LogEventHelper.error(
                    TAG,
                    "no more add to try space : " + adView.advSpaceId!!.index + " " + adView.advSpaceId!!.advertisingTypePhone
                )
            }
        }
    }

}
