package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket
import java.time.Duration

/**
 * The older bulletin's weather-map button opens the forecast map around the place: the map's picker asks the forecast
 * of that point (previsionsSpot by position), shows its panel once the stand-in has served it, and the panel opens
 * the bulletin of the picked point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WeatherForcastMapActivityTest {

    @Test
    fun theBulletinsWeatherMapShowsThePlacesForecast() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val bulletin = AppStarter.launch(Intent(app, BulletinNewActivity::class.java)
                .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
                .putExtra("bulletin_name_entite", "Port Quillon"), hops = 0) as BulletinNewActivity
            // the place's information (infospot) gives the bulletin its spot and position
            waitFor { bulletin.entity is Spot }
            val place = bulletin.entity as Spot
            shadowOf(app).clearNextStartedActivities()
            bulletin.weatherAreaLayout!!.performClick()
            val next = shadowOf(app).nextStartedActivity!!
            assertEquals(WeatherForcastMapActivity::class.java.name, next.component!!.className)

            val map = AppStarter.launch(next, hops = 0) as WeatherForcastMapActivity
            val panel = map.findViewById<View>(R.id.bulletin_layout)!!
            waitFor { panel.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, panel.visibility)

            shadowOf(app).clearNextStartedActivities()
            panel.performClick()
            val opened = shadowOf(app).nextStartedActivity!!
            assertEquals(BulletinNewActivity::class.java.name, opened.component!!.className)
            val picked = opened.getParcelableExtra<Spot>("entity")!!
            assertTrue("${picked.latitude},${picked.longitude} near ${place.latitude},${place.longitude}",
                Math.abs(picked.latitude - place.latitude) < 0.5 && Math.abs(picked.longitude - place.longitude) < 0.5)
        } finally {
            service?.stop()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
