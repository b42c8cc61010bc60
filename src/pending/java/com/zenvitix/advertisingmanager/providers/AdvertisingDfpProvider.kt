package com.zenvitix.advertisingmanager.providers

import adsapi.AdErrorCallback
import adsapi.AdErrorNotice
import adsapi.AdEventCallback
import adsapi.AdEventNotice
import adsapi.AdSdkFactory
import adsapi.AdsController
import adsapi.ContinuationHolder
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.DispatchRunnable
import app.weather.utils.WeatherUtils
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.impl.`AdsRequestImpl$AutoPlayState`
import com.google.ads.interactivemedia.v3.impl.`AdsRequestImpl$ContinuousPlayState`
import com.google.ads.interactivemedia.v3.impl.`AdsRequestImpl$MutePlayState`
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl
import com.google.ads.interactivemedia.v3.impl.`JavaScriptMessage$MsgChannel`
import com.google.ads.interactivemedia.v3.impl.`JavaScriptMessage$MsgType`
import com.google.ads.interactivemedia.v3.impl.a_2
import com.google.ads.interactivemedia.v3.impl.b_2
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration
import com.google.ads.interactivemedia.v3.impl.data.zzg
import com.google.ads.interactivemedia.v3.impl.data.zzh
import com.google.ads.interactivemedia.v3.impl.f0_2
import com.google.ads.interactivemedia.v3.impl.g0_2
import com.google.ads.interactivemedia.v3.impl.g_2
import com.google.ads.interactivemedia.v3.impl.l
import com.google.ads.interactivemedia.v3.impl.v_2
import com.google.ads.interactivemedia.v3.impl.x_2
import com.google.ads.interactivemedia.v3.internal.zzagg
import com.google.ads.interactivemedia.v3.internal.zzagj
import com.google.ads.interactivemedia.v3.internal.zzes
import com.google.ads.interactivemedia.v3.internal.zzet
import com.google.ads.interactivemedia.v3.internal.zzeu
import com.google.ads.interactivemedia.v3.internal.zzey
import com.google.ads.interactivemedia.v3.internal.zzoy
import com.google.ads.interactivemedia.v3.internal.zzoz
import com.google.ads.interactivemedia.v3.internal.zzpk
import com.google.ads.interactivemedia.v3.internal.zzuh
import com.google.ads.interactivemedia.v3.internal.zzuu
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
import com.zenvitix.marine.androidapp.managers.MultiRoleHandler
import hashing.ListHashing
import loading.AdsLoadedResult
import motion.FlingContinuation
import strings.StringOps
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executors
import com.zenvitix.advertisingmanager.providers.EventListenerHolder
import com.zenvitix.advertisingmanager.providers.AdvertisingProvider

