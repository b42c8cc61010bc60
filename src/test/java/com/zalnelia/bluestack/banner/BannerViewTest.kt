/*
 * Checks two things about BannerView under Robolectric: the defaults it takes when inflated from
 * an empty attribute set, and that a refresh swaps out the child view from the earlier load. The
 * test reaches the view's private notify methods by reflection.
 */
package com.zalnelia.bluestack.banner

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {

    @Test
    fun aBannerInflatedWithoutSizeOrPlacementTakesTheStandardSize() {
        val view = BannerView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())

        assertEquals(AdSize.BANNER, view.adSize)
        assertEquals("", view.placementId)
    }

    @Test
    fun aRefreshedAdReplacesTheAdShownBefore() {
        val view = BannerView(ApplicationProvider.getApplicationContext())
        val refreshed = View(view.context)
        // Both methods are private, so each is looked up with getDeclaredMethod and made
        // accessible first. The load must run before the refresh, so that there is an earlier
        // child for the refresh to replace.
        BannerView::class.java.getDeclaredMethod("notifyAdLoaded", View::class.java).apply { isAccessible = true }.invoke(view, View(view.context))
        BannerView::class.java.getDeclaredMethod("notifyAdRefresh", View::class.java).apply { isAccessible = true }.invoke(view, refreshed)

        // Lists every child: exactly one is left, the refreshed view, so the first ad view was
        // removed rather than kept beside it.
        assertEquals(listOf(refreshed), (0 until view.childCount).map(view::getChildAt))
    }
}
