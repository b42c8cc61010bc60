/*
 * Fetches Prebid Mobile demand for a banner slot and forwards the resulting targeting keywords to
 * the shared Prebid callback. getBid chooses the phone or tablet ad type from the isTabletMode
 * flag and points the global Prebid Mobile server host at a custom endpoint. It then calls
 * fetchDemand on a banner unit sized from that type. The completion goes to onFetchDemandComplete,
 * which passes the keyword map on SUCCESS and calls onError for any other or null result code.
 */
package com.zenvitix.advertisingmanager.prebid

import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.type.AdvertisingType
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.ResultCode

class XandrPrebid : Prebid() {

    private fun onFetchDemandComplete(provider: String?, id: AdvertisingSpaceId, advertisingType: AdvertisingType, xandrId: String, callback: Callback, resultCode: ResultCode?, keywords: MutableMap<String, String>?) {
        // This line logs at error level for every result, SUCCESS included.
        LogEventHelper.error("PrebidManager", "ResultCode : $resultCode")
        if (resultCode == ResultCode.SUCCESS) {
            LogEventHelper.debug("PrebidManager", "XANDR onSuccess : PROVIDER : $provider SPACE : ${id.index} - SLOT : ${advertisingType.width}*${advertisingType.height}")
            keywords?.keys?.forEach { key ->
                LogEventHelper.debug("PrebidManager", "XANDR RESULT : $xandrId KEY : $key / ${keywords[key]}")
            }
            callback.onSuccess(keywords)
        }
        else {
            callback.onError()
        }
    }

    override fun getBid(provider: String?, advertisingSpaceId: AdvertisingSpaceId?, prebidParam: com.zenvitix.advertisingmanager.models.Prebid, isDebugMode: Boolean, isTabletMode: Boolean, adSlot: String, callback: Callback) {
        // Unlike the Criteo path, the format follows the isTabletMode argument.
        val advertisingType = if (isTabletMode) advertisingSpaceId!!.advertisingTypeTablet else advertisingSpaceId!!.advertisingTypePhone
        val id: String = prebidParam.id
        LogEventHelper.debug("PrebidManager", "*****************************************************")
        LogEventHelper.debug("PrebidManager", "$provider : Prebid XANDR - PROVIDER : $provider SPACE : ${advertisingSpaceId.index}")
        LogEventHelper.debug("PrebidManager", "XANDR ID : $id AdvertisingType Width : ${advertisingType.width} Height : ${advertisingType.height}")
        // Host.CUSTOM is an enum constant, so apply changes its URL for every user of that
        // constant; setPrebidServerHost then makes it the process-wide server before the banner
        // fetch.
        val host = Host.CUSTOM.apply {
            this.hostUrl = "https://ib.adnxs.com/openrtb2/prebid"
        }
        PrebidMobile.setPrebidServerHost(host)
        val bannerAdUnit = BannerAdUnit(id, advertisingType.width, advertisingType.height)
        bannerAdUnit.fetchDemand { resultCode, keywords ->
            onFetchDemandComplete(provider, advertisingSpaceId, advertisingType, id, callback, resultCode, keywords)
        }
        LogEventHelper.debug("PrebidManager", "*****************************************************")
    }
}
