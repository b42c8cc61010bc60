package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.TideFragment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The tide filter of a harbour's tides page: its dialog's apply button runs the hub's tide-filter kind
 * (MultiTaskRunnable 1), which gives the list a new adapter holding the three wheels' choices (the coefficient
 * wheel's value, not its index), tells the other pages and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TideFilterApplyTest {

    @Test
    fun applyingTheFilterGivesTheListANewAdapterWithTheWheelsChoices() {
        AppStarter.reportUncaughtExceptions()
        AppStarter.bindManifestServices()
        AppStarter.installProvidersBeforeOnCreate()
        val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
        val service = dataManagerOnOwnStandIn(app)
        try {
            val spot = Spot()
            spot.setName("Port Quillon")
            spot.setId(101L)
            spot.setEntityTypeInt(48)
            val tides = AppStarter.launch(Intent(app, TideActivity::class.java).putExtra("entity", spot), hops = 0) as TideActivity
            var page: TideFragment? = null
            val end = System.currentTimeMillis() + 20_000
            while (page == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
                page = tides.supportFragmentManager.fragments.filterIsInstance<TideFragment>()
                    .firstOrNull { it.filterTextView?.isShown == true }
            }
            assertNotNull(AppStarter.visibleTexts(tides).toString(), page)

            // The wheels open on the third type, the second condition and coefficient position 50 (70).
            tides.currentPage = 2
            tides.scrollState = 1
            tides.scrollDuration = 50
            assertTrue(page!!.filterTextView.performClick())
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = page.filterDialog
            val before = page.adapter
            assertTrue(dialog.findViewById<android.view.View>(R.id.btn_tide_filter_apply)!!.performClick())
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(dialog.isShowing)
            assertNotSame(before, page.adapter)
            assertSame(page.adapter, page.tideRecyclerView.adapter)
            assertEquals(listOf(2, 1, 70), listOf(page.adapter.highlightValue, page.adapter.highlightMode, page.adapter.highlightThreshold))
            // The other pages heard the broadcast and show the same filter.
            for (other in tides.supportFragmentManager.fragments.filterIsInstance<TideFragment>().filter { it.adapter != null }) {
                assertEquals(70, other.adapter.highlightThreshold)
            }
        } finally {
            service.stop()
        }
    }
}
