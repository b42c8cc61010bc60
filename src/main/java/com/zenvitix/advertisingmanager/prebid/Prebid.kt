/*
 * Defines the contract each bid provider implements: getBid starts a request and later reports
 * through Callback.
 */
package com.zenvitix.advertisingmanager.prebid

import com.zenvitix.advertisingmanager.AdvertisingSpaceId

abstract class Prebid {

    abstract fun getBid(
        provider: String?,
        advertisingSpaceId: AdvertisingSpaceId?,
        prebidParam: com.zenvitix.advertisingmanager.models.Prebid,
        isDebugMode: Boolean,
        isTabletMode: Boolean,
        adSlot: String,
        callback: Callback
    )

    /**
     * Implementations that don't override onCriteoSuccess receive it as onSuccess(null), which
     * looks the same as a successful bid without key-values.
     */
    interface Callback {
        fun onSuccess(result: Map<String, Any?>?)
        fun onError()

        /** A Criteo bid (CriteoPrebid); it carries no key-values of its own. */
        fun onCriteoSuccess(bid: com.criteo.publisher.Bid) = onSuccess(null)
    }
}
