/*
 * Builds and loads banner and interstitial ads through the AppNexus (Xandr) SDK. In test mode both
 * paths use a fixed placement and fixed sizes. Otherwise the provider copies the CMP's consent
 * values into the preference keys the SDK reads, takes the placement from Info and the sizes from
 * AdvertisingSpaceId, and adds keywords from Tags and Targeting. Load results go to the caller's
 * listener through an SDK AdListener. Each banner carries this provider as its view tag until
 * deleteBanner destroys it.
 */
package com.zenvitix.advertisingmanager.providers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.InterstitialAdView
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Tags
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.type.AdvertisingType
import com.zenvitix.advertisingmanager.views.BannerAdView
import com.appnexus.opensdk.BannerAdView.ALIGNMENT
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdSize
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.ResultCode
import com.appnexus.opensdk.SDKSettings
import com.appnexus.opensdk.XandrAd
import kotlin.math.ceil

/**
 * isTestMode switches banners and interstitials to the fixed test placement, and isTabletMode
 * picks the tablet or phone AdvertisingType. The params map goes to the base class through an
 * unchecked cast to a non-null value type.
 */
class AdvertisingXandrProvider(params: HashMap<String, Any?>?, override val name: String, override val isTestMode: Boolean, override val isTabletMode: Boolean) : AdvertisingProvider(params as HashMap<String, Any>?) {
    /**
     * Holds only the listener from the latest non-test createBannerView call, because each call
     * overwrites it. Test-mode banners never set it.
     */
    private var adBannerListener: AdListener? = null
    /**
     * Answers true for every format, null included, so the caller never falls back from this
     * provider for banners.
     */
    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean {
        return true
    }

    override fun canLaunchInterstitial(): Boolean {
        return true
    }

