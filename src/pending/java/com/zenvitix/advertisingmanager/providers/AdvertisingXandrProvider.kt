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
import tracking.AnimationState
import com.appnexus.opensdk.AdActivity
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.InterstitialAdView
import com.appnexus.opensdk.R
import com.bumptech.glide.d_2
import com.google.ads.interactivemedia.v3.impl.f_2
import com.google.crypto.tink.streamingaead.a_2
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
import adview.AdAlignment
import adview.AdEventListener
import adview.AdCreative
import adview.AdSdkHolder
import adview.AdSdkSettings
import adview.AdSize
import adview.AdSizeMode
import adview.NativeAdResponse
import adview.OpenTarget
import adview.QueueEntry
import adview.ResultCode
import adview.VideoAd
import app.editorial.DeviceInfo
import app.ui.theme.ObjectAdapter
import tasks.DelayedTask
import registry.BannerAdRegistry
import concurrent.SdkRegistry
import concurrent.TaskExecutor
import sdk.AdLogger
import sdk.SdkSettings
import java.util.Random
import java.util.UUID
import kotlin.math.ceil

class AdvertisingXandrProvider(params: HashMap<String, Any?>?, override val name: String, override val isTestMode: Boolean, override val isTabletMode: Boolean) : AdvertisingProvider(params) {
    private var adBannerListener: AdEventListener? = null
    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean {
        return true
    }

    override fun canLaunchInterstitial(): Boolean {
        return true
    }

