/*
 * Builds and loads Google Ad Manager banner views and interstitials for the advertising manager,
 * using the Google Mobile Ads SDK. Both kinds of request are assembled the same way. A Bundle of
 * network extras gets a consent flag from CmpHelper, then prebid key/values from MultiPrebid, then
 * tag values from Info, and is attached to an AdManagerAdRequest. Banners are returned as a ready
 * AdManagerAdView whose load results are forwarded to the internal listener. Interstitials are
 * loaded and shown as soon as they arrive. The loaded ad is held in mAdManagerInterstitialAd until
 * it is dismissed or fails.
 */
package com.zenvitix.advertisingmanager.providers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.initialization.InitializationStatus
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.R
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.type.AdvertisingType
import com.zenvitix.advertisingmanager.views.BannerAdView
import kotlin.math.ceil

/**
 * Provider registered under NAME ("GAM"). isTestMode swaps real ad slots for the example ad units,
 * and isTabletMode picks the tablet or phone AdvertisingType of a space.
 */
class AdvertisingGamProvider(
    params: HashMap<String, Any>?,
    override val name: String?,
    override val isTestMode: Boolean,
    override val isTabletMode: Boolean
) : AdvertisingProvider(params) {
    /**
     * Interstitial ads
     */
    private var mAdManagerInterstitialAd // must be in an activity
            : AdManagerInterstitialAd? = null // must be in an activity

    /**
     * Starts the SDK once. Completion is handled asynchronously and only logs each adapter's
     * state. The context must be non-null because of the `!!`.
     */
    override fun setup(context: Context?) {
        MobileAds.initialize(context!!) { initializationStatus ->
            logInitializationStatus(initializationStatus)
        }
    }

    /**
     * Accepts every space format, including null, so this provider never declines a banner.
     */
    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean {
        return true
    }

    /**
     * Unconditionally true. Interstitial eligibility is left entirely to the caller.
     */
    override fun canLaunchInterstitial(): Boolean {
        return true
    }

    /**
     * Returns a view that has already started loading, so the caller can attach it right away.
     * Results arrive later through the listener. Context, adParams and advSpaceId must all be
     * non-null, or the `!!` checks throw here; this method has no try/catch.
     */
    override fun createBannerView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?,
        listener: BannerAdView.AdvertisingInternalEventListener,
        multiPrebid: MultiPrebid?
    ): View {
        // Sets the SDK-wide request configuration before each banner request so that the listed
        // devices receive test ads. The setting is global, not per view.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("07F159AE3E1BF9D44B9914752D447763","A3E230B21F30B63FC942C26A633F84D0")).build())
        // Prepare AdRequest
        val extras = Bundle()
        var builder = AdManagerAdRequest.Builder()
        val cmpHelper = CmpHelper.Companion
        // "npa" is the AdMob extra for non-personalized ads: "0" when CmpHelper reports consent
        // for valuable ads, "1" otherwise.
        if (cmpHelper.isValuableAdsAllowed(context!!)) {
            extras.putString("npa", "0")
        } else {
            extras.putString("npa", "1")
        }

        // Prebid values are written after npa and before the tag values. Because putString
        // overwrites, a later key with the same name replaces an earlier one.
        multiPrebid?.let {prebidBid->
            if(!prebidBid.nexx360Bid.isNullOrEmpty()){
                // Each Nexx360 entry is copied as-is into the extras.
                prebidBid.nexx360Bid?.forEach{
                    val key = it.key
                    val value =it.value

                    LogEventHelper.debug("PrebidGAM Banner",
                        "Nexx360 Key : " + key + " Value : " + value)

                    extras.putString(key,value)
                }
            }
            if(!prebidBid.amazonBid.isNullOrEmpty()){
                prebidBid.amazonBid?.forEach {
                    val key= it.key
                    // The Amazon values are list-like, so toString gives text such as "[abc123]".
                    // The substring between the first "[" and the first "]" keeps only "abc123".
                    var value = it.value.toString()
                    // Strip the surrounding list brackets
                    value = value.substring(value.indexOf("[") + 1,
                        value.indexOf("]"))

                    LogEventHelper.debug("PrebidGAM Banner",
                        "Amazon Key : " + key + " Value : " + value)

                    extras.putString(key,value)
                }
            }
        }


        // adParams must be non-null. A missing tags object only skips the tag extras.
        val tagsInfo = adParams!!.tags
        if (tagsInfo != null) {
            if (tagsInfo.appv != null) extras.putString("app_version", tagsInfo.appv)
            if (tagsInfo.test != null) extras.putString("test", tagsInfo.test)
            if (tagsInfo.lang != null) extras.putString("langue", tagsInfo.lang)
            // A targeting value is sent only when the matching tag field exists in Info and the
            // value is non-zero. It is wrapped in dashes, so entite 12 is sent as "entite" =
            // "-12-".
            if (advTarget != null) {
                if (tagsInfo.entity != null && advTarget.getEntite() != 0) extras.putString(
                    "entite",
                    "-" + advTarget.getEntite() + "-"
                )
                if (tagsInfo.type != null && advTarget.getType() != 0) extras.putString(
                    "type",
                    "-" + advTarget.getType() + "-"
                )
                if (tagsInfo.cont != null && advTarget.getCont() != 0) extras.putString(
                    "cont",
                    "-" + advTarget.getCont() + "-"
                )
                if (tagsInfo.country != null && advTarget.getPays() != 0) extras.putString(
                    "pays",
                    "-" + advTarget.getPays() + "-"
                )
                if (tagsInfo.rgn != null && advTarget.getRgn() != 0) extras.putString(
                    "rgn",
                    "-" + advTarget.getRgn() + "-"
                )
                if (tagsInfo.dpt != null && advTarget.getDpt() != 0) extras.putString(
                    "dpt",
                    "-" + advTarget.getDpt() + "-"
                )
                // lcm1 is tested against null rather than 0 and is wrapped in dashes like the
                // values above.
                if (tagsInfo.lcm1 != null && advTarget.getLcm1() != null) extras.putString(
                    "lcm1",
                    "-" + advTarget.getLcm1() + "-"
                )
                // lcm2, lcm3 and lcm4 are sent as plain numbers without dashes, for example 7
                // becomes "7".
                if (tagsInfo.lcm2 != null && advTarget.getLcm2() != 0) extras.putString(
                    "lcm2",
                    advTarget.getLcm2().toString()
                )
                if (tagsInfo.lcm3 != null && advTarget.getLcm3() != 0) extras.putString(
                    "lcm3",
                    advTarget.getLcm3().toString()
                )
                if (tagsInfo.lcm4 != null && advTarget.getLcm4() != 0) extras.putString(
                    "lcm4",
                    advTarget.getLcm4().toString()
                )
            }
        }
        // Build the request.
        val adRequest = builder
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        // Init AdView
        val adManagerAdView = AdManagerAdView(context)
        val advertisingType: AdvertisingType
        // The device form factor decides which of the space's two types is used for sizing.
        advertisingType = if (isTabletMode) {
            advSpaceId!!.advertisingTypeTablet
        } else {
            advSpaceId!!.advertisingTypePhone
        }
        // Set Ad Size (AdSize or available ad size for GAM)
        var adSize = AdSize.BANNER
        // BANNER_PHONE and any other type not listed keep the standard AdSize.BANNER. Tablet types
        // use their own width and height in dp. ADSERVER_PHONE uses the 300x250 medium rectangle.
        when (advertisingType) {
            AdvertisingType.BANNER_TABLET, AdvertisingType.ADSERVER_TABLET_VERTICAL, AdvertisingType.ADSERVER_TABLET_HORIZONTAL -> adSize =
                AdSize(advertisingType.width, advertisingType.height)
            AdvertisingType.ADSERVER_PHONE -> adSize = AdSize.MEDIUM_RECTANGLE
            else -> {}
        }
        // With multipleSizes the ad server may fill either the chosen size or LARGE_BANNER.
        if (advSpaceId.multipleSizes) {
            adManagerAdView.setAdSizes(adSize, AdSize.LARGE_BANNER)
        } else {
            adManagerAdView.setAdSize(adSize)
        }
        // Every type except BANNER_PHONE gets an explicit pixel size for the view. A BANNER_PHONE
        // view keeps whatever layout params it already has.
        if (advertisingType != AdvertisingType.BANNER_PHONE) {
            // Converts dp to px and rounds up so the ad is never clipped. For example, 320 dp at
            // density 1.33 gives 425.6, which becomes 426 px.
            val widthInPixels =
                ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    advertisingType.width.toFloat(),
                    context.resources.displayMetrics)
                    .toDouble())
                    .toInt()
            val heightInPixels =
                ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    advertisingType.height.toFloat(),
                    context.resources.displayMetrics)
                    .toDouble())
                    .toInt()
            // Reuses existing params when present so that the parent's layout param type is kept.
            if (adManagerAdView.layoutParams == null) { // for manual creation
                adManagerAdView.layoutParams = ViewGroup.LayoutParams(
                    widthInPixels,
                    heightInPixels)
            } else { // for xml creation
                adManagerAdView.layoutParams.width = widthInPixels
                adManagerAdView.layoutParams.height = heightInPixels
            }
        }
        var adUnitId = adParams.adslot
        adManagerAdView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // In test mode the adslot from adParams is ignored and the example banner unit is used.
        if (isTestMode) {
            adUnitId = TEST_BANNER_ADS
            LogEventHelper.debug(TAG,
                "space : " + advSpaceId.index + " -- adUnitId Banner TEST : " + TEST_BANNER_ADS)
        } else {
            LogEventHelper.debug(TAG,
                "space : " + advSpaceId.index + " -- adUnitId Banner : " + adUnitId + "size : " + adManagerAdView.adSizes)
        }

        LogEventHelper.debug(TAG, extras.toString())

        adManagerAdView.adUnitId = adUnitId
        // Only failures, loads and closes are forwarded. Clicks and opens are ignored.
        adManagerAdView.adListener = object : AdListener() {
            override fun onAdClicked() {}

            // Code to be executed when an ad request fails.
            @SuppressLint("DefaultLocale")
            override fun onAdFailedToLoad(adError: LoadAdError) {
                LogEventHelper.debug(TAG, "onAdFailedToLoad : " + adError.message)
                LogEventHelper.error(TAG,
                    String.format("domain: %s, code: %d, message: %s",
                        adError.domain,
                        adError.code,
                        adError.message))
                // The internal listener receives no error detail. The domain, code and message are
                // only logged.
                listener.onAdLoadError()
            }

            // Code to be executed when an ad finishes loading.
            override fun onAdLoaded() {
                listener.onAdLoadSuccess()
            }

            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            override fun onAdOpened() {}

            // Code to be executed when an ad removes an overlay
            // that covers the screen.
            override fun onAdClosed() {
                listener.onAdClosed()
            }
        }

        // Load Ad
        adManagerAdView.loadAd(adRequest)

        // Set current class as tag in order to manage refresh
        adManagerAdView.tag = this
        return adManagerAdView
    }

    /**
     * This provider builds no layout views and always returns null.
     */
    override fun createLayoutView(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        advTarget: Targeting?,
        listener: AdvertisingEventListener
    ): View? {
        return null
    }

    /**
     * Does nothing. Removing the view is left to the caller.
     */
    override fun deleteBanner(view: View?) {}
    /**
     * Loads an interstitial and shows it as soon as it loads. In test mode the example
     * interstitial unit replaces adParams.adslot.
     */
    override fun launchInterstitial(
        context: Context?,
        adParams: Info?,
        advSpaceId: AdvertisingSpaceId?,
        listener: AdvertisingEventListener,
        multiPrebid: MultiPrebid?,
    ) {
        // Catches exceptions raised while the request is built and load is started, such as a null
        // context, adParams or adslot, and reports them as onAdLoadError. The SDK callbacks below
        // run later, outside this try.
        try {
            var adRequestBuilder = AdManagerAdRequest.Builder()
            val adUnitId = if (isTestMode) {
                TEST_INTERSTITIAL_ADS
            } else {
                adParams!!.adslot!!
            }
            LogEventHelper.debug(TAG, "space : " + advSpaceId!!.index + " -- adUnitId : " + adUnitId)

            // Applies the same global test-device configuration as the banner path.
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("07F159AE3E1BF9D44B9914752D447763", "A3E230B21F30B63FC942C26A633F84D0")).build())

            // Prepare AdRequest
            val extras = Bundle()
            val cmpHelper = CmpHelper.Companion
            if (cmpHelper.isValuableAdsAllowed(context!!)) {
                extras.putString("npa", "0")
            } else {
                extras.putString("npa", "1")
            }
            // Prebid key/values are merged exactly as in createBannerView, with Amazon values
            // stripped of their list brackets.
            multiPrebid?.let { prebidBid ->
                if(!prebidBid.nexx360Bid.isNullOrEmpty()){
                    prebidBid.nexx360Bid?.forEach{
                        val key = it.key
                        val value =it.value

                        LogEventHelper.debug("PrebidGAM Interstitial",
                            "Nexx360 Key : " + key + " Value : " + it.value)

                        extras.putString(key,value)
                    }
                }

                if(!prebidBid.amazonBid.isNullOrEmpty()){
                    prebidBid.amazonBid?.forEach {
                        val key= it.key
                        var value = it.value.toString()
                        // Strip the surrounding list brackets
                        value = value.substring(value.indexOf("[") + 1,
                            value.indexOf("]"))

                        LogEventHelper.debug("PrebidGAM Interstitial",
                            "Amazon Key : " + key + " Value : " + value)
                        extras.putString(key,value)
                    }
                }
            }

            // Only app version, test flag and language are sent for interstitials. No Targeting
            // values are passed here.
            val tagsInfo = adParams!!.tags
            if (tagsInfo != null) {
                if (tagsInfo.appv != null) extras.putString("app_version", tagsInfo.appv)
                if (tagsInfo.test != null) extras.putString("test", tagsInfo.test)
                if (tagsInfo.lang != null) extras.putString("langue", tagsInfo.lang)
            }
            LogEventHelper.debug(TAG, extras.toString())
            adRequestBuilder = adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java,
                extras)
            val adRequest = adRequestBuilder.build()
            val finalAdUnitId = adUnitId
            val finalContext: Context = context
            AdManagerInterstitialAd.load(context,
                finalAdUnitId,
                adRequest,
                object : AdManagerInterstitialAdLoadCallback() {
                    @SuppressLint("DefaultLocale")
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        LogEventHelper.error(TAG,
                            "GoogleAdManager : onAdFailedToLoad : " + loadAdError.message)
                        // Handle the error
                        mAdManagerInterstitialAd = null
                        LogEventHelper.error(TAG,
                            String.format("domain: %s, code: %d, message: %s",
                                loadAdError.domain,
                                loadAdError.code,
                                loadAdError.message))
                        listener.onAdLoadError()
                    }

                    // The ad is kept in mAdManagerInterstitialAd so the callbacks below can clear
                    // it. It is set to null again on dismissal and on failure to show.
                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        mAdManagerInterstitialAd = interstitialAd
                        LogEventHelper.debug(TAG, "onAdLoaded")
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("AdvertisingGamProvider", "The ad was dismissed.")
                                    mAdManagerInterstitialAd = null
                                    LogEventHelper.debug(TAG, "GoogleAdManager : onAdClosed")
                                    listener.onAdClosed()
                                }

                                // A failure to show is reported as onAdLoadError, so callers
                                // cannot tell it apart from a load failure.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when fullscreen content failed to show.
                                    LogEventHelper.debug(TAG, "The ad failed to show.")
                                    mAdManagerInterstitialAd = null
                                    LogEventHelper.debug(TAG, "GoogleAdManager : onAdFailedToLoad")
                                    listener.onAdLoadError()
                                }

                                // Success is reported when the ad is actually on screen, not when
                                // it finished loading.
                                override fun onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    LogEventHelper.debug("AdvertisingManager",
                                        "GoogleAdManager : onAdShowed")
                                    listener.onAdLoadSuccess()
                                }
                            }
                        // The context given to launchInterstitial is cast to Activity here, so it
                        // has to be an Activity for the ad to be shown.
                        mAdManagerInterstitialAd!!.show(finalContext as Activity)
                    }
                })
        } catch (e: Exception) {
            LogEventHelper.error(TAG, "GoogleAdManager error: " + e.message)
            listener.onAdLoadError()
        }
    }

    companion object {
        const val NAME = "GAM"
        private const val TAG = "AdvertisingGamProvider"
        private const val TEST_BANNER_ADS = "/6499/example/banner"
        private const val TEST_INTERSTITIAL_ADS = "/6499/example/interstitial"
        /**
         * Logs one line per mediation adapter with its description and latency. The `!!` lookup
         * cannot fail because every key comes from the same map.
         */
        private fun logAdapterStatuses(initializationStatus: InitializationStatus) {
            val statusMap =
                initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]!!
                Log.d(TAG,
                    String.format("Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass,
                        status.description,
                        status.latency))
            }
        }

        /**
         * Exposed as a static method for Java callers. It currently only delegates to the adapter
         * logging.
         */
        @JvmStatic
        fun logInitializationStatus(initializationStatus: InitializationStatus) {
            logAdapterStatuses(initializationStatus)
        }
    }
}
