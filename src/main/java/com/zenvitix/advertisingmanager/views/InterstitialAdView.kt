/*
 * Shows an interstitial ad for a space by trying the space's agencies in list order until one
 * provider takes the ad. launchInterstitial cancels any earlier run, creates a main-looper Handler
 * and a fresh InterstitialRunnable, prepares it with the agencies and posts it. The runnable
 * starts at position 0 and skips agencies that are inactive or whose provider cannot launch an
 * interstitial. A provider's load error, reported through the wrapping listener, moves the chain
 * to the next position. The client gets onAdLoadError only when the list runs out. For a GAM
 * provider outside test mode with prebids configured, bids are fetched before that provider is
 * launched.
 */
package com.zenvitix.advertisingmanager.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.advertisingmanager.models.Agency
import com.zenvitix.advertisingmanager.models.Prebid
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.prebid.PrebidManager
import com.zenvitix.advertisingmanager.providers.AdvertisingProvider

/**
 * Interstitial class is used to launch interstitial ad.
 */
class InterstitialAdView {
    /**
     * Bound to the main looper on each launch; it runs the runnable and provider launches that
     * arrive from other threads.
     */
    private var handler: Handler? = null
    /**
     * The runnable of the latest launch, kept so the next launch can cancel it and drop its
     * pending post.
     */
    private var interstitialRunnable: InterstitialRunnable? = null

    // Advertising manager is used to get ad (provider, agencies etc)
    var advertisingManager: AdvertisingManager? = null

    /**
     * This runnable is used to launch interstitial ad.
     */
    inner class InterstitialRunnable : Runnable {
        private var context: Context? = null
        private var agencies: List<Agency>? = null
        private var advSpaceId: AdvertisingSpaceId? = null
        /**
         * Checked at the start of every step, so cancelling stops the chain before the next
         * provider is tried but does not stop a provider already launched.
         */
        private var cancel: Boolean = false
        private var clientListener: AdvertisingEventListener? = null

        /**
         * Run method for interstitialRunnable.
         */
        override fun run() {
            launchInterstitial(0)
        }

        /**
         * Check if provider at current position in the agency list can launch an interstitial ad.
         */
        private fun launchInterstitial(currentPos: Int) {
            LogEventHelper.debug(TAG, "Launch interstitial current position $currentPos")
            // A cancelled chain reports onAdClosed to the client, not a load error.
            if (cancel) {
                LogEventHelper.debug(TAG, "Launch interstitial canceled ")
                clientListener?.onAdClosed()
                return
            }
            // Past the end of the list, the chain stops. For example, with 3 agencies, a failure
            // at position 2 calls this with 3 and the client gets onAdLoadError.
            if (currentPos >= agencies!!.size) {
                LogEventHelper.debug(TAG, "Launch interstitial check all provider, no one is active. ")
                clientListener?.onAdLoadError()
                return
            }

            val ag: Agency = agencies!!.get(currentPos)
            if (!ag.isActive()) {
                // Skipping is done by recursion, so the stack depth grows with the number of
                // skipped agencies.
                launchInterstitial(currentPos + 1)
                return
            }
            // The provider is looked up by the same index as the agency, so both lists must line
            // up.
            val provider = advertisingManager!!.getProviderForSpaceAndPosition(advSpaceId!!, currentPos)

            val test =  advertisingManager!!.isTest
            val tablet =  advertisingManager!!.isTablet
            val debug =  advertisingManager!!.isDebug

            // Only the prebid branch requires this value, through adslot!!.
            val adslot = ag.getInfo().getAdslot()

            if (provider == null || !provider.canLaunchInterstitial()) {
                launchInterstitial(currentPos + 1)
                return
            }

            LogEventHelper.debug( TAG, "Launch interstitial from: " + provider.javaClass.simpleName)


            // Prebids are requested only for GAM, outside test mode and when the agency lists
            // prebids.
            if(provider.name == "GAM" && !test && ag.getInfo().getPrebids() != null) {

                LogEventHelper.debug(TAG, provider.name + " : PREBIDS - PROVIDER : " + provider.name + " SPACE : " + advSpaceId!!.index)

                // Prebid
                val prebids: List<Prebid> = ag.getInfo().getPrebids()

                // The provider is launched from the bid callback, possibly off the main thread,
                // which is why launchProvider checks the current looper.
                val prebidManager = PrebidManager(object : PrebidManager.OnPrebidListener {
                    override fun onSuccess(prebid: MultiPrebid?) {

                        launchProvider(ag, provider, currentPos, prebid);
                    }
                })

                prebidManager.init(provider.name, advSpaceId, prebids, debug, tablet, adslot!!)

                // Bids are requested only after init has received the space, prebids and adslot.
                prebidManager.getBids()

            } else {

                LogEventHelper.debug(TAG, provider.name + " : Pas de PREBIDS - PROVIDER : " + provider.name + " SPACE : " + advSpaceId!!.index)

                // Without prebids, the provider is launched at once with a null prebid.
                launchProvider(ag, provider, currentPos, null)

            }



        }

        /**
         * Prepare the interstitial ad.
         */
        fun prepare(context: Context?, agencies: List<Agency>?, advSpaceId: AdvertisingSpaceId?, clientListener: AdvertisingEventListener?) {
            // This must run before run(), because agencies and advSpaceId are later dereferenced
            // with !!.
            this.context = context
            this.agencies = agencies
            this.advSpaceId = advSpaceId
            cancel = false
            this.clientListener = clientListener
        }

        /****
         * Cancel interstitial
         */
        fun cancel() {
            synchronized(this) {
                cancel = true
            }
        }

        /**
         * Launch interstitial ad.
         */
        private fun launchProvider(ag: Agency, provider: AdvertisingProvider, currentPos: Int, prebid: MultiPrebid?) {
            // On the main thread the provider launches directly; otherwise the launch is posted to
            // the handler that the outer launchInterstitial created.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                provider.launchInterstitial(context, ag.getInfo(), advSpaceId, getAdvertisingEventListener(currentPos), prebid)
                return
            }
            handler!!.post { provider.launchInterstitial(context, ag.getInfo(), advSpaceId, getAdvertisingEventListener(currentPos), prebid) }
        }

