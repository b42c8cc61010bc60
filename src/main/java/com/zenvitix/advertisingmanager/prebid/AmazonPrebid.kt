/*
 * Requests a bid for one ad space through DTBAdRequest and reports the outcome through
 * Prebid.Callback. The request size comes from the space: the splash and interstitial spaces use
 * DTBInterstitialAdSize keyed by prebidParam.id, and others use the phone or tablet
 * AdvertisingType's width and height. Loading is asynchronous, and the callback is driven from the
 * DTBAdCallback methods.
 */
package com.zenvitix.advertisingmanager.prebid

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.helper.LogEventHelper

class AmazonPrebid : Prebid() {

    override fun getBid(
        provider: String?,
        advertisingSpaceId: AdvertisingSpaceId?,
        prebidParam: com.zenvitix.advertisingmanager.models.Prebid,
        isDebugMode: Boolean,
        isTabletMode: Boolean,
        adSlot: String,
        callback: Callback
    ) {

        // advertisingSpaceId must be non-null, because the !! throws NullPointerException before
        // any request is built. isTabletMode picks the tablet dimensions; for example, a selected
        // type of 320 by 50 yields DTBAdSize(320, 50, id).
        val advertisingType = if (isTabletMode) advertisingSpaceId!!.advertisingTypeTablet else advertisingSpaceId!!.advertisingTypePhone

        LogEventHelper.debug("PrebidManager", "*****************************************************")
        LogEventHelper.debug("PrebidManager", provider + " : Prebid AMAZON - PROVIDER : " + provider + " SPACE : " + advertisingSpaceId.index)

        val adRequest = DTBAdRequest()

        // Interstitial slots ignore advertisingType's dimensions here; the size object carries
        // only the slot id.
        if(advertisingSpaceId == AdvertisingSpaceId.SPLASH_SCREEN || advertisingSpaceId == AdvertisingSpaceId.METEOMARINE_INTERSTITIEL){

            LogEventHelper.debug("PrebidManager", "AMAZON CUSTOM SIZE FOR INTERSTITIAL")
            adRequest.setSizes(DTBAdSize.DTBInterstitialAdSize(prebidParam.id))
            LogEventHelper.debug("PrebidManager", "AMAZON ID : " + prebidParam.id + " AdvertisingType Width : " + DTBAdSize.DTBInterstitialAdSize(prebidParam.id).width + " Height : " + DTBAdSize.DTBInterstitialAdSize(prebidParam.id).height)

        }else{

            LogEventHelper.debug("PrebidManager", "AMAZON CUSTOM SIZE FOR BANNER")
            LogEventHelper.debug("PrebidManager", "AMAZON ID : " + prebidParam.id +" AdvertisingType Width : " + advertisingType.width + " Height : " + advertisingType.height)
            adRequest.setSizes(DTBAdSize(advertisingType.width, advertisingType.height,prebidParam.id))
        }

        adRequest.loadAd(object : DTBAdCallback {

            // The caller gets no failure detail; adError's message appears only in the error log,
            // which is itself suppressed unless debug logging is on.
            override fun onFailure(adError: AdError) {
                LogEventHelper.error("PrebidManager", "AMAZON onFailure : PROVIDER : " + provider + " SPACE : " + advertisingSpaceId.index + " - SLOT : " + advertisingType.width + "*" + advertisingType.height + " Response : Failed to load the ad Banner " + adError.message)
                LogEventHelper.debug("PrebidManager", "*****************************************************")
                callback.onError()
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                LogEventHelper.debug("PrebidManager", "AMAZON onSuccess : PROVIDER : " + provider + " SPACE : " +  advertisingSpaceId.index + " - SLOT : " + advertisingType.width + "*" + advertisingType.height + " Response : " +  dtbAdResponse.moPubKeywords )
                LogEventHelper.debug("PrebidManager", "*****************************************************")
                // Only the custom params map is forwarded; the keywords logged above are not
                // passed on.
                callback.onSuccess(dtbAdResponse.defaultDisplayAdsRequestCustomParams)
            }
        })
    }
}
