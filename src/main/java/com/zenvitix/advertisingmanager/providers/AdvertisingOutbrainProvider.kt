/*
 * A provider that serves no ads. Both capability checks answer false, and banner creation returns
 * null with nothing to clean up. The layout and interstitial paths report a load error to their
 * listener at once. setup only writes a log line, and only when isDebug is set.
 */
package com.zenvitix.advertisingmanager.providers

import android.content.Context
import android.view.View
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.views.BannerAdView

/**
 * Provider registered under the "Outbrain" agency. The Outbrain SDK is not part of this build, so this provider
 * creates no banner, layout or interstitial: the manager finds no provider for Outbrain agencies and moves on.
 */
@Suppress("UNCHECKED_CAST")
class AdvertisingOutbrainProvider(
    params: HashMap<String?, Any?>?,
    override val name: String?,
    val backgroundColor: Int?,
    override val isTestMode: Boolean,
    override val isTabletMode: Boolean,
    val isDebug: Boolean
) : AdvertisingProvider(params as HashMap<String, Any>?) {

    /**
     * No SDK state is prepared here, so later calls have nothing to depend on.
     */
    override fun setup(context: Context?) {
        if (isDebug) {
            LogEventHelper.debug("AdvertisingManager", "Outbrain provider: the Outbrain SDK is not available, no ad will be served")
        }
    }

    /**
     * Returning false tells callers that check first not to expect a banner from this agency.
     */
    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean = false

    override fun canLaunchInterstitial(): Boolean = false

    override fun createBannerView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?,
        listener: BannerAdView.AdvertisingInternalEventListener,
        multiPrebid: MultiPrebid?,
    ): View? = null

    override fun createLayoutView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?,
        listener: AdvertisingEventListener
    ): View? {
        // The error is reported before null is returned, so a caller waiting on this listener
        // hears back at once.
        listener.onAdLoadError()
        return null
    }

    /**
     * There is nothing to release, since createBannerView never returns a view.
     */
    override fun deleteBanner(view: View?) {
    }

    override fun launchInterstitial(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        listener: AdvertisingEventListener,
        multiPrebid: MultiPrebid?
    ) {
        // The failure is reported inside this call, before it returns.
        listener.onAdLoadError()
    }
}