        /***
         * Listener for interstitial ad.
         */
        private fun getAdvertisingEventListener(position: Int): AdvertisingEventListener {
            // Each listener captures its position, so a load error resumes the chain at position +
            // 1.
            return object : AdvertisingEventListener {
                /*** Launch others interstitial with others agencies (if there are others agencies). */
                override fun onAdLoadError() {
                    LogEventHelper.debug(TAG, "interstitial onAdLoadError : $position")
                    // Errors are not forwarded here; the chain goes on, and the client only hears
                    // of failure when the list is exhausted.
                    launchInterstitial(position + 1)
                }

                /*** Forward the load success to the client listener.*/
                override fun onAdLoadSuccess() {
                    LogEventHelper.debug(TAG, "interstitial onAdLoadSuccess : $position")
                    if (clientListener != null) {
                        clientListener!!.onAdLoadSuccess()
                    }
                }

                /*** Forward the close of the interstitial ad to the client listener.*/
                override fun onAdClosed() {
                    LogEventHelper.debug(TAG, "interstitial onAdClosed : $position")
                    if (clientListener != null) {
                        clientListener!!.onAdClosed()
                    } else {
                        LogEventHelper.debug(TAG, "AppNexus intersticial : onAdClosed InterstitialRunnable.this.clientListener is null")
                    }
                }
            }
        }
    }

    /***
     * Init objects.
     */
    fun init(advertisingManager: AdvertisingManager) {
        this.advertisingManager = advertisingManager
    }

    /***
     * Launch advertising interstitial ad.
     * Note: If one provider fail and others agencies are available for this space. Interstitial is launch
     * with second agency in the list of provider.
     */
    fun launchInterstitial(context: Context?, advSpaceId: AdvertisingSpaceId, clientListener: AdvertisingEventListener?) {
        // This cancels the runnable from an earlier launch, if any, and drops any pending post
        // of it.
        cancelInterstitial()
        // This comes after cancelInterstitial, so removeCallbacks runs on the handler that holds
        // the old post before the handler is replaced.
        handler = Handler(Looper.getMainLooper())

        // Prepare interstitial parameters
        interstitialRunnable = InterstitialRunnable()
        // A missing ad, or an advertisingManager never set by init, gives the client onAdLoadError
        // straight away.
        val ad: Ad? = advertisingManager?.getAdForSpace(advSpaceId)
        if (ad == null) {
            LogEventHelper.debug(TAG, "No space for this format: $advSpaceId")
            clientListener?.onAdLoadError()
            return
        }

        // Launch interstitial
        val ag: List<Agency> = ad.getAgencies()
        interstitialRunnable!!.prepare(context, ag, advSpaceId, clientListener)
        // The chain runs later on the main thread, so this method returns before any provider is
        // tried.
        handler!!.post(interstitialRunnable!!)
    }

    /***
     * Cancel interstitial ad.
     */
    private fun cancelInterstitial() {
        // On the first launch there is no runnable, so there is nothing to cancel.
        val runnable = interstitialRunnable ?: return
        runnable.cancel()
        handler?.removeCallbacks(runnable)
    }

    companion object {
        val TAG: String = "InterstitialAdView"
    }
}