    /**
     * Configures a new SDK banner, starts loadAd before returning, and tags it with this provider.
     * Both branches need a non-null context. The live branch also needs adParams and advSpaceId,
     * because both are force-unwrapped.
     */
    override fun createBannerView(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, advTarget: Targeting?, listener: BannerAdView.AdvertisingInternalEventListener, multiPrebid: MultiPrebid?): View {
        val adview = com.appnexus.opensdk.BannerAdView(context)
        if (isTestMode) {
            adview.setPlacementID("16150355")
            adview.setAdSize(300, 50)
            adview.setAutoRefreshInterval(20000)
            // Converts dp to whole pixels and rounds up. For example, at density 2.75, 320dp gives
            // 880px and 50dp gives 137.5, which becomes 138px.
            val widthInPixel = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320f, context!!.resources.displayMetrics).toDouble()).toInt()
            val heightInPixel = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).toDouble()).toInt()
            // A new view has no layout params yet, so it gets a fresh set. Existing params are
            // resized in place instead.
            if (adview.layoutParams == null) {
                adview.layoutParams = ViewGroup.LayoutParams(widthInPixel, heightInPixel)
            } else {
                adview.layoutParams.width = widthInPixel
                adview.layoutParams.height = heightInPixel
            }
            adview.setAutoRefreshInterval(10000)
            adview.setShouldServePSAs(false)
        } else {
            // Consent keys are written before the request is built so that the loadAd below reads
            // the current CMP state.
            applyConsentPreferences(context)

            adview.setPlacementID(adParams!!.getAppNexusPlacementId())
            val adType = if (isTabletMode) advSpaceId!!.advertisingTypeTablet else advSpaceId!!.advertisingTypePhone
            // An identity check on the enum constant. BANNER_PHONE keeps the view's default layout
            // size, and every other type gets an explicit pixel size from its dp width and height.
            if (adType !== AdvertisingType.BANNER_PHONE) {
                val widthInDp = adType.width.toFloat()
                val widthInPixel = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthInDp, context!!.resources.displayMetrics).toDouble()).toInt()
                val heightInDp = adType.height.toFloat()
                val heightInPixel = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDp, context.resources.displayMetrics).toDouble()).toInt()
                if (adview.layoutParams == null) {
                    adview.layoutParams = ViewGroup.LayoutParams(widthInPixel, heightInPixel)
                } else {
                    adview.layoutParams.width = widthInPixel
                    adview.layoutParams.height = heightInPixel
                }
            }
            // The creative is scaled to the container and centred in it, which matters when the
            // container is larger than the served size.
            adview.setResizeAdToFitContainer(true)
            adview.setAdAlignment(ALIGNMENT.CENTER)
            val sizes = ArrayList<AdSize>()
            // The space's own size always comes first. When multipleSizes is set,
            // BANNER_LARGE_PHONE is also accepted, so the auction may return either size.
            sizes.add(AdSize(adType.width, adType.height))
            if (advSpaceId.multipleSizes) {
                sizes.add(AdSize(AdvertisingType.BANNER_LARGE_PHONE.width, AdvertisingType.BANNER_LARGE_PHONE.height))
            }
            adview.setAdSizes(sizes)
            // An interval of 0 turns off SDK auto-refresh for live banners, so each view requests
            // only once.
            adview.setAutoRefreshInterval(0)
            // With public-service ads disabled, an unfilled request reaches onAdRequestFailed
            // instead of showing a filler creative.
            adview.setShouldServePSAs(false)

            applyAdTags(context, adview, adParams, advTarget)
            // Reports the first load outcome to the caller and then detaches itself with
            // setAdListener(null). Click, expand, collapse and impression events that come after
            // loading therefore no longer reach these handlers.
            adBannerListener = object : AdListener {
                override fun onAdRequestFailed(adView: AdView, errorCode: ResultCode) {
                    listener.onAdLoadError()
                    // The log names the requested size. A 300 by 250 space, for example, logs
                    // "AppNexus banner 300*250 : onAdLoadError :" followed by the result code.
                    LogEventHelper.error("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdLoadError :" + errorCode)
                    adview.setAdListener(null)
                }

                override fun onAdLoaded(adView: AdView) {
                    listener.onAdLoadSuccess()
                    LogEventHelper.debug("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdLoaded")
                    adview.setAdListener(null)
                }

                override fun onAdLoaded(nativeAdResponse: NativeAdResponse) {
                }

                fun onLazyAdLoaded(adView: AdView) {
                }

                override fun onAdClicked(adView: AdView, url: String) {
                    LogEventHelper.debug("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdClicked")
                }

                override fun onAdClicked(adView: AdView?) {
                    LogEventHelper.debug("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdClicked")
                }

                override fun onAdExpanded(adView: AdView) {
                    LogEventHelper.debug("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdExpanded")
                }

                override fun onAdCollapsed(adView: AdView) {
                    LogEventHelper.debug("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdCollapsed")
                }

                override fun onAdImpression(adView: AdView?) {
                    LogEventHelper.debug("AdvertisingManager", "AppNexus banner " + adType.width + "*" + adType.height + " : onAdImpression")
                }
            }
            adview.setAdListener(adBannerListener)
        }
        adview.loadAd()
        // The tag marks the view as owned by this provider. deleteBanner clears it again.
        adview.tag = this
        return adview
    }

    /**
     * This provider builds no layout views and always returns null.
     */
    override fun createLayoutView(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, advTarget: Targeting?, listener: AdvertisingEventListener): View? {
        return null
    }

    /**
     * Expects a view made by createBannerView. A null view or any other view type throws at the
     * cast or the unwrap. Once the SDK view is destroyed, the tag is cleared so the view no longer
     * references this provider.
     */
    override fun deleteBanner(view: View?) {
        val bannerAdView = (view as com.appnexus.opensdk.BannerAdView?)!!
        bannerAdView.destroy()
        bannerAdView.tag = null
    }

    override fun setup(context: Context?) {
        // The SDK is initialized for member 3273; the init outcome is only logged.
        XandrAd.init(3273, context, false) { _ -> reportInitFinished() }
    }

    /**
     * Always marks GDPR consent as required for the SDK. It copies the IAB TCF consent string and
     * purpose-consent string into the SDK's ANGDPR_ keys only when they are non-empty, so earlier
     * copies stay in place when the CMP has none. SDK location use follows CmpHelper's geolocation
     * answer.
     */
    private fun applyConsentPreferences(context: Context?) {
        val preferences = if (context != null) PreferenceManager.getDefaultSharedPreferences(context) else null
        if (context != null) {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            defaultPreferences.edit().putString("ANGDPR_ConsentRequired", "1").apply()
        }
        // An empty default makes a missing key look like an empty one, so nothing is copied in
        // that case.
        val tcString = preferences?.getString("IABTCF_TCString", "")
        if (!TextUtils.isEmpty(tcString) && context != null) {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            defaultPreferences.edit().putString("ANGDPR_ConsentString", tcString).apply()
        }
        val purposeConsents = preferences?.getString("IABTCF_PurposeConsents", "")
        if (context != null && !purposeConsents?.isEmpty()!!) {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            defaultPreferences.edit().putString("ANGDPR_PurposeConsents", purposeConsents).apply()
        }
        if (CmpHelper.isGeolocationAllowed(context!!)) {
            SDKSettings.setLocationEnabled(true)
        } else {
            SDKSettings.setLocationEnabled(false)
        }
    }

    /**
     * Adds the consent keywords pt5 and pt6 on every call, then optional keywords from Tags. pt5
     * is "0" when valuable ads are allowed and "1" otherwise. pt6 is "1" only when everything is
     * allowed.
     */
    private fun applyAdTags(context : Context?, adv: AdView, adParams: Info?, advTarget: Targeting?) {
        val isValuableAdsAllowed = CmpHelper.isValuableAdsAllowed(context!!)
        val isAllAllowed = CmpHelper.isAllAllowed(context)
        if (isValuableAdsAllowed) {
            adv.addCustomKeywords("pt5", "0")
        } else {
            adv.addCustomKeywords("pt5", "1")
        }
        if (isAllAllowed) {
            adv.addCustomKeywords("pt6", "1")
            LogEventHelper.debug("AdvertisingManager", "pt6 : "+"1")
        } else {
            adv.addCustomKeywords("pt6", "0")
            LogEventHelper.debug("AdvertisingManager", "pt6 : "+"0")
        }
        // Without appNexusTags the request carries only pt5 and pt6.
        val tags: Tags = adParams!!.appNexusTags ?: return
        if (tags.getAppv() != null) {
            adv.addCustomKeywords("app_version", tags.getAppv())
        }
        if (tags.getTest() != null) {
            adv.addCustomKeywords("test", tags.getTest())
        }
        if (tags.getLang() != null) {
            adv.addCustomKeywords("langue", tags.getLang())
        }
        // A Tags field acts as a switch for whether its keyword is sent. Targeting supplies the
        // value, and 0 (null for lcm1) means there is no value. Most values are wrapped in dashes,
        // so entite 12 is sent as "-12-", while lcm2 to lcm4 are sent bare.
        if (advTarget != null) {
            if (tags.getEntity() != null && advTarget.getEntite() != 0) adv.addCustomKeywords("entite", "-" + advTarget.getEntite() + "-")
            if (tags.getType() != null && advTarget.getType() != 0) adv.addCustomKeywords("type", "-" + advTarget.getType() + "-")
            if (tags.getCont() != null && advTarget.getCont() != 0) adv.addCustomKeywords("cont", "-" + advTarget.getCont() + "-")
            if (tags.getCountry() != null && advTarget.getPays() != 0) adv.addCustomKeywords("pays", "-" + advTarget.getPays() + "-")
            if (tags.getRgn() != null && advTarget.getRgn() != 0) adv.addCustomKeywords("rgn", "-" + advTarget.getRgn() + "-")
            if (tags.getDpt() != null && advTarget.getDpt() != 0) adv.addCustomKeywords("dpt", "-" + advTarget.getDpt() + "-")
            if (tags.getLcm1() != null && advTarget.getLcm1() != null) adv.addCustomKeywords("lcm1", "-" + advTarget.getLcm1() + "-")
            if (tags.getLcm2() != null && advTarget.getLcm2() != 0) adv.addCustomKeywords("lcm2", advTarget.getLcm2().toString())
            if (tags.getLcm3() != null && advTarget.getLcm3() != 0) adv.addCustomKeywords("lcm3", advTarget.getLcm3().toString())
            if (tags.getLcm4() != null && advTarget.getLcm4() != 0) adv.addCustomKeywords("lcm4", advTarget.getLcm4().toString())
        }
    }

    /**
     * Requests a full-screen interstitial whose size depends only on isTabletMode. The close
     * button appears after a 3000 ms delay, and clicks open the device browser. The live path
     * passes null targeting to applyAdTags, so only pt5, pt6, app_version, test and langue can be
     * sent.
     */
    override fun launchInterstitial(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, listener: AdvertisingEventListener, multiPrebid: MultiPrebid?) {
        val adType = if (isTabletMode) AdvertisingType.INTERSTITIAL_TABLET else AdvertisingType.INTERSTITIAL_PHONE

        val sizes = ArrayList<AdSize>()
        sizes.add(AdSize(adType.width, adType.height))
        val interstitialAdView = InterstitialAdView(context)
        interstitialAdView.setAllowedSizes(sizes)
        interstitialAdView.setCloseButtonDelay(3000)
        interstitialAdView.setShouldServePSAs(false)
        interstitialAdView.setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER)
        // Test mode replaces the allowed sizes with the two fixed sizes 320x480 and 768x1024.
        if (isTestMode) {
            interstitialAdView.setPlacementID("16150355")
            val size1 = AdSize(320, 480)
            val size2 = AdSize(768, 1024)
            val sizes2: ArrayList<AdSize> = object : ArrayList<AdSize>() {
            }
            sizes2.add(size1)
            sizes2.add(size2)
            interstitialAdView.setAllowedSizes(sizes2)
        } else {
            applyConsentPreferences(context)

            // adParams must be non-null here, and the consent keys written just above apply to
            // this request.
            interstitialAdView.setPlacementID(adParams!!.getAppNexusPlacementId())
            applyAdTags(context, interstitialAdView, adParams, null)
        }
        interstitialAdView.setAdListener(object : AdListener {
            // A failed request reaches the caller only as onAdLoadError. The result code appears
            // only in the log.
            override fun onAdRequestFailed(adView: AdView, errorCode: ResultCode) {
                LogEventHelper.error("AdvertisingManager", "AppNexus interstitial : onAdRequestFailed : " + errorCode)
                listener.onAdLoadError()
            }

            override fun onAdLoaded(adView: AdView) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdLoaded")
                // Success is reported before the ad is shown. The ad is shown as soon as it loads,
                // with no separate show step for the caller.
                listener.onAdLoadSuccess()
                (adView as InterstitialAdView).showWithAutoDismissDelay(-1)
            }

            override fun onAdLoaded(nativeAdResponse: NativeAdResponse) {

            }

            fun onLazyAdLoaded(adView: AdView) {
            }

            override fun onAdClicked(adView: AdView) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdClicked")
            }

            override fun onAdClicked(adView: AdView, url: String) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdClicked")
            }

            override fun onAdExpanded(adView: AdView) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdExpanded")
            }

            // The collapse callback is what this provider forwards as onAdClosed.
            override fun onAdCollapsed(adView: AdView) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdCollapsed")
                listener.onAdClosed()
            }

            override fun onAdImpression(adView: AdView?) {

            }
        })
        // The SDK's loadAd starts the request; its outcome comes to the listener above.
        interstitialAdView.loadAd()
    }

    /**
     * The companion's name constant is separate from the constructor's name property, so an
     * instance's name is whatever value the caller passed.
     */
    companion object {
        const val name = "AppNexus"
        /**
         * Used as the init callback in setup. It ignores the SDK's argument and always logs
         * success as true.
         */
        fun reportInitFinished() {
            logInitFinished(true)
        }

        private fun logInitFinished(success: Boolean) {
            LogEventHelper.debug("AdvertisingManager", "Xandr Init Finished with $success")
        }
    }
}
