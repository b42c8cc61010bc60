/*
 * Collects bids from a nexx360 and an amazon bidder into one MultiPrebid and hands it to the
 * listener. init must run first, because it stores the bidder parameters and the ad slot that
 * requestBids dereferences. getBids starts the bidder requests and also starts a main-looper poll.
 * The poll watches two flags, which the bidder callbacks set when they answer. The listener is
 * called once both flags are true or the retry limit runs out, so it also gets partial or empty
 * results.
 */
package com.zenvitix.advertisingmanager.prebid

import android.os.Handler
import android.os.Looper

import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Prebid as PrebidModel

class PrebidManager(val onPrebidListener: OnPrebidListener) {
    /**
     * Counts re-posts of the poll after its first run; runnable compares it with
     * MAX_CONNECTION_TRY.
     */
    private var connectionTry = 0
    private var provider: String? = null
    var adSlot: String? = null
    private var advertisingSpaceId: AdvertisingSpaceId? = null
    var multiPrebid: MultiPrebid? = null
    private var prebidParamList: List<PrebidModel>? = null
        private set
    var isDebugMode = false
    /**
     * Set by the amazon callback, or at once when there are no amazon params; read by isAllLoaded
     * on the main looper.
     */
    var amazonLoaded = false
    var nexx360Loaded = false
    var isTabletMode = false

    interface OnPrebidListener {
        fun onSuccess(multiPrebid: MultiPrebid?)
    }

    fun init(
        prov: String?,
        advSpaceId: AdvertisingSpaceId?,
        prebidList: List<PrebidModel>,
        debugMode: Boolean,
        tabletMode: Boolean,
        adslot: String
    ) {
        // Replaces any earlier MultiPrebid, so bids from a previous round are dropped.
        multiPrebid = MultiPrebid()
        this.provider = prov
        this.advertisingSpaceId = advSpaceId
        this.prebidParamList = prebidList
        this.isDebugMode = debugMode
        this.isTabletMode = tabletMode
        this.adSlot = adslot
    }

    fun getBids() {
        connectionTry = 0
        amazonLoaded = false
        nexx360Loaded = false
        // The poll is posted before the empty check. With an empty list both flags turn true, and
        // the listener gets an empty MultiPrebid at the first poll, 200 ms later.
        handler.postDelayed(runnable, TIME_EXTENDS.toLong())
        if (prebidParamList.isNullOrEmpty()) {
            amazonLoaded = true
            nexx360Loaded = true
            return
        }
        requestBids()
    }

    private fun requestBids() {
        // A bidder with no matching entry counts as loaded at once, so the poll does not wait for
        // it.
        findPrebid("nexx360")?.let {
            Nexx360Prebid().getBid(provider, advertisingSpaceId, it, isDebugMode, isTabletMode, adSlot!!, object : Prebid.Callback {
                override fun onSuccess(responseBids: Map<String, Any?>?) {
                    multiPrebid?.nexx360Bid = (responseBids as Map<String, String>?)
                    nexx360Loaded = true
                }

                // An error also marks the bidder loaded, which ends the wait without storing a
                // nexx360 bid.
                override fun onError() {
                    nexx360Loaded = true
                }
            })
        } ?: run {
            LogEventHelper.error(TAG, "No Param for Nexx360 Prebid in ws Nexx360 Loaded = true")
            nexx360Loaded = true
        }
        findPrebid("amazon")?.let {
            AmazonPrebid().getBid(provider, advertisingSpaceId, it, isDebugMode, isTabletMode, adSlot!!, object : Prebid.Callback {
                override fun onSuccess(responseBids: Map<String, Any?>?) {
                    multiPrebid?.amazonBid = (responseBids as Map<String, List<String>>?)
                    amazonLoaded = true
                }

                override fun onError() {
                    amazonLoaded = true
                }
            })
        } ?: run {
            LogEventHelper.error(TAG, "No Param for Amazon Prebid in ws amazon Loaded = true")
            amazonLoaded = true
        }
    }

    /**
     * Matches the prebid field exactly; if names repeat, the first entry wins.
     */
    private fun findPrebid(name: String): PrebidModel? =
        prebidParamList!!.firstOrNull { it.prebid == name }

    private fun isAllLoaded(): Boolean {
        val loaded = amazonLoaded && nexx360Loaded
        LogEventHelper.error(
            TAG,
            "Connection Try : $connectionTry amazonLoaded : $amazonLoaded nexx360Loaded : $nexx360Loaded"
        )
        return loaded
    }

    private val handler = Handler(Looper.getMainLooper())

    // Polls until both bidders have answered or the retry limit is reached.
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // The first check runs 200 ms after getBids, and each retry adds 200 ms. After 150
            // retries, the 151st run at 30,200 ms reports whatever has arrived.
            if (isAllLoaded()) {
                onPrebidListener.onSuccess(multiPrebid)
            } else if (connectionTry < MAX_CONNECTION_TRY) {
                connectionTry++
                handler.postDelayed(this, TIME_EXTENDS.toLong())
            } else {
                onPrebidListener.onSuccess(multiPrebid)
            }
        }
    }

    companion object {
        const val TAG = "PrebidManager"
        const val MAX_CONNECTION_TRY = 150
        const val TIME_EXTENDS = 200
    }
}
