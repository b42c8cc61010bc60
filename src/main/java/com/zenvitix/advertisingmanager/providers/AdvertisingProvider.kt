/*
 * Defines the contract that every ad provider implements for the advertising manager. It covers
 * SDK setup, capability checks, creating banner and layout views, deleting banners and launching
 * interstitials, plus the provider's name and test and tablet modes. The base class only keeps the
 * optional parameter map passed at construction, which addParams can extend.
 */
package com.zenvitix.advertisingmanager.providers

import android.content.Context
import android.view.View
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.views.BannerAdView

/**
 * paramsProvider may be null. In that case addParams silently stores nothing.
 */
abstract class AdvertisingProvider(private var paramsProvider: HashMap<String, Any>?) {
    // Should be overridden by all providers
    abstract fun setup(context: Context?)
    abstract fun canCreateBanner(format: AdvertisingSpaceId?): Boolean
    abstract fun canLaunchInterstitial(): Boolean

    /**
     * Subclasses may return null when they cannot build a banner for the given space.
     */
    abstract fun createBannerView(
            context: Context?,
            adParams: Info?,
            advSpaceId: AdvertisingSpaceId?,
            advTarget: Targeting?,
            listener: BannerAdView.AdvertisingInternalEventListener,
            multiPrebid: MultiPrebid?,
    ): View?

    abstract fun createLayoutView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?,
        listener: AdvertisingEventListener): View?

    abstract fun deleteBanner(view: View?)
    /**
     * Results are reported asynchronously through the listener rather than by a return value.
     */
    abstract fun launchInterstitial(context: Context?,
                                    adParams: Info?,
                                    advSpaceId: AdvertisingSpaceId?,
                                    listener: AdvertisingEventListener,
                                    multiPrebid: MultiPrebid?
    )

    /**
     * Puts the value into the map that was passed to the constructor, so the caller holding that
     * map also sees the change. An existing key is overwritten.
     */
    fun addParams(key: String, value: Any) {
        paramsProvider?.put(key, value)
    }

    /**
     * Subclasses supply these values, typically through constructor properties.
     */
    abstract val name: String?
    abstract val isTestMode: Boolean
    abstract val isTabletMode: Boolean

}
