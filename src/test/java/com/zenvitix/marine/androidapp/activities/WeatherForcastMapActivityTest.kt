package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.util.tiles.Tile
import com.zenvitix.marine.androidapp.utils.DateUtils
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration
import com.zenvitix.marine.androidapp.util.tiles.TilesProvider
import com.zenvitix.marine.androidapp.views.MapView
import com.zenvitix.marine.core.model.referential.Spot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.Calendar
import java.util.TimeZone

/**
 * The older bulletin's weather-map button opens the forecast map around the place: the tile map (on the tile cache
 * folder the application sets) with the wind layer, whose tiles its drawing asks for; the map's picker asks the forecast of that point
 * (previsionsSpot by position), shows its panel, and the panel opens the bulletin of the picked point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WeatherForcastMapActivityTest {

    @Test
    fun theBulletinsWeatherMapShowsThePlacesForecast() = AppStarter.withApp { app ->
        val bulletin = AppStarter.launch(Intent(app, BulletinNewActivity::class.java)
            .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
            .putExtra("bulletin_name_entite", "Port Quillon"), hops = 0) as BulletinNewActivity
        // the place's information (infospot) replaces the intent's id and type with the served spot and its position
        AppStarter.waitFor { (bulletin.entity as? Spot)?.latitude ?: 0.0 != 0.0 }
        val place = bulletin.entity as Spot
        shadowOf(app).clearNextStartedActivities()
        bulletin.weatherAreaLayout!!.performClick()
        val next = shadowOf(app).nextStartedActivity!!
        assertEquals(WeatherForcastMapActivity::class.java.name, next.component!!.className)

        val map = AppStarter.launch(next, hops = 0) as WeatherForcastMapActivity
        assertEquals(listOf(place.latitude, place.longitude, place.id), listOf(map.latitude, map.longitude, map.spotId))
        val tiles = map.findViewById<MapView>(R.id.mapview)!!
        assertTrue(tiles.isShown && tiles.width > 0)
        AppStarter.screenshot(map, File("target/weather-map.png")) // draws the map
        // the wind tiles of today that the drawing asked of the tile provider (by zoom, hour, column and row)
        val today = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.DAY_OF_YEAR)
        assertTrue((0..3).any { zoom -> (0..21 step 3).any { hour -> (0..99).any { col -> (0..99).any { row ->
            TilesProvider.getInstance().isTileToLoad(Tile.getIndex(TileConfiguration.TileType.WIND_MEAN, zoom, col, row, today, hour, 0)) } } } })
        assertEquals(app.getString(R.string.map_forecast_vent), map.findViewById<TextView>(R.id.forecasttext)!!.text.toString())

        val panel = map.findViewById<View>(R.id.bulletin_layout)!!
        AppStarter.waitFor { panel.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, panel.visibility)
        shadowOf(app).clearNextStartedActivities()
        // a tap before the picked point's forecast has come only shows the fragment's loading toast: tap until it opens
        var started: Intent? = null
        AppStarter.waitFor { panel.performClick(); started = shadowOf(app).nextStartedActivity; started != null }
        val opened = started!!
        assertEquals(BulletinNewActivity::class.java.name, opened.component!!.className)
        val picked = opened.getParcelableExtra<Spot>("entity")!!
        assertTrue("${picked.latitude},${picked.longitude} near ${place.latitude},${place.longitude}",
            Math.abs(picked.latitude - place.latitude) < 0.5 && Math.abs(picked.longitude - place.longitude) < 0.5)
    }

    /** On the next day the picker shows the forecast of the chosen slot (0h UTC, the day's first), whatever the hour now. */
    @Test
    fun theNextDaysFirstSlotShowsItsForecast() = AppStarter.withApp { app ->
        val map = AppStarter.launch(Intent(app, WeatherForcastMapActivity::class.java)
            .putExtra("semaphore_latitude", 47.12).putExtra("semaphore_longitude", -2.31).putExtra("id", 101L), hops = 0)
        val panel = map.findViewById<View>(R.id.bulletin_layout)!!
        AppStarter.waitFor { panel.visibility == View.VISIBLE }
        map.findViewById<androidx.viewpager.widget.ViewPager>(R.id.hours_pager)!!.currentItem = 1
        val picked = MapView::class.java.getDeclaredField("mClickedForecast").apply { isAccessible = true }
            .get(map.findViewById<MapView>(R.id.mapview)) as com.zenvitix.marine.core.model.bulletin.Forecast?
        assertEquals("00", picked?.let { DateUtils.toISO8601UTC(it.date).substring(11, 13) })
    }
}
