package com.zenvitix.marine.androidapp.bulletin

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.widget.ImageButton
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.data.network.models.VideosMedia
import android.widget.TextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older bulletin screen opened for a place named by its intent's strings (id and type, as the older map and home
 * screens open it): its toolbar names the place and its type, and the place's information (infospot) and forecast
 * bulletin (previsionsSpot) that the web-service stand-in serves are bound into its day row; its tides button opens
 * the place's tides, and its other buttons (share, compare, semaphores, coastal area, a zone's harbour map and next
 * zone, back, the video brief), the marine-risk row, the Compare and Live tabs, a tapped day, the time-zone caption and a
 * compared model's name do what they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinNewActivityTest {

    @Test
    fun aSpotNamedByItsIntentShowsItsServedForecast() = AppStarter.withApp { app ->
        val intent = Intent(app, BulletinNewActivity::class.java)
            .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
            .putExtra("bulletin_name_entite", "Port Quillon")
        val screen = AppStarter.launch(intent, hops = 0) as BulletinNewActivity
        val days = screen.findViewById<RecyclerView>(R.id.recycler_bulletin_day_view)!!
        AppStarter.waitFor { days.childCount != 0 }
        assertEquals("Port Quillon", screen.toolbarTitle.text.toString())
        assertEquals(app.getString(R.string.entity_type_habour), screen.toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.text.toString())
        // The day row is bound only once both the information and the bulletin have come.
        assertTrue(days.childCount > 0)
        // The forecast table's column shows every row it is served (wind and sea, weather), none cut off by its strip.
        val table = (screen.supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment).binding
        AppStarter.waitFor { table.vendAndMerRecycler.childCount != 0 && table.meteoRecycler.childCount != 0 }
        val rows = listOf(table.vendAndMerRecycler, table.meteoRecycler).map { it.getChildAt(0) as android.view.ViewGroup }
            .flatMap { column -> (0 until column.childCount).map(column::getChildAt) }.filterIsInstance<TextView>().filter { it.text.isNotEmpty() }
        assertTrue(rows.map { "${it.text}:${it.height}" }.toString(), rows.size > 10 && rows.all { it.height > 0 })
        // Each column is one bulletin_width wide, as the day row counts its cells, so the two scroll in step.
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.bulletin_width), table.vendAndMerRecycler.getChildAt(0).width)

        // Its tides button opens the place's tides (TideActivity reads the app's data Spot).
        shadowOf(app).clearNextStartedActivities()
        screen.findViewById<android.view.View>(R.id.tide_button)!!.performClick()
        val tides = AppStarter.launch(shadowOf(app).nextStartedActivity!!, hops = 0) as TideActivity
        assertEquals(listOf(101L, "Port Quillon", 48), listOf(tides.entity.id, tides.entity.name, tides.entity.entityType.id))
    }

    @Test
    fun theShareButtonSendsThePlacesLink() = AppStarter.withApp { app ->
        val chooser = tap(olderBulletin(app), R.id.share)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("La météo de Port Quillon\n https://meteo.example.com/port-quillon", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCompareButtonOpensTheComparatorWithThePlace() = AppStarter.withApp { app ->
        val compare = tap(olderBulletin(app), R.id.compare_spot_layout)
        assertEquals(CompareLocationActivity::class.java.name, compare.component?.className)
        val spot = compare.getParcelableExtra<Spot>("compare_location_start_intent_key")!!
        assertEquals(listOf(101L, "Port Quillon", 48), listOf(spot.id, spot.name, spot.entityTypeInt))
    }

    @Test
    fun theSemaphoresButtonOpensTheSemaphoresAroundThePlace() = AppStarter.withApp { app ->
        val semaphores = tap(olderBulletin(app), R.id.semaphore_map_access_layout)
        assertEquals(PelneTroActivity::class.java.name, semaphores.component?.className)
        assertEquals(47.12, semaphores.getParcelableExtra<Location>("bulletin_location")!!.latitude, 1e-6)
    }

    @Test
    fun theCoastalAreaButtonOpensTheZonesBulletin() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        val zone = tap(screen, R.id.coastal_area_layout)
        assertEquals(BulletinActivity::class.java.name, zone.component?.className)
        assertEquals(201L, zone.getLongExtra("EXTRA_ENTITY_ID", -1L))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aZonesHarbourMapButtonOpensTheSpotsAroundTheZone() = AppStarter.withApp { app ->
        // a zone opens the older bulletin as its entity (the notification edition's test opens it so too)
        val zone = CoastalZone().apply { id = 201; name = "Zone Côtière des Brumes" }
        val map = tap(olderBulletin(app, Intent(app, BulletinNewActivity::class.java).putExtra("entity", zone)), R.id.port_map_access_layout)
        assertEquals(SpotMapActivity::class.java.name, map.component?.className)
        assertTrue(map.getParcelableExtra<Location>("bulletin_location") != null)
    }

    @Test
    fun aZonesNextZoneButtonOpensTheNextZonesBulletin() = AppStarter.withApp { app ->
        val zone = CoastalZone().apply { id = 201; name = "Zone Côtière des Brumes" }
        val screen = olderBulletin(app, Intent(app, BulletinNewActivity::class.java).putExtra("entity", zone))
        val next = tap(screen, R.id.button_next_zone)
        assertEquals(BulletinActivity::class.java.name, next.component?.className)
        assertEquals(203L, next.getLongExtra("EXTRA_ENTITY_ID", -1L))
        assertTrue(!screen.findViewById<android.view.View>(R.id.button_previous_zone)!!.isShown)
    }

    @Test
    fun aZoneNamedByItsIntentOpensAsAZone() = AppStarter.withApp { app ->
        val screen = olderBulletin(app, Intent(app, BulletinNewActivity::class.java)
            .putExtra("bulletin_id_entite", "201").putExtra("bulletin_type_entite", "115"))
        assertEquals(203L, tap(screen, R.id.button_next_zone).getLongExtra("EXTRA_ENTITY_ID", -1L))
    }

    @Test
    fun theCompareTabShowsTheServedModelsWhoseNameShowsItsDescription() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        screen.menuTabLayout!!.getTabAt(1)!!.view.performClick()
        AppStarter.waitFor { screen.supportFragmentManager.findFragmentByTag("bulletinComparator")?.isResumed == true }
        val texts = AppStarter.visibleTexts(screen)
        // the place's own model first, under the app's name, then the other model the stand-in serves
        assertTrue(texts.toString(), app.getString(R.string.meteo_consult) in texts && "FICTICOAST" in texts)
        // and the table's column shows the other model's served wind under the place's own (not cut off by its strip)
        val other = (screen.findViewById<RecyclerView>(R.id.other_model_recycler)!!.getChildAt(0) as android.view.ViewGroup).getChildAt(1)
        assertTrue(other.height > 0 && other.findViewById<TextView>(R.id.item_wind_vitesse)!!.let { it.height > 0 && it.text.isNotEmpty() })

        val name = shownTextViews(screen.window.decorView).first { it.text.toString() == "FICTICOAST" }
        (name.parent as android.view.View).performClick()
        assertDialogCloses("FICTICOAST", "Invented coastal sample model")
    }

    @Test
    fun theMarineRiskRowOpensTheWeatherMap() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        val risk = screen.findViewById<TextView>(R.id.marine_risk_textview)!!
        assertTrue(risk.text.toString(), risk.isShown && risk.text.contains("risk:"))
        val map = tap(screen, R.id.alert_linearlayout)
        assertEquals(WeatherForcastMapActivity::class.java.name, map.component?.className)
        assertEquals(101L, map.getLongExtra("id", -1L))
    }

    @Test
    fun theLiveTabShowsTheComingQuarters() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        screen.menuTabLayout!!.getTabAt(2)!!.view.performClick()
        AppStarter.waitFor { screen.supportFragmentManager.findFragmentByTag("bulletinLive")?.isResumed == true }
        val texts = AppStarter.visibleTexts(screen)
        assertTrue(texts.toString(), listOf(15, 30, 45).all { app.getString(R.string.live_time, it.toString()) in texts })
    }

    @Test
    fun aTappedDayShowsItsFirstColumn() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        val content = screen.supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment
        val columns = content.binding.vendAndMerRecycler
        AppStarter.waitFor { columns.childCount != 0 }
        // the day after tomorrow: the row's third day (its first cell is the video brief)
        val days = screen.findViewById<RecyclerView>(R.id.recycler_bulletin_day_view)!!
        days.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idle()
        days.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) } // its scroll and the layouts after it
        val first = (columns.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // the first column shown is the day's first hour (the day cell's date), and the day stays selected
        assertEquals(screen.forecastItems[2]!!.bulletinForecast.date, content.forecastList!![first].date)
        assertEquals(listOf(2, true), listOf(screen.selectedDayPosition, screen.forecastItems[2]!!.isSelected))
    }

    @Test
    fun openedForADayItShowsThatDay() = AppStarter.withApp { app ->
        // the weather map's picked day, as its panel hands it over (Date.toString()): the day after tomorrow
        val day = java.util.Date.from(java.time.LocalDate.now(java.time.ZoneId.of("Europe/Paris")).plusDays(2)
            .atTime(12, 0).atZone(java.time.ZoneId.of("Europe/Paris")).toInstant())
        val screen = olderBulletin(app, Intent(app, BulletinNewActivity::class.java)
            .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
            .putExtra("intent_key_for_picker_date", day.toString()))
        val content = screen.supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment
        AppStarter.waitFor { content.isResumed && content.binding.vendAndMerRecycler.childCount != 0 }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        val first = (content.binding.vendAndMerRecycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        assertEquals(screen.forecastItems[2]!!.bulletinForecast.date, content.forecastList!![first].date)
        assertEquals(listOf(2, true), listOf(screen.selectedDayPosition, screen.forecastItems[2]!!.isSelected))
    }

    @Test
    fun aStormColumnStopsBlinkingOnceTheBulletinIsClosed() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        val content = screen.supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment
        val columns = content.binding.vendAndMerRecycler
        AppStarter.waitFor { columns.childCount != 0 }
        // every hour with a storm risk above 50: each shown column blinks its storm icon
        content.forecastList!!.forEach { it.setStormRisk(80) }
        columns.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (0 until columns.childCount).map { columns.getChildViewHolder(columns.getChildAt(it)) as VendAndMerViewHolder }
        assertTrue(shown.isNotEmpty() && shown.all { it.handler.hasCallbacks(it.runnable) })
        // the bulletin closes: no blink step stays queued on the main looper
        AppStarter.started.single { it.get() === screen }.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(shown.none { it.handler.hasCallbacks(it.runnable) })
    }

    @Test
    fun theForecastsTimeZoneCaptionExplainsItsTimes() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        val content = screen.supportFragmentManager.findFragmentByTag("bulletinContent") as BulletinContentFragment
        AppStarter.waitFor { content.isResumed }
        val caption = content.binding.timezone
        assertTrue(caption.isShown && caption.text.toString() == app.getString(R.string.caption_prefix, "Europe/Paris"))
        caption.performClick()
        assertDialogCloses("Europe/Paris", app.getString(R.string.bulletin_timezone_desc, "Europe/Paris"))
    }

    @Test
    fun theVideoBriefPlaysThePlacesLatestVideo() = AppStarter.withApp { app ->
        val player = tap(olderBulletin(app), R.id.video_brief_layout)
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        val video = player.getSerializableExtra("video") as VideosMedia
        assertEquals(listOf(602, "https://videos.example.com/602.mp4"), listOf(video.id, video.url))
    }

    @Test
    fun theBackArrowClosesTheBulletin() = AppStarter.withApp { app ->
        val screen = olderBulletin(app)
        val toolbar = screen.toolbar!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
    }

    /** The older bulletin ([intent]: the sample harbour named by its id and type), once its day row is bound. */
    private fun olderBulletin(
        app: android.content.Context,
        intent: Intent = Intent(app, BulletinNewActivity::class.java)
            .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
    ): BulletinNewActivity {
        val screen = AppStarter.launch(intent, hops = 0) as BulletinNewActivity
        val days = screen.findViewById<RecyclerView>(R.id.recycler_bulletin_day_view)!!
        AppStarter.waitFor { days.childCount != 0 }
        return screen
    }

    /** Taps the shown view [id] of [screen] and gives the screen it started. */
    private fun tap(screen: BulletinNewActivity, id: Int): Intent {
        val view = screen.findViewById<android.view.View>(id)!!
        assertTrue(view.isShown)
        shadowOf(screen.application).clearNextStartedActivities()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(screen.application).nextStartedActivity!!
    }

    /** The dialog shown last holds [title] and [text], and its button closes it. */
    private fun assertDialogCloses(title: String, text: String) {
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(listOf(title, text), listOf(R.id.title_textview, R.id.add_spots_textview).map { dialog.findViewById<TextView>(it)!!.text.toString() })
        dialog.findViewById<android.view.View>(R.id.add_to_bookmark_button)!!.performClick()
        assertTrue(!dialog.isShowing)
    }

    private fun shownTextViews(view: android.view.View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTextViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
