package com.zenvitix.marine.androidapp.compare.location.detail

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.ui.theme.ObjectAdapter
import com.google.android.material.tabs.TabLayout
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/**
 * The hour-by-hour comparison with a coastal zone as its first place: the zone's forecasts (previsionsZone) come back
 * through the coastal callback (ObjectAdapter kind 1), which builds one tab a forecast day. A day page on the zone, made
 * again from the screen's saved state, asks for the zone again and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoastalCompareDetailTest {

    @Test
    fun aCoastalZoneFirstGetsItsDays() = AppStarter.withApp { app ->
        val detail = openOnZone(app)
        assertEquals(1, detail.coastalCallback.kind)
        val tabs = detail.findViewById<TabLayout>(R.id.tabs)!!
        AppStarter.waitFor { tabs.tabCount != 0 }
        assertTrue(tabs.tabCount > 0)
        assertEquals(tabs.tabCount, detail.dayItems.size)
    }

    /** A day page (CompareLocationDetailFragment) made again from the screen's saved state still asks for its zone and shows it. */
    @Test
    fun aDayPageMadeAgainFromItsSavedStateShowsItsZone() = AppStarter.withApp { app ->
        val detail = openOnZone(app)
        val place = com.zenvitix.marine.core.model.referential.CoastalZone().apply { setId(201); setName("Zone Côtière des Brumes"); setCodeZone(201); setTimezone("Europe/Paris") }
        val page = CompareLocationDetailFragment.newInstance(place, null, null, null, 0, ForecastReference.loadDefaultForecastReference(app), Date(), 0)
        detail.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "dayPage").commitNow()
        val state = Bundle()
        AppStarter.started.last { it.get() === detail }.pause().saveInstanceState(state).stop().destroy()
        val again = Robolectric.buildActivity(CompareLocationDetailActivity::class.java, detail.intent).setup(state).also { AppStarter.started += it }.get()
        val title = again.supportFragmentManager.findFragmentByTag("dayPage")!!.requireView()
            .findViewById<android.view.View>(R.id.spot_one_side)!!.findViewById<TextView>(R.id.wind_location_textview)!!
        AppStarter.waitFor { title.text.isNotEmpty() }
        assertEquals(place.displayName, title.text.toString())
    }

    /** The comparison with the coastal zone 201 as its first place, launched. */
    private fun openOnZone(app: MeteoMarineApplication): CompareLocationDetailActivity {
        val zone = CoastalZone().apply { setId(201); setName("Zone Côtière des Brumes"); setCodeZone(201); setTimezone("Europe/Paris") }
        val intent = Intent(app, CompareLocationDetailActivity::class.java)
            .putExtra("compare_location_spot_one", zone)
            .putExtra("compare_location_detail_position", 0)
        return AppStarter.launch(intent, hops = 0) as CompareLocationDetailActivity
    }
}
