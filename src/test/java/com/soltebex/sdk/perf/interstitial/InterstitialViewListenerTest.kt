/*
 * Counts calls to notfiyAdClicked on a subclass of MNGInterstitialAdActivity while
 * InterstitialViewListener reports events for the activity's adView.
 */
package com.soltebex.sdk.perf.interstitial

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The interstitial activity hears its content view's events through InterstitialViewListener. */
@RunWith(RobolectricTestRunner::class)
class InterstitialViewListenerTest {

    class ClickCountingActivity : MNGInterstitialAdActivity() {
        var clicks = 0
        override fun notfiyAdClicked() {
            clicks++
        }
    }

    @Test
    fun aLoadedVastViewIsNotReportedAsAClick() {
        // Only create() is run on the activity before its adView is read.
        val activity = Robolectric.buildActivity(ClickCountingActivity::class.java).create().get()
        val adView = activity.adView as InterstitialAdView2

        // onAdLoaded must leave the count at 0, and onAdClicked must raise it to exactly 1.
        InterstitialViewListener(adView, 0).onAdLoaded()
        assertEquals(0, activity.clicks)
        InterstitialViewListener(adView, 0).onAdClicked()
        assertEquals(1, activity.clicks)
    }
}
