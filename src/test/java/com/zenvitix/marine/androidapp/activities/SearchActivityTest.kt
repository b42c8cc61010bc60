package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import app.ui.SearchMenuType
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import com.zenvitix.marine.data.network.StandInProcess
import com.zenvitix.marine.data.database.FavoriteDatabase
import java.net.ServerSocket
import java.time.Duration

/**
 * Home's search: a typed name lists the places the service finds, and a tap on one opens its bulletin; opened for the
 * tides (Home's tide card, as the drawer's Tides), the tap opens the place's tides instead. A chosen place joins the
 * recent searches, which the empty field lists; opened at a position (the map), the places around it are listed with
 * their distance; opened by the comparator, the tapped place goes back to it; a station opens its observations; a coastal
 * zone opens the paywall, and only a completed purchase its bulletin. With the service down, a search shows the no-connection screen, whose tap searches again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchActivityTest {

    @Test
    fun aTypedNameListsTheServedPlacesOneOpensItsBulletinAndJoinsTheRecentSearches() = AppStarter.withApp { app ->
        val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
        AppStarter.typeInto(search, "port q")
        waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.visibleTexts(search).toString(), "Port Quillon" in AppStarter.visibleTexts(search))

        assertTrue(AppStarter.clickText(search, "Port Quillon"))
        shadowOf(Looper.getMainLooper()).idle()
        val bulletin = shadowOf(app).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
        assertEquals("mc_harbours", bulletin.getStringExtra("EXTRA_ENTITY_TYPE"))
        assertEquals(101L, bulletin.getLongExtra("EXTRA_ENTITY_ID", 0))

        // Nothing typed: the field lists the recent searches, whose place opens again.
        val again = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
        waitFor { "Port Quillon" in AppStarter.visibleTexts(again) }
        assertTrue(AppStarter.visibleTexts(again).toString(), AppStarter.clickText(again, "Port Quillon"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(101L, shadowOf(app).nextStartedActivity.getLongExtra("EXTRA_ENTITY_ID", 0))
    }

    // Tall enough that Home's list composes its last card, the tide card.
    @Test
    @Config(qualifiers = "h4000dp")
    fun homesTideCardOpensTheSearchForTidesAndAPlaceOpensItsTides() = AppStarter.withApp { app ->
        val home = AppStarter.launch() as HomeActivity
        val card = home.getString(R.string.consulter_les_marees)
        waitFor { card in AppStarter.visibleTexts(home) }
        assertTrue(AppStarter.visibleTexts(home).toString(), AppStarter.clickText(home, card))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        assertEquals(SearchMenuType.TIDE, intent.getSerializableExtra("from_where"))
        val search = AppStarter.launch(intent, hops = 0)
        AppStarter.typeInto(search, "port q")
        waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.clickText(search, "Port Quillon"))
        shadowOf(Looper.getMainLooper()).idle()
        val tides = shadowOf(app).nextStartedActivity
        assertEquals(TideActivity::class.java.name, tides.component?.className)
        val spot = tides.getParcelableExtra<Spot>("entity")!!
        assertEquals(listOf(101L, "Port Quillon"), listOf(spot.id, spot.name))
    }

    @Test
    fun openedAtAPositionItListsThePlacesAroundWithTheirDistance() = AppStarter.withApp { app ->
        val intent = Intent(app, SearchActivity::class.java).putExtra("from_where", SearchMenuType.MAP)
            .putExtra("latitude", 47.12).putExtra("longitude", -2.31)
        val search = AppStarter.launch(intent, hops = 0)
        waitFor { "Pointe de Grisaille" in AppStarter.visibleTexts(search) }
        val texts = AppStarter.visibleTexts(search)
        assertTrue(texts.toString(), texts.containsAll(listOf("Port Quillon", "0.0 km", "Pointe de Grisaille")))
    }

    @Test
    fun openedByTheComparatorTheTappedPlaceGoesBackToIt() = AppStarter.withApp { app ->
        val intent = Intent(app, SearchActivity::class.java).putExtra("from_where", SearchMenuType.COMPARATOR)
        val search = AppStarter.launch(intent, hops = 0)
        AppStarter.typeInto(search, "port q")
        waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.clickText(search, "Port Quillon"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val place = shadowOf(search).resultIntent.getParcelableExtra<Spot>("entity")!!
        assertEquals(listOf(101L, "Port Quillon"), listOf(place.id, place.name))
    }

    /** A chosen station opens its observations with its position in its entity. */
    @Test
    fun aChosenStationOpensItsObservationsWithItsPosition() = AppStarter.withApp { app ->
        val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
        AppStarter.typeInto(search, "sémaphore")
        waitFor { "Sémaphore du Cap Fantôme" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.visibleTexts(search).toString(), AppStarter.clickText(search, "Sémaphore du Cap Fantôme"))
        shadowOf(Looper.getMainLooper()).idle()
        val observations = shadowOf(app).nextStartedActivity
        assertEquals(SemaphoreForecastActivity::class.java.name, observations.component?.className)
        val entity = observations.getParcelableExtra<Semaphore>("entity")!!
        assertEquals(listOf(301L, 47.2, -2.2), listOf(entity.id, entity.latitude, entity.longitude))
        // The tap keeps the station in the process's recent searches: it goes.
        val recent = FavoriteDatabase.getInstance(app).openHelper.writableDatabase
        waitFor { recent.query("SELECT id FROM Search WHERE id = ?", arrayOf(301)).use { it.count > 0 } }
        recent.execSQL("DELETE FROM Search WHERE id = ?", arrayOf(301))
    }

    /** An unpaid user's coastal zone opens the paywall (placement report_search), not the bulletin; bought, the bulletin. */
    @Test
    fun aCoastalZoneOpensThePaywallAndOnlyABoughtOneItsBulletin() = AppStarter.withApp { app ->
        val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
        AppStarter.typeInto(search, "zone cotiere des")
        waitFor { "Zone Côtière des Brumes" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.visibleTexts(search).toString(), AppStarter.clickText(search, "Zone Côtière des Brumes"))
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = shadowOf(search).nextStartedActivityForResult!!
        assertEquals(PurchaseActivity::class.java.name, paywall.intent.component?.className)
        assertEquals(PurchasePlacement.REPORT, paywall.intent.getSerializableExtra("EXTRA_PLACEMENT"))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(PurchaseActivity::class.java.name), started)

        shadowOf(search).receiveResult(paywall.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_PLACEMENT", PurchasePlacement.REPORT))
        shadowOf(Looper.getMainLooper()).idle()
        val bulletin = shadowOf(app).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
        assertEquals(listOf("inshore_areas", 201L), listOf(bulletin.getStringExtra("EXTRA_ENTITY_TYPE"), bulletin.getLongExtra("EXTRA_ENTITY_ID", 0)))
        // The tap keeps the zone in the process's recent searches: it goes.
        val recent = FavoriteDatabase.getInstance(app).openHelper.writableDatabase
        waitFor { recent.query("SELECT id FROM Search WHERE id = ?", arrayOf(201)).use { it.count > 0 } }
        recent.execSQL("DELETE FROM Search WHERE id = ?", arrayOf(201))
    }

    @Test
    fun withTheServiceDownASearchShowsNoConnectionAndItsTapSearchesAgain() = AppStarter.withApp(standIn = false) { app ->
        // Nothing may answer on 8089 while the search fails. The failed search's progress bar runs for good, and with it
        // Robolectric's running choreographer always has a frame due, so frames go by the clock.
        waitFor { runCatching { ServerSocket(8089).close() }.isSuccess }
        ShadowChoreographer.setPaused(true)
        try {
            val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppStarter.typeInto(search, "port q")
            waitFor { "No connection" in AppStarter.visibleTexts(search) }
            assertTrue(AppStarter.visibleTexts(search).toString(), "No connection" in AppStarter.visibleTexts(search))
            val standIn = StandInProcess(8089)
            try {
                assertTrue(AppStarter.clickText(search, "No connection"))
                waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
                assertTrue(AppStarter.visibleTexts(search).toString(), "Port Quillon" in AppStarter.visibleTexts(search))
            } finally {
                standIn.stop()
            }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
