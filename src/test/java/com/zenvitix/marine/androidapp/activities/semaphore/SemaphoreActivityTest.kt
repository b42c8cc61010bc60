/*
 * Opens the semaphore screen the way the forecast menu does. It then runs the startup requests
 * itself and waits until at least two PointObservation rows are stored and RequestManager reports
 * no running request. Next it finds the MapView in the screen's view tree and turns a map point
 * into screen pixels using that view's own offsets and zoom level. It taps there and expects the
 * started intent to open ReportActivity for point 301.
 */
package com.zenvitix.marine.androidapp.activities.semaphore

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.ws.PointObservation
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.views.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The legacy forecast map's menu entry "semaphores" opens the semaphore map; the observation points that the legacy
 * start's requests bring (points_observations) become its pins, and a tap on a pin opens that point's readings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SemaphoreActivityTest {
    @Test
    fun theServedPointsArePinsThatOpenTheirReadings() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_SEMAPHORE)).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SemaphoreActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(SemaphoreActivity::class.java, opened).setup().get()

        // the legacy start's requests, answered while the map is in front
        WSCallerHelper.getInstance().callWSNeededAtStartup()
        val end = System.currentTimeMillis() + 20_000
        // The loop continues while fewer than two points are stored or any request is still
        // running. A timeout ends it without failing; the tap assertions fail instead.
        while ((DatabaseHelper.getList(PointObservation::class.java).orEmpty().size < 2 || RequestManager.getInstance().hasRunningRequest())
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs whatever the last answers posted before the map is read.
        shadowOf(Looper.getMainLooper()).idle()

        // a tap on the pin of the served point 301 (map point 212, 148): screen px = (point x tile factor + offset) / zoom
        val map = mapIn(screen.window.decorView)!!
        // Example: a tileWidth of 214 px truncates to 214 and gives a factor of 2.
        val tileFactor = map.resources.getDimension(R.dimen.tileWidth).toInt() / 107f
        // A zoomLevel of 1000 gives a divisor of 1, so x = 212 × 2 + offsetX.
        val zoom = 1000f / map.zoomLevel
        val x = (212 * tileFactor + map.offsetX) / zoom
        val y = (148 * tileFactor + map.offsetY) / zoom
        map.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))

        // The tap must start an activity directly; a null here means it hit no pin.
        val report = shadowOf(app).nextStartedActivity
        assertTrue(report != null)
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        assertEquals("301", report.getStringExtra(ReportActivity.SEMAPHORE_KEY))
    }

    /**
     * Searches depth-first in child order and returns the first MapView found, or null; the
     * caller's !! then fails.
     */
    private fun mapIn(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mapIn(view.getChildAt(it)) }
        else -> null
    }
}
