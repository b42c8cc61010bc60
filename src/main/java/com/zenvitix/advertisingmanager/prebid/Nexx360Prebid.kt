/*
 * Fetches a banner bid through the Prebid Mobile BannerAdUnit and forwards the resulting key-value
 * map to Prebid.Callback. getBid builds the unit from prebidParam.id and the phone or tablet size,
 * tags it with adSlot, and hands the asynchronous result to handleResult. handleResult alone
 * decides between success and error.
 */
package com.zenvitix.advertisingmanager.prebid

import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.type.AdvertisingType
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.ResultCode

class Nexx360Prebid : Prebid() {

    override fun getBid(
        provider: String?,
        advertisingSpaceId: AdvertisingSpaceId?,
        prebidParam: com.zenvitix.advertisingmanager.models.Prebid,
        isDebugMode: Boolean,
        isTabletMode: Boolean,
        adSlot: String,
        callback: Callback
    ) {
        // advertisingSpaceId must be non-null, because !! throws NullPointerException otherwise.
        // isTabletMode true selects advertisingTypeTablet.
        val advertisingType =
            if (isTabletMode) advertisingSpaceId!!.advertisingTypeTablet else advertisingSpaceId!!.advertisingTypePhone

        val nexx360Id: String = prebidParam.id

        LogEventHelper.debug(
            "PrebidManager",
            "*****************************************************"
        )
        LogEventHelper.debug(
            "PrebidManager",
            provider + " : Prebid NEXX360 - PROVIDER : " + provider + " SPACE : " + advertisingSpaceId.index + " ADSLOT : " + adSlot
        )
        LogEventHelper.debug(
            "PrebidManager",
            "NEXX360 ID : " + nexx360Id + " AdvertisingType Width : " + advertisingType.width + " Height : " + advertisingType.height
        )

        val bannerUnit = BannerAdUnit(
            nexx360Id, advertisingType.width, advertisingType.height
        )
        // adSlot is set on the unit before fetchDemand, so it applies to this request.
        bannerUnit.setPbAdSlot(adSlot)

        bannerUnit.fetchDemand { code, map ->
            handleResult(provider, advertisingSpaceId, advertisingType, nexx360Id, callback, code, map)
        }
        // This closing separator is logged when getBid returns, which can be before handleResult
        // runs.
        LogEventHelper.debug(
            "PrebidManager",
            "*****************************************************"
        )
    }

    companion object {
        private fun handleResult(
            provider: String?,
            advertisingSpaceId: AdvertisingSpaceId,
            advertisingType: AdvertisingType,
            nexx360Id: String,
            callback: Callback,
            code: ResultCode,
            map: Map<String, String>?

        ) {
            // The result code is logged at error level for every outcome, success included.
            LogEventHelper.error("PrebidManager", "ResultCode : $code")

            // Only SUCCESS counts as a bid; every other code goes to onError, and the code itself
            // is not passed on.
            if (code == ResultCode.SUCCESS) {
                LogEventHelper.debug(
                    "PrebidManager",
                    "NEXX360 onSuccess : PROVIDER : " + provider + " SPACE : " + advertisingSpaceId.index + " - SLOT : " + advertisingType.width + "*" + advertisingType.height
                )

                map?.let {
                    for (key in map.keys) {
                        LogEventHelper.debug(
                            "PrebidManager",
                            "NEXX360 RESULT : $nexx360Id" + " KEY : $key" + " / " + map[key]
                        )
                    }
                }
                // The map may be null even on success; onSuccess receives it unchanged, so each
                // key the ad unit produced becomes one entry of the callback result.
                callback.onSuccess(map)
            } else {
                callback.onError()
            }
        }
    }
}
