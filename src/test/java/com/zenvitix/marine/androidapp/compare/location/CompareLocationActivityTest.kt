package com.zenvitix.marine.androidapp.compare.location

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.core.model.referential.Entity
import com.zenvitix.marine.core.model.referential.Spot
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
 * The comparator as a bulletin opens it (its compare entry: the bulletin's place as the first row): the place and an
 * empty row show; the empty row asks the search for a place, and with the place it answers (a coastal zone), the
 * comparison opens day by day on both places and shows the days that the web-service stand-in forecasts for each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CompareLocationActivityTest {

    private fun spot(id: Long, name: String, type: Int) = Spot().apply {
        setId(id); setName(name); setEntityTypeInt(type); setTimezone("Europe/Paris")
    }

    @Test
    fun theBulletinsPlaceAndASearchedOneAreCompared() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val intent = Intent(app, CompareLocationActivity::class.java)
                .putExtra("compare_location_start_intent_key", spot(101, "Port Quillon", 48))
            val compare = AppStarter.launch(intent, hops = 0)
            val texts = AppStarter.visibleTexts(compare)
            assertTrue(texts.toString(), texts.containsAll(listOf("Port Quillon", compare.getString(R.string.ajouter))))

            val rows = compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)
            rows!!.getChildAt(1).findViewById<View>(R.id.add_location)!!.performClick()
            val search = shadowOf(app).nextStartedActivity
            assertEquals(SearchActivity::class.java.name, search.component?.className)
            val zone = CoastalZone().apply { setId(201); setName("Zone Côtière des Brumes"); setCodeZone(201); setTimezone("Europe/Paris") }
            shadowOf(compare).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("entity", zone))
            assertTrue(AppStarter.visibleTexts(compare).contains("Zone Côtière des Brumes (201)"))

            compare.findViewById<View>(R.id.spot_compare_btn)!!.performClick()
            val snapIntent = shadowOf(app).nextStartedActivity
            assertEquals(CompareLocationSnapActivity::class.java.name, snapIntent.component?.className)
            assertEquals(2, snapIntent.getIntExtra("total_locations_to_compare", 0))
            assertEquals(listOf("Port Quillon", "Zone Côtière des Brumes (201)"),
                listOf("compare_location_spot_one", "compare_location_spot_two").map { snapIntent.getParcelableExtra<Entity>(it)?.displayName })

            // The snap screen asks the stand-in for both places' forecasts (previsionsSpot, previsionsZone) and shows
            // each place's days.
            val snap = AppStarter.launch(snapIntent, hops = 0)
            val days = listOf(R.id.spot_one_recycler, R.id.spot_two_recycler).map { snap.findViewById<RecyclerView>(it)!! }
            val end = System.currentTimeMillis() + 20_000
            while (days.any { it.adapter == null || it.childCount == 0 } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertEquals(listOf("Port Quillon", "Zone Côtière des Brumes (201)"),
                listOf(R.id.spot_one_title, R.id.spot_two_title).map { snap.findViewById<TextView>(it)!!.text.toString() })
            for (recycler in days) {
                assertTrue(recycler.childCount > 0)
                val temperature = recycler.getChildAt(0).findViewById<TextView>(R.id.day_selector_temperature_text)!!.text.toString()
                assertTrue(temperature, temperature.any { it.isDigit() })
            }
        } finally {
            service?.stop()
        }
    }
}
