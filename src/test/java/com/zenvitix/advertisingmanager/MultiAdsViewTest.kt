/*
 * Drives AdvertisingManager and MultiAdsView under Robolectric. The tests cover the builder's key
 * check, how setData turns each advertising space into one entry per listed agency, and how a
 * banner request that gets no fill ends in a hidden report. Each test builds a fresh activity and
 * a manager through the shared helpers. isInitialized reads false before setData and true after
 * it. The banner test advances the main looper, because the failure report and the retry of the
 * next position are posted there.
 */
package com.zenvitix.advertisingmanager

import ads.view.MultiAdsListener
import android.app.Activity
import android.os.Looper
import com.google.gson.Gson
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.advertisingmanager.models.Agency
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.providers.AdvertisingXandrProvider
import com.zenvitix.marine.androidapp.views.MultiAdsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiAdsViewTest {

    /**
     * Builds a manager with non-blank values in the last two configuration slots, the first slot
     * null, and the application name constant.
     */
    private fun manager(activity: Activity): AdvertisingManager =
        AdvertisingManager.Builder(activity.application, activity)
            .setAdIdSdkConfig(AdSdkIdConfiguration(null, "amazon-key", "nexx360-key"))
            .setApplicationName(AdvertisingManager.LCM_APPLICATION)
            .build()

    /**
     * Each agency built here is enabled (true) and carries an Info that Gson parses from JSON
     * holding only appNexusPlacementId.
     */
    private fun agency(name: String): Agency =
        Agency(name, true, Gson().fromJson("{\"appNexusPlacementId\":\"123\"}", Info::class.java))

    @Test
    fun buildRejectsAMissingAmazonKey() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A whitespace-only second key must make build() throw. runCatching captures the exception
        // so that its type can be checked; a null here would mean build succeeded, and the
        // assertion fails.
        val error = runCatching {
            AdvertisingManager.Builder(activity.application, activity)
                .setAdIdSdkConfig(AdSdkIdConfiguration(null, " ", "nexx360-key"))
                .build()
        }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }

    @Test
    fun providersAreFoundByAgencyAndOutbrainServesNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = manager(activity)
        assertFalse(manager.isInitialized)
        manager.setData(activity, listOf(Ad(AdvertisingSpaceId.BANNER_HOME_TOP.index, arrayListOf(agency("Outbrain"), agency("AppNexus")))), HashMap())
        assertTrue(manager.isInitialized)
        // The count is 2 even though position 0 yields no provider, so the count follows the
        // agency list rather than the providers that were created.
        assertEquals(2, manager.getCountProviderForSpace(AdvertisingSpaceId.BANNER_HOME_TOP))
        assertNull(manager.getProviderForSpaceAndPosition(AdvertisingSpaceId.BANNER_HOME_TOP, 0))
        assertTrue(manager.getProviderForSpaceAndPosition(AdvertisingSpaceId.BANNER_HOME_TOP, 1) is AdvertisingXandrProvider)
        // A space that is missing from the list given to setData has no ad.
        assertNull(manager.getAdForSpace(AdvertisingSpaceId.SPLASH_SCREEN))
    }

    @Test
    fun aBannerWithoutFillIsReportedHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = manager(activity)
        manager.setData(activity, listOf(Ad(AdvertisingSpaceId.BANNER_HOME_TOP.index, arrayListOf(agency("AppNexus")))), HashMap())
        val view = MultiAdsView(activity)
        activity.setContentView(view)
        var hidden = 0
        var shown = 0
        view.setAdvertisingSpaceId(AdvertisingSpaceId.BANNER_HOME_TOP)
        view.setAdLoadedListener(object : MultiAdsListener {
            override fun onAdHidden(multiAdsView: MultiAdsView) { hidden++ }
            override fun onAdShown(multiAdsView: MultiAdsView) { shown++ }
        })
        view.loadAd(manager)
        // The failed request is reported on the main thread; the next position is tried 50 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The banner view stays attached even with no fill: one child, one hidden report and no
        // shown report.
        assertNotNull(view.bannerAdView)
        assertEquals(1, view.childCount)
        assertEquals(1, hidden)
        assertEquals(0, shown)
    }
}
