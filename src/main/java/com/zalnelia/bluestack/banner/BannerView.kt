/*
 * Hosts a banner ad inside a FrameLayout and passes loading work to a SolteBexFactory created in
 * each constructor. The factory's banner, refresh and click callbacks feed back into this view,
 * which swaps its child view and notifies the listener. A load moves adState to LOADING, and the
 * loaded callback moves it to LOADED. placementId and adSize must be set, in code or XML, before
 * load. After destroy, the factory is gone and its calls do nothing.
 */
package com.zalnelia.bluestack.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalnelia.bluestack.RequestOptions
import com.zalnelia.bluestack.a_2
import com.soltebex.SolteBexFactory

class BannerView : FrameLayout {

    /**
     * An empty value makes load report a failure instead of requesting.
     */
    var placementId = ""
    var adSize = AdSize.BANNER
    var adState = a_2.NONE
        private set
    private var bannerViewListener: BannerViewListener? = null
    @get:JvmName("getSolteBexFactory")
    var solteBexFactory: SolteBexFactory? = null
        private set


    constructor(context: Context) : super(context) {
        solteBexFactory = SolteBexFactory(getContext()).apply {
            setBannerListener(::notifyAdLoaded)
            setRefreshListener(::notifyAdRefresh)
            setClickListener { bannerViewListener?.onAdClick() }
        }
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        solteBexFactory = SolteBexFactory(getContext()).apply {
            setBannerListener(::notifyAdLoaded)
            setRefreshListener(::notifyAdRefresh)
            setClickListener { bannerViewListener?.onAdClick() }
        }
        setBackgroundColor(Color.TRANSPARENT)
        // Reads from the app's res-auto namespace, and a missing placementId attribute becomes an
        // empty string.
        placementId = attrs.getAttributeValue(
            "http://schemas.android.com/apk/res-auto",
            "placementId"
        ) ?: ""
        val adSizeName: String? = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "adSize")
        // An absent or unknown name falls back to BANNER; for example, "SMART" or null gives
        // AdSize.BANNER.
        adSize = when (adSizeName) {
            "BANNER" -> AdSize.BANNER
            "LARGE_BANNER" -> AdSize.LARGE_BANNER
            "MEDIUM_RECTANGLE" -> AdSize.MEDIUM_RECTANGLE
            "FULL_BANNER" -> AdSize.FULL_BANNER
            "LEADERBOARD" -> AdSize.LEADERBOARD
            "DYNAMIC_BANNER" -> AdSize.DYNAMIC_BANNER
            "DYNAMIC_LEADERBOARD" -> AdSize.DYNAMIC_LEADERBOARD
            else -> AdSize.BANNER
        }
    }

    fun getBannerViewListener(): BannerViewListener? = bannerViewListener

    fun setBannerViewListener(bannerViewListener: BannerViewListener) {
        this.bannerViewListener = bannerViewListener
    }

    /**
     * Destroy the BannerView
     */
    fun destroy() {
        // Nulling the factory turns later load and refresh calls into silent no-ops through the
        // safe calls.
        solteBexFactory?.releaseMemory()
        solteBexFactory = null
        bannerViewListener = null
        adState = a_2.NONE
    }

    /**
     * Download ad for a specific placement id. Ad is loaded with a size set into the view
     * and if no size was set, AdSize.BANNER is loaded.
     *
     * @param requestOptions optional request preferences
     */
    fun load(requestOptions: RequestOptions? = null) {
        // A repeated load while one is pending is dropped and gets no callback.
        if (adState === a_2.LOADING) {
            return
        }
        // AdUnit is not valid
        if (placementId.isEmpty()) {
            bannerViewListener?.onAdFailToLoad(Exception("AdUnit id can't be empty"))
            return
        }
        // The state is set before the request so re-entrant load calls hit the guard above.
        adState = a_2.LOADING
        solteBexFactory?.setPlacementId(placementId)
        // adSize is mapped at call time, so a change between loads applies to the next load; a
        // null requestOptions sends a null preference.
        solteBexFactory?.loadBanner(adSize.toMNGFrame(), requestOptions?.toMNGPreference())
    }

    /**
     * Enable cyclic refresh of ads. This will allow the playing bannerad to automatically refresh
     * and fetch the next one in its cycle.
     */
    fun startAutoRefresh() {
        solteBexFactory?.toggleRefresh(true)
    }

    /**
     * Stops the auto refresh done by the SDK.
     */
    fun stopAutoRefresh() {
        solteBexFactory?.toggleRefresh(false)
    }

    /**
     * Clears earlier children so only the newest ad is shown; this is the only place adState
     * becomes LOADED.
     */
    private fun notifyAdLoaded(adView: View) {
        adState = a_2.LOADED
        removeAllViews()
        addView(adView)
        bannerViewListener?.onAdLoaded()
    }

    /**
     * Swaps in the refreshed ad view but leaves adState unchanged.
     */
    private fun notifyAdRefresh(adView: View) {
        removeAllViews()
        addView(adView)
        bannerViewListener?.onAdRefresh()
    }
}
