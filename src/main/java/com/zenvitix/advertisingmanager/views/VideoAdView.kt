/*
 * Returns a view for an ad space, taken from the first agency whose provider creates a layout
 * view. getLayoutView walks the agency positions in order and calls getLayoutViewAt for each.
 * getLayoutViewAt skips positions that are out of range, inactive or whose provider cannot create
 * a banner. For the rest, it asks the provider for a view and passes a logging wrapper of the
 * client listener. All of this runs synchronously, and init must be called first because
 * advertisingManager is dereferenced with !!.
 */
package com.zenvitix.advertisingmanager.views

import android.content.Context
import android.view.View
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.advertisingmanager.models.Agency
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.providers.AdvertisingProvider

/**
 * The instance itself is never returned; getLayoutView returns views built by providers.
 */
class VideoAdView(context: Context?) :
    View(context) {
    val TAG = "VideoAdView"

    /**
     * Debug mode
     */
    private val DEBUG = true
    /**
     * Set by init and read with !! by both lookup methods.
     */
    var advertisingManager: AdvertisingManager? = null

    /***
     * Init objects.
     */
    fun init(advmgr: AdvertisingManager) {
        advertisingManager = advmgr

    }


    /**
     * Returns null for any position that cannot produce a view, which tells the caller to try the
     * next one. The ad is fetched again with !!, relying on getLayoutView having already found it.
     */
    private fun getLayoutViewAt(
        context: Context, advSpaceId: AdvertisingSpaceId,
        currentPos: Int,
        clientListener: AdvertisingEventListener,
        advTarget: Targeting?
    ): View? {
        val ad: Ad = advertisingManager!!.getAdForSpace(advSpaceId)!!
        val agencies: List<Agency> = ad.agencies
        if (currentPos < 0 || currentPos >= agencies.size) {
            return null
        }

        val ag = agencies[currentPos]
        if (!ag.isActive) {
            return null
        }
        val provider: AdvertisingProvider? = advertisingManager!!.getProviderForSpaceAndPosition(advSpaceId, currentPos)
        // Video positions are filtered with the banner capability check.
        if (provider == null || !provider.canCreateBanner(advSpaceId)) {
            return null
        }
        LogEventHelper.debug(
            "AdvertisingManager",
            "Try creating layout: " + advSpaceId + " with provider " + provider.name
        )
        // Forwards each provider event to the client unchanged after logging it.
        val listener = object : AdvertisingEventListener {
            override fun onAdLoadSuccess() {
                LogEventHelper.debug("AdvertisingManager", "layout onAdLoadSuccess")
                clientListener.onAdLoadSuccess()
            }

            override fun onAdLoadError() {
                LogEventHelper.debug("AdvertisingManager", "layout onAdLoadError")
                clientListener.onAdLoadError()
            }

            override fun onAdClosed() {
                LogEventHelper.debug("AdvertisingManager", "layout onAdClosed")
                clientListener.onAdClosed()
            }
        }
        val layoutView: View? = provider.createLayoutView(context, ag.info, advSpaceId, advTarget, listener)
        if (layoutView != null) {
            LogEventHelper.debug("AdvertisingManager", "Loading layout from: " + provider.javaClass.simpleName)
            return layoutView
        }
        // A provider that returns no view costs the client one onAdLoadError, and the loop still
        // tries the next position. For example, if the first of 2 agencies returns null, the
        // client gets one error and then receives the second agency's view.
        LogEventHelper.debug("AdvertisingManager", "Une erreur est survenue dans le retour de la pub")
        clientListener.onAdLoadError()
        return null
    }

    fun getLayoutView(
        context: Context?, advSpaceId: AdvertisingSpaceId?,
        clientListener: AdvertisingEventListener?,
        advTarget: Targeting?
    ): View? {
        // A space with no ad returns null without notifying the client, while a null advSpaceId
        // throws.
        val ad: Ad = advertisingManager!!.getAdForSpace(advSpaceId!!) ?: return null
        val agencies: List<Agency> = ad.agencies
        for (currentPos in agencies.indices) {
            // the first non-null view is returned
            val ret = getLayoutViewAt(
                context!!, advSpaceId, currentPos,
                clientListener!!, advTarget
            )
            if (ret != null) {
                return ret
            }
        }
        // This is reached only when every position returned null.
        return null
    }


}
