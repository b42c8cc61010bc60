package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.ads.TideFragment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView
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
 * wheel's value, not its index) and closes the dialog.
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
            val end = System.currentTimeMillis() + 20_000
            fun page() = tides.supportFragmentManager.fragments.filterIsInstance<TideFragment>().firstOrNull { it.view != null }
            while (page() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            val fragment = page()
            assertNotNull(fragment)
            fragment!!.onClick(fragment.filterTextView)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = fragment.filterDialog
            val coffWheel = dialog.findViewById<WheelView>(R.id.filter_coff)
            val before = fragment.adapter

            dialog.findViewById<Button>(R.id.btn_tide_filter_apply).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertNotSame(before, fragment.adapter)
            assertSame(fragment.adapter, fragment.tideRecyclerView.adapter)
            assertEquals(20 + coffWheel.currentPosition, fragment.adapter.highlightThreshold)
            assertEquals(dialog.findViewById<WheelView>(R.id.filter_type).currentPosition, fragment.adapter.highlightValue)
            assertTrue(fragment.filterState)
            assertFalse(dialog.isShowing)
        } finally {
            service.stop()
        }
    }
}