class AdvertisingDfpProvider(
    params: HashMap<String, Any>?, private val name: String?,
    private val isTestMode: Boolean, private val isTabletMode: Boolean
): AdvertisingProvider(params) {
    private var videoAdPlayerAdapter : VideoAdPlayerAdapter? = null

    companion object {

        private const val TEST_AD = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&" +
                "iu=/124319096/external/single_ad_samples&ciu_szs=300x250&" +
                "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&" +
                "cust_params=deployment%3Ddevsite%26sample_ct%3Dlinear&correlator="
        @JvmStatic
        fun onAdsManagerLoaded(listener: AdvertisingEventListener, adsManagerLoadedEvent: AdsLoadedResult){
            setupAdsManager(listener,adsManagerLoadedEvent)
        }
        private fun setupAdsManager(listener: AdvertisingEventListener,adsManagerLoadedEvent: ContinuationHolder) {
            // Assumes the loaded manager is a g0_2; any other AdsController type throws
            // ClassCastException here.
            val adsManager = (adsManagerLoadedEvent as AdsLoadedResult).adsManager as g0_2
            val manager: AdsController = adsManager
            // Both callbacks are registered before the init message below is sent, so events
            // raised in reply to init already reach the listener.
            val errorCallback = AdErrorCallback { adErrorEvent -> onAdError(listener, manager, adErrorEvent) }
            (adsManager.d.b as MutableList<AdErrorCallback>).add(errorCallback)
            val eventCallback = AdEventCallback { adEvent -> onAdEvent(listener, manager, adEvent) }
            adsManager.c.add(eventCallback)
            AdSdkFactory.getInstance()
            val renderingSettings = zzh()
            // The same rendering settings object goes into both fields and is then serialized into
            // the init payload, so all three stay consistent.
            adsManager.l = renderingSettings
            adsManager.m.b = renderingSettings
            val nativeInitData: MutableMap<String, Any?> = HashMap<String, Any?>()
            nativeInitData.put("adsRenderingSettings", zzg.b(renderingSettings).a())
            // Init goes out last, after the callbacks and settings are in place.
            adsManager.a.c(b_2(`JavaScriptMessage$MsgChannel`.adsManager, `JavaScriptMessage$MsgType`.init, adsManager.b, nativeInitData))
        }
        private fun onAdError(listener: AdvertisingEventListener, adsManager: AdsController, adErrorEvent: AdErrorNotice){
            // Assumes the notice is a MultiRoleHandler whose primary value is an AdError;
            // otherwise the cast throws before the listener is told.
            LogEventHelper.debug("AdvertisingManager", "DFP layout : onAdError " + ((adErrorEvent as MultiRoleHandler).primary as AdError))
            listener.onAdLoadError()
            (adsManager as g0_2).a()
        }
        private fun onAdEvent(listener: AdvertisingEventListener, adsManager: AdsController, adEvent: AdEventNotice){
            val event = adEvent as x_2
            LogEventHelper.debug("AdvertisingManager","AdvertisingDfpProvider adsManager.addAdEventListener event=" + ListHashing.nameOf(event.a))
            // Branches on the ordinal of the ad event type
            when (FlingContinuation.ordinalOf(event.a)) {
                // Ordinal 5 is logged as CONTENT_PAUSE_REQUESTED and treated as a successful load.
                // These numbers follow the declaration order of the event enum, so reordering it
                // changes every branch.
                5 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : CONTENT_PAUSE_REQUESTED")
                    listener.onAdLoadSuccess()
                }
                6 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : CONTENT_RESUME_REQUESTED")
                    listener.onAdClosed()
                }
                8 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : LOG")
                    // Only a LOG event whose data has "type" equal to "adPlayError" reports an
                    // error. A non-string "type" value makes the cast throw.
                    if( event.c.isNotEmpty()
                        && event.c.containsKey("type")
                        && "adPlayError" == event.c["type"] as String?) {
                        LogEventHelper.debug("AdvertisingManager", "AdvertisingDfpProvider adsManager.addAdEventListener adData EQUALS adPlayError")
                        listener.onAdLoadError()
                    }
                }
                14 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : SKIPPED")
                }
                // Ordinal 15 is dropped silently, without even the log line the else branch
                // writes.
                15 -> {
                }
                0 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : ALL_ADS_COMPLETED")
                    (adsManager as g0_2).a()
                }
                20 -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : LOADED")
                    // Playback is started as soon as the ads are loaded, by sending a start
                    // message for this manager.
                    val manager = adsManager as g0_2
                    val msg = b_2(`JavaScriptMessage$MsgChannel`.adsManager, `JavaScriptMessage$MsgType`.start, manager.b, null)
                    manager.a.c(msg)
                }
                else -> {
                    LogEventHelper.debug("AdvertisingManager", "DFP layout : OTHER : " + ListHashing.nameOf(event.a))
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun createLayoutView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?, listener: AdvertisingEventListener
    ): View {
        LogEventHelper.debug("AdvertisingManager","AdvertisingDfpProvider createLayoutView START")
        // A null context throws here; every later step relies on it.
        val inflter: LayoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the caller must attach the view; the lint warning is
        // suppressed for this reason.
        val adView: View = inflter.inflate(R.layout.fragment_video, null)
        val player = adView.findViewById<View>(R.id.customVideoAdPlayer) as CustomVideoAdPlayer
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val adUiContainer = adView.findViewById<ViewGroup>(R.id.videoPlayerWithAdPlayback)
        // Kept in a field because the player callbacks read it when each event fires. A later call
        // to this method replaces it.
        videoAdPlayerAdapter = VideoAdPlayerAdapter(player, audioManager)
        val sdkFactory = AdSdkFactory.getInstance()
        val imaSdkSettings = ImaSdkSettingsImpl()
        val videoAdPlayer: VideoAdPlayerAdapter = videoAdPlayerAdapter!!
        val displayContainer = v_2(adUiContainer, videoAdPlayer)
        val packageName = context.packageName
        // Debug mode selects g_2.b as the base address; otherwise g_2.a.
        val baseUrl = if (imaSdkSettings.isDebugMode()) g_2.b else g_2.a
        val buildUpon = baseUrl.buildUpon()
        buildUpon.appendQueryParameter("sdk_version", "a.3.36.0")
        buildUpon.appendQueryParameter("hl", imaSdkSettings.getLanguage())
        buildUpon.appendQueryParameter("omv", "1.5.2-google_20241009")
        buildUpon.appendQueryParameter("app", packageName)
        // "mt" is 4 when the WEB_MESSAGE_LISTENER feature is enabled and 0 when it is not.
        buildUpon.appendQueryParameter("mt",
            if (WeatherUtils.isFeatureEnabled("WEB_MESSAGE_LISTENER")) "4" else "0")
        // "tcnfp" is added only when a testing configuration exists.
        if (imaSdkSettings.getTestingConfig() != null) {
            val serializerBuilder = zzuu()
            val configAdapter = zzoz()
            serializerBuilder.c.add(configAdapter)
            val configStrategy = zzoy()
            val currentSettings = serializerBuilder.a
            // The strategy list is copied rather than changed in place, so currentSettings keeps
            // its original list and only the builder's copy gains configStrategy.
            val settingsCopy = currentSettings.clone()
            val list = currentSettings.a
            val strategies = ArrayList(list)
            settingsCopy.a = strategies
            strategies.add(configStrategy)
            serializerBuilder.a = settingsCopy
            buildUpon.appendQueryParameter("tcnfp",
                serializerBuilder.a().d(imaSdkSettings.getTestingConfig()))
        }
        val url: Uri = buildUpon.build()
        // The executor is created once and then shared by every later call. Its threads are named
        // imasdk-0, imasdk-1, and so on.
        if (sdkFactory.executor == null) {
            val threadFactoryBuilder = zzuh()
            val locale = Locale.ROOT
            threadFactoryBuilder.a = "imasdk-%d"
            sdkFactory.executor = Executors.newCachedThreadPool(threadFactoryBuilder.a())
        }
        val executor = sdkFactory.executor
        val loaderStartMillis = System.currentTimeMillis()
        val loaderPool = AdSdkFactory.loaderPool
        val testingConfig: TestingConfiguration? = imaSdkSettings.getTestingConfig()
        val pendingLoaders = loaderPool.a

        // A pooled loader is reused only when its URL and testing configuration both match. A
        // mismatched one is still removed from the pool and is not put back.
        val loaderEntry : zzet = when (pendingLoaders.isEmpty()) {
            true -> zzeu.a(context, url, testingConfig, executor)
            else -> run {
                val reused: zzet = pendingLoaders.removeAt(0) as zzet
                when (!Objects.equals(reused.a(), url) || !Objects.equals(reused.c(), testingConfig)) {
                    true -> zzeu.a(context, url, testingConfig, executor)
                    else -> reused
                }
            }
        }
        // Post-increment: the first tracker gets the current id and the counter moves on, so each
        // tracker gets a distinct id.
        val sessionTracker = zzey(sdkFactory.nextLoaderId++)
        sessionTracker.e = loaderEntry.e()
        val adsLoader = f0_2(
            loaderEntry.b(),
            context,
            imaSdkSettings,
            displayContainer,
            sessionTracker,
            loaderEntry.f(),
            loaderEntry.d()
        )
        loaderEntry.b().e.o(DispatchRunnable(adsLoader, 10), loaderEntry.f())
        // Records the time from loaderStartMillis to now, which is the cost of choosing or
        // building the loader.
        val latencyBuilder = zzagg.s()
        latencyBuilder.k(loaderStartMillis)
        latencyBuilder.j(System.currentTimeMillis())
        sessionTracker.e.i()
        zzagj.u(sessionTracker.e.b as zzagj, latencyBuilder.g() as zzagg)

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
        val loadedListener = EventListenerHolder(listener)

        adsLoader.f.add(loadedListener)
        val adsRequest = a_2()
        adsRequest.b = `AdsRequestImpl$AutoPlayState`.UNKNOWN
        adsRequest.c = `AdsRequestImpl$MutePlayState`.UNKNOWN
        adsRequest.d = `AdsRequestImpl$ContinuousPlayState`.UNKNOWN
        adsRequest.e = zzpk.f()
        // Test mode always requests the sample tag, whatever the consent state or adParams.
        if(isTestMode())
            adsRequest.a = TEST_AD
        else {
            // On this branch buildDfpTag checks consent again and finds it granted, so the tag
            // always gets "&npa=0". Without consent the raw tag is sent with no npa parameter.
            // Both branches throw if adParams is null.
            if(CmpHelper.isValuableAdsAllowed(context))
             adsRequest.a = buildDfpTag(context, adParams!!.getDfpTag())
            else
                adsRequest.a = adParams!!.getDfpTag()
        }


        val requestTestingConfig = adsLoader.r
        // StrictMode is loosened to allow disk reads only around UUID generation, and only when
        // requestTestingConfig.i() is true. The caller's policy is restored right after.
        val uuid = if (requestTestingConfig == null || !requestTestingConfig.i()) {
            UUID.randomUUID().toString()
        } else {
            val threadPolicy = StrictMode.getThreadPolicy()
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().build())
            val randomUUID = UUID.randomUUID().toString()
            StrictMode.setThreadPolicy(threadPolicy)
            randomUUID
        }

        val requestStartMillis = System.currentTimeMillis()
        // Replaces the value set a few lines above with one stamped at request start. The latency
        // recorded below is measured from this same time.
        adsRequest.e = zzpk.h(requestStartMillis)
        val requestTask = l(1, adsLoader, adsRequest, uuid, false)


        val session = adsLoader.p
        adsLoader.b.o(requestTask, session)
        val requestTracker = adsLoader.q.b(uuid)
        val latency = zzes.a(
            requestStartMillis,
            System.currentTimeMillis()
        )
        requestTracker.i()
        zzagj.v(requestTracker.b as zzagj, latency)
        // Returned before any ad has loaded; the outcome arrives through listener.
        return adView
    }

    override fun deleteBanner(view: View?) {
    }

    override fun isTestMode(): Boolean {
        return isTestMode
    }

    override fun isTabletMode(): Boolean {
        return isTabletMode
    }

    override fun launchInterstitial(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        listener: AdvertisingEventListener, multiPrebid: MultiPrebid?
    ) {

    }

    override fun getName(): String? {
        return name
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

    override fun canLaunchInterstitial(): Boolean {
        return false
    }

    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean {
        // Returns true for every format, including null.
        return true
    }

    override fun setup(context: Context?) {

    }

    private fun buildDfpTag(context: Context?, dfpTag: String): String {
        // "&npa=0" when valuable ads are allowed, otherwise "&npa=1". The suffix is appended
        // as-is, so dfpTag must already contain a query string.
        return StringOps.append(dfpTag, if (CmpHelper.isValuableAdsAllowed(context!!))"&npa=0" else "&npa=1")
    }
}