    override fun createBannerView(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, advTarget: Targeting?, listener: BannerAdView.AdvertisingInternalEventListener, multiPrebid: MultiPrebid?): View {
        val adview = com.appnexus.opensdk.BannerAdView(context)
        adview.k0 = AdSizeMode.UNKNOWN
        adview.n0 = AdSize(1, 1)
        adview.o0 = AdSize(1, 1)
        adview.p0 = AdSize(1, 1)
        if (isTestMode) {
            adview.setPlacementID("16150355")
            adview.z(300, 50)
            adview.setAutoRefreshInterval(20000)
            // Dips are converted to pixels and rounded up. For example, 50 dp at a density of
            // 2.625 gives 131.25, which becomes 132 px.
            val widthInPixel = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320f, context!!.resources.displayMetrics).toDouble()).toInt()
            val heightInPixel = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).toDouble()).toInt()
            if (adview.layoutParams == null) {
                adview.layoutParams = ViewGroup.LayoutParams(widthInPixel, heightInPixel)
            } else {
                adview.layoutParams.width = widthInPixel
                adview.layoutParams.height = heightInPixel
            }
            // This later call wins, so the test banner refreshes every 10000 ms, not every 20000
            // ms.
            adview.setAutoRefreshInterval(10000)
            adview.setShouldServePSAs(false)
        } else {
            applyConsentPreferences(context)

            adview.setPlacementID(adParams!!.getAppNexusPlacementId())
            val adType = if (isTabletMode) advSpaceId!!.advertisingTypeTablet else advSpaceId!!.advertisingTypePhone
            // BANNER_PHONE keeps whatever layout params the view already has. Every other type
            // gets an explicit pixel size from its dp size.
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
            adview.setResizeAdToFitContainer(true)
            adview.setAdAlignment(AdAlignment.CENTER)
            val sizes = ArrayList<AdSize>()
            sizes.add(AdSize(adType.width, adType.height))
            // With multipleSizes, the large phone banner is accepted as a second size alongside
            // the slot's own size.
            if (advSpaceId.multipleSizes) {
                sizes.add(AdSize(AdvertisingType.BANNER_LARGE_PHONE.width, AdvertisingType.BANNER_LARGE_PHONE.height))
            }
            adview.setAdSizes(sizes)
            adview.setAutoRefreshInterval(0)
            adview.setShouldServePSAs(false)

            applyAdTags(context, adview, adParams, advTarget)
            // Both terminal callbacks clear the view's listener. The internal listener therefore
            // hears one result per banner, not one per later load.
            adBannerListener = object : AdEventListener {
                override fun onAdRequestFailed(adView: AdView, errorCode: ResultCode) {
                    listener.onAdLoadError()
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
        adview.p()
        // The tag marks this provider as the owner of the view. deleteBanner clears it again.
        adview.tag = this
        return adview
    }

    override fun createLayoutView(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, advTarget: Targeting?, listener: AdvertisingEventListener): View? {
        return null
    }

    override fun deleteBanner(view: View?) {
        // The view must be an AppNexus BannerAdView. A null view or any other type throws here.
        val bannerAdView = (view as com.appnexus.opensdk.BannerAdView?)!!
        AdLogger.debug("OPENSDK", "called destroy() on AdView")
        bannerAdView.R_2 = true
        if (AnimationState.current() != null) AnimationState.current().detach(bannerAdView)
        if (bannerAdView.G != null) {
            bannerAdView.G.destroy()
            bannerAdView.G = null
        }
        if (bannerAdView.o != null) {
            bannerAdView.o.destroy()
            bannerAdView.o = null
        }
        if (bannerAdView.c != null) {
            bannerAdView.c.dispose()
        }
        bannerAdView.tag = null
    }

    override fun setup(context: Context?) {
        val sdkHolder = a_2(20)
        AdLogger.debug("OPENSDK", "SDK initialized with member id: 3273")
        f_2.a_4 = 3273
        f_2.b = context == null
        f_2.c = !SdkSettings.listeners.isEmpty()
        // the session is sampled once in a thousand
        d_2.d = Random().nextInt(1000) == 1
        if (d_2.d) {
            // The session id is created once and reused on later setup calls.
            if (TextUtils.isEmpty(d_2.e)) {
                d_2.e = UUID.randomUUID().toString()
            }
            var clientName: String? = null
            val device_ID = SdkSettings.getInstance().clientId
            clientName = SdkSettings.getInstance().clientName
            val osVersion = Build.VERSION.RELEASE
            val deviceInfo = DeviceInfo(device_ID, clientName, 1)
            // The registry is created at most once. The package name stays null when there is no
            // context or the lookup fails.
            if (BannerAdRegistry.instance == null) {
                val packageName = if (context != null) {
                    try {
                        context.packageManager.getPackageInfo(context.packageName, 0).packageName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val sessionId = d_2.e
                if (BannerAdRegistry.instance == null) {
                    BannerAdRegistry.instance = BannerAdRegistry(packageName, sessionId, deviceInfo)
                }
            }
        }
        if (d_2.d) {
            d_2.O(DelayedTask(2))
        }
        // f_2.b is true exactly when context is null, so initialize below always receives a
        // non-null context. The executor path also needs a context and no registered listeners.
        if (f_2.b && f_2.c) {
              SdkRegistry.registry.post(DelayedTask(sdkHolder))
        }
        if (!f_2.b) {
              AdSdkSettings.initialize(context, ObjectAdapter(sdkHolder, 22))
        }
        if (!f_2.c) {
            if (context != null) {
                val sdkRegistry = SdkRegistry.registry
                (sdkRegistry.executor as TaskExecutor).execute(AdSdkHolder(context, 4, sdkHolder, false))
            }
        }
    }

    /**
     * Copies the IAB TCF values into the ANGDPR keys of the default shared preferences.
     * Consent-required is always written as "1". An empty TC string or purpose string is not
     * written, so any earlier stored value stays. The context must be non-null, or the check at
     * the end throws.
     */
    private fun applyConsentPreferences(context: Context?) {
        val preferences = if (context != null) d_2.z(context) else null
        if (context != null) {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            defaultPreferences.edit().putString("ANGDPR_ConsentRequired", "1").apply()
        }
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
        // Both branches set the override to true. Only isLocationEnabled follows the geolocation
        // consent.
        if (CmpHelper.isGeolocationAllowed(context!!)) {
            AdSdkSettings.overrides["setLocationEnabled"] = true
            SdkSettings.getInstance().isLocationEnabled = true
        } else {
            AdSdkSettings.overrides["setLocationEnabled"] = true
            SdkSettings.getInstance().isLocationEnabled = false
        }
    }

    private fun applyAdTags(context : Context?, adv: AdView, adParams: Info?, advTarget: Targeting?) {
        val isValuableAdsAllowed = CmpHelper.isValuableAdsAllowed(context!!)
        val isAllAllowed = CmpHelper.isAllAllowed(context)
        // The meanings run opposite: pt5 is "0" when valuable ads are allowed, while pt6 is "1"
        // when everything is allowed.
        if (isValuableAdsAllowed) {
            adv.h("pt5", "0")
        } else {
            adv.h("pt5", "1")
        }
        if (isAllAllowed) {
            adv.h("pt6", "1")
            LogEventHelper.debug("AdvertisingManager", "pt6 : "+"1")
        } else {
            adv.h("pt6", "0")
            LogEventHelper.debug("AdvertisingManager", "pt6 : "+"0")
        }
        // pt5 and pt6 are set before this return, so they are sent even when appNexusTags is null.
        val tags: Tags = adParams!!.appNexusTags ?: return
        if (tags.getAppv() != null) {
            adv.h("app_version", tags.getAppv())
        }
        if (tags.getTest() != null) {
            adv.h("test", tags.getTest())
        }
        if (tags.getLang() != null) {
            adv.h("langue", tags.getLang())
        }
        // Each targeting tag needs both its Tags field set and a non-zero target value, so 0 means
        // unset. Values are wrapped in dashes, for example an entite of 12 is sent as "-12-". lcm2
        // to lcm4 are sent bare. The interstitial passes null here, so only app_version, test and
        // langue can apply.
        if (advTarget != null) {
            if (tags.getEntity() != null && advTarget.getEntite() != 0) adv.h("entite", "-" + advTarget.getEntite() + "-")
            if (tags.getType() != null && advTarget.getType() != 0) adv.h("type", "-" + advTarget.getType() + "-")
            if (tags.getCont() != null && advTarget.getCont() != 0) adv.h("cont", "-" + advTarget.getCont() + "-")
            if (tags.getCountry() != null && advTarget.getPays() != 0) adv.h("pays", "-" + advTarget.getPays() + "-")
            if (tags.getRgn() != null && advTarget.getRgn() != 0) adv.h("rgn", "-" + advTarget.getRgn() + "-")
            if (tags.getDpt() != null && advTarget.getDpt() != 0) adv.h("dpt", "-" + advTarget.getDpt() + "-")
            // lcm1 is checked for null rather than zero.
            if (tags.getLcm1() != null && advTarget.getLcm1() != null) adv.h("lcm1", "-" + advTarget.getLcm1() + "-")
            if (tags.getLcm2() != null && advTarget.getLcm2() != 0) adv.h("lcm2", advTarget.getLcm2().toString())
            if (tags.getLcm3() != null && advTarget.getLcm3() != 0) adv.h("lcm3", advTarget.getLcm3().toString())
            if (tags.getLcm4() != null && advTarget.getLcm4() != 0) adv.h("lcm4", advTarget.getLcm4().toString())
        }
    }

    override fun launchInterstitial(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, listener: AdvertisingEventListener, multiPrebid: MultiPrebid?) {
        val adType = if (isTabletMode) AdvertisingType.INTERSTITIAL_TABLET else AdvertisingType.INTERSTITIAL_PHONE

        val sizes = ArrayList<AdSize>()
        sizes.add(AdSize(adType.width, adType.height))
        val interstitialAdView = InterstitialAdView(context)
        // Test mode replaces this list with 320x480 and 768x1024.
        interstitialAdView.setAllowedSizes(sizes)
        // The close button appears 3000 ms after the interstitial is shown.
        interstitialAdView.setCloseButtonDelay(3000)
        interstitialAdView.setShouldServePSAs(false)
        interstitialAdView.setClickThroughAction(OpenTarget.OPEN_DEVICE_BROWSER)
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

            interstitialAdView.setPlacementID(adParams!!.getAppNexusPlacementId())
            applyAdTags(context, interstitialAdView, adParams, null)
        }
        interstitialAdView.setAdListener(object : AdEventListener {
            override fun onAdRequestFailed(adView: AdView, errorCode: ResultCode) {
                LogEventHelper.error("AdvertisingManager", "AppNexus interstitial : onAdRequestFailed : " + errorCode)
                listener.onAdLoadError()
            }

            override fun onAdLoaded(adView: AdView) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdLoaded")
                listener.onAdLoadSuccess()
                (adView as InterstitialAdView).u("showWithAutoDismissDelay", (-1).toString())
                val contextReference = AdLogger.contextRef
                AdLogger.debug("OPENSDK-INTERFACE", AdLogger.getString(R.string.show_int))
                val now = System.currentTimeMillis()
                val expired = ArrayList<QueueEntry?>()
                val displayable = adView.f0
                var hasDisplayable = false

                // first, scrub the queue of expired items
                val iterator = displayable.iterator()
                // The scan stops at the first displayable entry, so only entries ahead of it are
                // removed. Anything queued after it is left unchecked.
                while (iterator.hasNext()) {
                    val entry = iterator.next() as QueueEntry?
                    if (entry != null) {
                        val timeDiff = now - entry.timestamp
                        // An entry counts as displayable when its age is between 0 and 270000 ms
                        // (4.5 minutes) and it is either not ready or its creative has not
                        // expired. A negative age, from a clock set back, counts as expired, and
                        // so does a null entry.
                        if (timeDiff <= 270000L && timeDiff >= 0L && (!entry.ready || !entry.creative.isExpired)) {
                            hasDisplayable = true
                            break
                        }
                    }
                    expired.add(entry)
                }

                // then, remove them all safely (outside the iterator)
                for (expiredEntry in expired) {
                    displayable.remove(expiredEntry)
                }

                // lastly, see if anything is left
                val head = displayable.peek() as QueueEntry?
                if (head != null) {
                    val displayAd: AdCreative? = head.creative
                    // A ready entry with a creative is shown in place and polled off the queue,
                    // without launching AdActivity.
                    if (head.ready && displayAd != null) {
                        // record the impression before showing the ready creative
                        if (adView.I != null) {
                            if (adView.I.size > 0) {
                                adView.d()
                                if (adView.o != null) adView.o.onAdImpression()
                            }
                        }
                        displayAd.show()
                        adView.b(null, 18)
                        displayable.poll()
                        displayable.size
                        return
                    }
                }
                // Here head is the entry that ended the scan, because every entry ahead of it was
                // removed. That is why head!! cannot fail when hasDisplayable is true.
                if (hasDisplayable) {
                    // launch an AdActivity to present the ad
                    val adActivityId = AdActivity.b
                    val i: Intent = Intent(adView.getContext(), AdActivity::class.java)
                    i.putExtra("ACTIVITY_TYPE", "INTERSTITIAL")
                    i.putExtra("TIME", now)
                    val content = head!!.content
                    i.putExtra("IS_INTERSTITIAL_VIDEO", if (content != null) content.media() is VideoAd else false)
                    i.putExtra("CLOSE_BUTTON_DELAY", adView.d0)
                    // This -1 matches the auto-dismiss value passed to u() when the ad loaded.
                    i.putExtra("AUTODISMISS_DELAY", -1)
                    // The static j0 holds the view for the launched activity. The failure branch
                    // resets it to null so it does not keep a view whose activity never started.
                    InterstitialAdView.j0 = adView

                    // record the impression
                    if (adView.I != null) {
                        if (adView.I.size > 0) {
                            adView.d()
                            if (adView.o != null) adView.o.onAdImpression()
                        }
                    }

                    try {
                        adView.getContext().startActivity(i)
                        adView.b(null, 18)
                    } catch (ae: ActivityNotFoundException) {
                        // no AdActivity declared in the manifest
                        adView.b(null, 20)
                        InterstitialAdView.j0 = null
                        val contextReference = AdLogger.contextRef
                        AdLogger.error("OPENSDK", AdLogger.getString(R.string.adactivity_missing, AdActivity::class.java.name))
                    }
                    displayable.size
                    return
                }
                // empty or invalid queue
                adView.b(null, 20)
                val contextReference1 = AdLogger.contextRef
                AdLogger.warn("OPENSDK", AdLogger.getString(R.string.empty_queue))
                displayable.size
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

            override fun onAdCollapsed(adView: AdView) {
                LogEventHelper.debug("AdvertisingManager", "AppNexus interstitial : onAdCollapsed")
                // This is the only callback that forwards closing to the caller.
                listener.onAdClosed()
            }

            override fun onAdImpression(adView: AdView?) {

            }
        })
        val contextReference = AdLogger.contextRef
        AdLogger.debug("OPENSDK-INTERFACE", AdLogger.getString(R.string.load_ad_int))
        // The load is started through o(). c is started and stopped only when o() returns true.
        if (interstitialAdView.o()) {
            if (interstitialAdView.c != null) {
                interstitialAdView.c.start()
                interstitialAdView.c.stop()
            }
        }
    }

    companion object {
        const val name = "AppNexus"
        /**
         * Always logs the init as successful.
         */
        fun reportInitFinished() {
            logInitFinished(true)
        }

        private fun logInitFinished(success: Boolean) {
            LogEventHelper.debug("AdvertisingManager", "Xandr Init Finished with $success")
        }
    }
}
