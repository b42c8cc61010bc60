/*
 * Requests a Criteo bid for one advertising space and reports the outcome through the shared
 * Prebid callback. getBid picks the phone or tablet ad format and builds an ad unit: an
 * interstitial unit for the splash screen, or a sized banner unit for any other space. It hands
 * that unit to the Criteo singleton's loadBid. The bid it returns goes to a handler that calls
 * onCriteoSuccess for a non-null bid and onError otherwise.
 */
package com.zenvitix.advertisingmanager.prebid

import com.criteo.publisher.Bid
import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import com.criteo.publisher.model.InterstitialAdUnit
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.helper.LogEventHelper

class CriteoPrebid : Prebid() {
    private fun handleInterstitialBid(callback: Callback, bid: Bid?) {
        if (bid != null) callback.onCriteoSuccess(bid)
        else callback.onError()
    }
    private fun handleBannerBid(callback: Callback, bid: Bid?) {
        if (bid != null) callback.onCriteoSuccess(bid)
        else callback.onError()
    }

    override fun getBid(provider: String?, advertisingSpaceId: AdvertisingSpaceId?, prebidParam: com.zenvitix.advertisingmanager.models.Prebid, isDebugMode: Boolean, isTabletMode: Boolean, adSlot: String, callback: Callback) {
        // The format is chosen by AdvertisingManager.isTablet(), not by the isTabletMode argument,
        // and a null advertisingSpaceId throws at the !! here.
        val advertisingType = if (AdvertisingManager.isTablet()) advertisingSpaceId!!.advertisingTypeTablet else advertisingSpaceId!!.advertisingTypePhone
        val id: String = prebidParam.slotName
        LogEventHelper.debug("PrebidManager", "*****************************************************")
        LogEventHelper.debug("PrebidManager", "${provider} : Prebid CRITEO - PROVIDER : $provider SPACE : ${advertisingSpaceId.index}")
        LogEventHelper.debug("PrebidManager", "CRITEO ID : $id AdvertisingType Width : ${advertisingType.width} Height : ${advertisingType.height}")
        when(advertisingSpaceId) {
            AdvertisingSpaceId.SPLASH_SCREEN -> {
                val interstitialAdUnit = InterstitialAdUnit(id)
                Criteo.getInstance().loadBid(interstitialAdUnit) { bid -> handleInterstitialBid(callback, bid) }
            }
            else -> {
                // The banner size is copied from the chosen advertising type, so a 320 by 50 type
                // gives AdSize(320, 50).
                val bannerAdUnit = BannerAdUnit(id, AdSize(advertisingType.width, advertisingType.height))
                Criteo.getInstance().loadBid(bannerAdUnit) { bid -> handleBannerBid(callback, bid) }
            }
        }
        LogEventHelper.debug("PrebidManager", "*****************************************************")
    }
}
