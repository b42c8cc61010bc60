/*
 * Drives the legacy favourites screens with Robolectric against the data the legacy start stores.
 * legacyPlacesLoaded fires the startup requests and waits until zones and observation points are
 * stored. favoritesFromTheMenu reaches FavoriteActivity through the intent that ForcastActivity
 * itself starts, and rows reads each adapter row's text. Every test calls legacyPlacesLoaded
 * first, because the expected rows are built from DatabaseHelper entries that those requests fill.
 * Screens started by taps are caught with shadowOf(app).nextStartedActivity and, where their
 * content is checked, built from that same intent.
 */
package com.zenvitix.marine.androidapp.activities.favorite

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.forcast.ArrayForcastActivity
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.FavoritesHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.ws.PointObservation
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The legacy forecast map's menu entry "favourites" (FavoriteActivity): the stored favourites under their type's
 * header, each opening its place; the header's add button searches places by name or around the location
 * (`recherche_entite`) and a tapped result becomes a favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyFavoritesTest {
    /** The legacy start's requests: the coastal zones and observation points that the favourites name. */
    private fun legacyPlacesLoaded() {
        // Starts the startup requests without waiting for them; the wait below decides when the
        // data is usable.
        WSCallerHelper.getInstance().callWSNeededAtStartup()
        // orEmpty turns a missing list into an empty one, so the condition stays false instead of
        // throwing. Both tables must hold rows and no request may still be running, so later
        // requests do not overlap the startup ones.
        AppStarter.waitFor { DatabaseHelper.getList(ZonesCotieres::class.java).orEmpty().isNotEmpty()
            && DatabaseHelper.getList(PointObservation::class.java).orEmpty().isNotEmpty() && !RequestManager.getInstance().hasRunningRequest() }
    }

    /** The legacy forecast map's menu entry "favourites", as the app opens it. */
    private fun favoritesFromTheMenu(app: MeteoMarineApplication): ActivityController<FavoriteActivity> {
        // The forecast map is created, started and resumed only for its side effect: with
        // SCREEN_FAVORITE it starts the favourites screen, and the map itself is then dropped.
        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_FAVORITE)).setup()
        // Takes the next intent from the application's queue of started activities.
        val opened = shadowOf(app).nextStartedActivity
        // component!! fails here if the started intent is implicit rather than naming a class.
        assertEquals(FavoriteActivity::class.java.name, opened.component!!.className)
        // Building from the captured intent keeps whatever extras the map put on it.
        return Robolectric.buildActivity(FavoriteActivity::class.java, opened).setup()
    }

    /**
     * Each position is rendered fresh with a null convertView and read through textViewItem.
     * Header rows carry that id too, so headers and places come out in one list; a row without it
     * throws.
     */
    private fun rows(list: ListView) =
        (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.textViewItem)!!.text.toString() }

    @Test
    fun theStoredFavouritesAreListedUnderTheirTypeAndOpenTheirPlace() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        legacyPlacesLoaded()
        // Stored in the order point 301 then zone 201, yet the expected rows list the type-15
        // zone's group before the type-40 point's group. The listing therefore does not follow
        // insertion order.
        FavoritesHelper.save("301", 40, null)
        FavoritesHelper.save("201", 15, null)

        // The row order expected below is type header, then its place, for each stored favourite.
        val list = favoritesFromTheMenu(app).get().findViewById<ListView>(R.id.advancedListView)!!
        assertEquals(listOf(app.getString(R.string.favoriteTypeCoastReport), DatabaseHelper.get(ZonesCotieres::class.java, "201").toString(),
            app.getString(R.string.favoriteTypeSemaphore), DatabaseHelper.get(PointObservation::class.java, "301").toString()), rows(list))

        // a tap on the zone (the row after its header) opens its forecast table
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        // Position 1 is the zone row, directly under its header at position 0.
        val table = shadowOf(app).nextStartedActivity
        assertEquals(ArrayForcastActivity::class.java.name, table.component!!.className)
        // The area id travels under this literal key string, not under a constant of the shown
        // code.
        assertEquals("201", table.getStringExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey"))
    }

    /**
     * Adds a favourite through the search screen and checks that it shows up when the favourites
     * list is resumed.
     */
    @Test
    fun aSearchedPlaceIsAddedToTheFavourites() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        legacyPlacesLoaded()
        // The controller is kept so the screen can be paused and resumed after the search.
        val screen = favoritesFromTheMenu(app)
        val favorites = screen.get()

        // the header's add button opens the search
        val content = favorites.findViewById<ViewGroup>(android.R.id.content)!!
        // The header's add button is taken to be the last child of the content view, not found by
        // id.
        content.getChildAt(content.childCount - 1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SearchFavoriteActivity::class.java.name, opened.component!!.className)
        val search = Robolectric.buildActivity(SearchFavoriteActivity::class.java, opened).setup().get()

        // a typed name is searched (recherche_entite) and its place listed under its type
        search.findViewById<EditText>(R.id.editTextSearch)!!.setText("Brumes")
        val found = search.findViewById<ListView>(R.id.advancedListView)!!
        // Results arrive asynchronously, so the test waits for the adapter to fill before reading
        // rows.
        AppStarter.waitFor { found.adapter.count > 0 }
        val zone = DatabaseHelper.get(ZonesCotieres::class.java, "201").toString()
        // The result is grouped like the favourites list: the header at 0 and the zone at 1.
        assertEquals(listOf(app.getString(R.string.favoriteTypeCoastReport), zone), rows(found))

        // a tap stores it, and the favourites list shows it on return
        found.performItemClick(found.adapter.getView(1, null, found), 1, 1)
        // The tap stores the zone under type 15, the same type the first test saved it with.
        assertTrue(FavoritesHelper.isInFavorite("201", 15))
        search.finish()
        // Pausing and resuming is what makes the favourites screen show the new entry; the list is
        // looked up again afterwards.
        screen.pause().resume()
        assertEquals(listOf(app.getString(R.string.favoriteTypeCoastReport), zone), rows(favorites.findViewById(R.id.advancedListView)!!))
    }

    @Test
    fun aSearchedNameWithAnAccentListsItsPlace() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        legacyPlacesLoaded()
        // Built without an intent, since the search does not need one from the favourites screen.
        val search = Robolectric.buildActivity(SearchFavoriteActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.editTextSearch)!!.setText("Côtière des Brumes")
        val found = search.findViewById<ListView>(R.id.advancedListView)!!
        AppStarter.waitFor { found.adapter.count > 0 }
        assertEquals(listOf(app.getString(R.string.favoriteTypeCoastReport), DatabaseHelper.get(ZonesCotieres::class.java, "201").toString()), rows(found))
    }

    @Test
    fun theSearchAroundTheLocationListsTheNearestPlaces() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        legacyPlacesLoaded()
        // The time is set to now because a Location's time otherwise stays 0.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 47.15; longitude = -2.35; time = System.currentTimeMillis() })
        val search = Robolectric.buildActivity(SearchFavoriteActivity::class.java).setup().get()
        (search.findViewById<ViewGroup>(R.id.linearLayoutSearch)!!.getChildAt(2)).performClick()
        val found = search.findViewById<ListView>(R.id.advancedListView)!!
        AppStarter.waitFor { found.adapter.count > 0 }
        // Only membership is checked, not order or count; the message prints the rows found if the
        // zone is missing.
        assertTrue(rows(found).toString(), DatabaseHelper.get(ZonesCotieres::class.java, "201").toString() in rows(found))
    }
}
