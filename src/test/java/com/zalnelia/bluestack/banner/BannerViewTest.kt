package com.zalnelia.bluestack.banner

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
}
