package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A harbour's tides, opened as its bulletin's tide entry opens them (the "entity" extra, a Spot): the month
 * pager shows the served month and the page shows the served tide station; with the service down, the
 * no-connection view shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TideActivityTest {

    @Test
    fun aHarboursTidesShowTheServedMonthAndStation() = AppStarter.withApp(standIn = false) { app ->
        val service = dataManagerOnOwnStandIn(app)
        try {
            val spot = Spot()
            spot.setName("Port Quillon")
            spot.setId(101L)
            spot.setEntityTypeInt(48)
            val tides = AppStarter.launch(Intent(app, TideActivity::class.java).putExtra("entity", spot), hops = 0)
            val end = System.currentTimeMillis() + 20_000
            val wanted = listOf("December 2026", "Port Quillon")
            while (!AppStarter.visibleTexts(tides).containsAll(wanted) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            val texts = AppStarter.visibleTexts(tides)
            assertTrue(texts.toString(), texts.containsAll(wanted))
        } finally {
            service.stop()
        }
    }

    @Test
    fun withTheServiceDownTheNoConnectionViewShows() = AppStarter.withApp(standIn = false) { app ->
        dataManagerOnOwnStandIn(app).stop()
        val spot = Spot()
        spot.setName("Port Quillon")
        spot.setId(101L)
        spot.setEntityTypeInt(48)
        val tides = AppStarter.launch(Intent(app, TideActivity::class.java).putExtra("entity", spot), hops = 0)
        AppStarter.waitFor { tides.findViewById<View>(R.id.no_connexion_view)?.visibility == View.VISIBLE }
        assertTrue(tides.findViewById<View>(R.id.no_connexion_view)?.visibility == View.VISIBLE)
    }
}
