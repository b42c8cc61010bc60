/*
 * Builds a video ad view on the Google IMA SDK and reports the ad's outcome to an
 * AdvertisingEventListener. createLayoutView inflates the player layout, wraps the player in a
 * VideoAdPlayerAdapter, creates the display container and loader, and requests ads for the tag
 * URL. When the loader delivers a manager, the companion's onAdsManagerLoaded attaches error and
 * event handlers and calls init. Those handlers then start, destroy or report on that manager. The
 * banner and interstitial members do no work: they return fixed values or have empty bodies.
 */
package com.zenvitix.advertisingmanager.providers

import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdError
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.Interface.VideoPlayer
import com.zenvitix.advertisingmanager.R
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.views.BannerAdView
import com.zenvitix.advertisingmanager.views.CustomVideoAdPlayer
import com.zenvitix.advertisingmanager.views.VideoAdPlayerAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executors
import com.zenvitix.advertisingmanager.providers.EventListenerHolder
import com.zenvitix.advertisingmanager.providers.AdvertisingProvider

/**
 * params go to AdvertisingProvider, and the other three values override its properties; isTestMode
 * chooses TEST_AD over the DFP tag in createLayoutView.
 */
class AdvertisingDfpProvider(
    params: HashMap<String, Any>?, override val name: String?,
    override val isTestMode: Boolean, override val isTabletMode: Boolean
): AdvertisingProvider(params) {
    /**
     * Each createLayoutView call replaces this field, and the player callbacks read it when they
     * fire, so the callbacks of every view reach whichever adapter was created last.
     */
    private var videoAdPlayerAdapter : VideoAdPlayerAdapter? = null

    companion object {

        /**
         * Sample VAST tag used only when isTestMode is true; it ends in an empty correlator
         * parameter and is sent as-is.
         */
        private const val TEST_AD = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&" +
                "iu=/124319096/external/single_ad_samples&ciu_szs=300x250&" +
                "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&" +
                "cust_params=deployment%3Ddevsite%26sample_ct%3Dlinear&correlator="
        /**
         * JvmStatic exposes this on the class for Java callers; inside this class it is reached
         * from the loader's ads-loaded listener.
         */
        @JvmStatic
        fun onAdsManagerLoaded(listener: AdvertisingEventListener, adsManagerLoadedEvent: AdsManagerLoadedEvent){
            setupAdsManager(listener,adsManagerLoadedEvent)
        }
        private fun setupAdsManager(listener: AdvertisingEventListener,adsManagerLoadedEvent: AdsManagerLoadedEvent) {
            // Assumes the loaded manager is a g0_2; any other AdsManager type throws
            // ClassCastException here.
            val adsManager = adsManagerLoadedEvent.adsManager
            val manager: AdsManager = adsManager
            // Both handlers capture this manager and the caller's listener, so destroy() in either
            // of them releases exactly the manager that raised the event.
            val errorCallback = AdErrorListener { adErrorEvent -> onAdError(listener, manager, adErrorEvent) }
            adsManager.addAdErrorListener(errorCallback)
            val eventCallback = AdEventListener { adEvent -> onAdEvent(listener, manager, adEvent) }
            adsManager.addAdEventListener(eventCallback)
            // Factory defaults are used unchanged; no rendering option is set before init.
            val renderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
            // The same rendering settings object goes into both fields and is then serialized into
            // the init payload, so all three stay consistent.
            // Init goes out last, after the callbacks and settings are in place.
            adsManager.init(renderingSettings)
        }
        /**
         * Reports failure first, then destroys the manager, so no later events from it reach the
         * listener.
         */
        private fun onAdError(listener: AdvertisingEventListener, adsManager: AdsManager, adErrorEvent: AdErrorEvent){
            LogEventHelper.debug("AdvertisingManager", "DFP layout : onAdError " + adErrorEvent.error)
            listener.onAdLoadError()
            adsManager.destroy()
        }
        private fun onAdEvent(listener: AdvertisingEventListener, adsManager: AdsManager, adEvent: AdEvent){
            val event = adEvent
            LogEventHelper.debug("AdvertisingManager","AdvertisingDfpProvider adsManager.addAdEventListener event=" + event.type.name)
            // Branches on the ordinal of the ad event type
            when (event.type.ordinal) {
                // Cases match the type's declaration position, not its constant name, so the names
                // in these log strings are fixed text; the event.type.name logged above is the
                // actual constant. This case reports load success to the caller.
                5 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : CONTENT_PAUSE_REQUESTED")
                    listener.onAdLoadSuccess()
                }
                // This position is the only event that tells the caller the ad has closed.
                6 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : CONTENT_RESUME_REQUESTED")
                    listener.onAdClosed()
                }
                8 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : LOG")
                    // An ad counts as failed only when adData holds "type" equal to "adPlayError";
                    // other adData is ignored, and a non-String value under "type" throws
                    // ClassCastException at the cast.
                    if( event.adData.isNotEmpty()
                        && event.adData.containsKey("type")
                        && "adPlayError" == event.adData["type"] as String?) {
                        LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider adsManager.addAdEventListener adData EQUALS adPlayError")
                        listener.onAdLoadError()
                    }
                }
                14 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : SKIPPED")
                }
                15 -> {
                }
                // Destroys the manager without notifying the listener; the close is reported
                // earlier through onAdClosed.
                0 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : ALL_ADS_COMPLETED")
                    adsManager.destroy()
                }
                20 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : LOADED")
                    // Playback waits for this event, so an ad never starts directly after init.
                    adsManager.start()
                }
                else -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : OTHER : " + event.type.name)
                }
            }
        }
    }

    /**
     * Requires a non-null context because of the !! below, and returns the view before any ad has
     * loaded; success, close and failure arrive later through listener.
     */
    @SuppressLint("InflateParams")
    override fun createLayoutView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?, listener: AdvertisingEventListener
    ): View {
        LogEventHelper.debug("AdvertisingManager","AdvertisingDfpProvider createLayoutView START")
        val inflter: LayoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root, so the caller must attach the returned view to a parent.
        val adView: View = inflter.inflate(R.layout.fragment_video, null)
        val player = adView.findViewById<View>(R.id.customVideoAdPlayer) as CustomVideoAdPlayer
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val adUiContainer = adView.findViewById<ViewGroup>(R.id.videoPlayerWithAdPlayback)
        // The player and the audio manager are handed to the adapter, which serves as the SDK's
        // video player through the display container.
        videoAdPlayerAdapter = VideoAdPlayerAdapter(player, audioManager)
        val sdkFactory = ImaSdkFactory.getInstance()
        val imaSdkSettings = sdkFactory.createImaSdkSettings()
        val videoAdPlayer: VideoAdPlayerAdapter = videoAdPlayerAdapter!!
        val displayContainer = ImaSdkFactory.createAdDisplayContainer(adUiContainer, videoAdPlayer)
        val adsLoader = sdkFactory.createAdsLoader(context, imaSdkSettings, displayContainer)

        // Each player state is forwarded to the current adapter; onCompleted tells the SDK that
        // the ad ended, which lets it move on to its next event.
        player.addPlayerCallback(object : VideoPlayer.PlayerCallback{
            override fun onCompleted() {
                LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider onCompleted()")
                videoAdPlayerAdapter?.notifyImaSdkAboutAdEnded()
            }
            override fun onError() {
                LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider onError()")
                videoAdPlayerAdapter?.onError()
            }
            override fun onPause() {
                LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider onPause()")
                videoAdPlayerAdapter?.onPause()
            }
            override fun onPlay() {
                LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider onPlay()")
                videoAdPlayerAdapter?.onPlay()
            }
            override fun onResume() {
                LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider onResume()")
                videoAdPlayerAdapter?.onResume()
            }
        })
        // Both loader listeners read the caller's listener through this holder rather than
        // capturing it directly.
        val loadedListener = EventListenerHolder(listener)

        // The loaded manager goes into the same setup path as external callers of
        // onAdsManagerLoaded.
        adsLoader.addAdsLoadedListener { event -> onAdsManagerLoaded(loadedListener.listener, event) }
        adsLoader.addAdErrorListener(AdErrorListener { adErrorEvent ->
            LogEventHelper.debug("AdvertisingManager", "DFP layout : loader onAdError " + adErrorEvent.error)
            // A loader error has no manager yet, so it is only reported and there is nothing to
            // destroy.
            loadedListener.listener.onAdLoadError()
        })
        val adsRequest = sdkFactory.createAdsRequest()
        if(isTestMode)
            adsRequest.adTagUrl = TEST_AD
        else {
            // On this branch buildDfpTag checks consent again and finds it granted, so the tag
            // always gets "&npa=0". Without consent buildDfpTag appends "&npa=1".
            // Both branches throw if adParams is null.
            if(CmpHelper.isValuableAdsAllowed(context))
             // For example, a DFP tag "T" with consent granted becomes "T&npa=0".
             adsRequest.adTagUrl = buildDfpTag(context, adParams!!.getDfpTag())
            else
                adsRequest.adTagUrl = buildDfpTag(context, adParams!!.getDfpTag())
        }


        // The request runs asynchronously, and its result reaches the listeners registered above.
        adsLoader.requestAds(adsRequest)
        return adView
    }

    /**
     * Empty body: the view is left as it is.
     */
    override fun deleteBanner(view: View?) {
    }


    override fun launchInterstitial(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        listener: AdvertisingEventListener, multiPrebid: MultiPrebid?
    ) {

    }


    override fun createBannerView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?,
        listener: BannerAdView.AdvertisingInternalEventListener, multiPrebid: MultiPrebid?
    ): View? {
        return null
    }

    /**
     * Returns false on every call.
     */
    override fun canLaunchInterstitial(): Boolean {
        return false
    }

    /**
     * Returns true for every format, null included.
     */
    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean {
        return true
    }

    override fun setup(context: Context?) {

    }

    /**
     * Appends the consent flag with "&", so dfpTag must already contain a query string. For
     * example, "T?a=1" becomes "T?a=1&npa=1" when consent is denied. The context must be non-null.
     */
    private fun buildDfpTag(context: Context?, dfpTag: String): String {
        return dfpTag + (if (CmpHelper.isValuableAdsAllowed(context!!))"&npa=0" else "&npa=1")
    }
}
