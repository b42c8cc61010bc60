/*
 * Drives CoastalZoneMapActivity under Robolectric. The first test reaches it as a user would,
 * through the country list and then the zone list, with data from dataManagerOnOwnStandIn, which
 * is stopped in finally; the second test launches it directly. ready hands the activity a
 * StubGoogleMap through its mapReadyCallback and waits for markers. The tests then read the KML
 * layer and the markers, or fire an info-window click and answer the purchase screen with
 * RESULT_OK to reach the bulletin.
 */
package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.ui.CoastalMapClickHandler
import com.google.maps.android.data.kml.KmlContainer
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.map.StubGoogleMap
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The coastal zones' map (countries, then a country's zones, then the list's map button): once its map is ready, the
 * zones' KML layer is on the map and each zone has its numbered marker, keyed by the zone's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoastalZoneMapTest {

    @Test
    fun theZonesLayerIsOnTheMapWithAMarkerPerZone() = AppStarter.withApp(standIn = false) { app ->
        val service = dataManagerOnOwnStandIn(app)
        try {
            val countries = AppStarter.launch(Intent(app, CountryListActivity::class.java), hops = 0)
            waitFor(countries) { "Fictivia" in AppStarter.visibleTexts(countries) }
            // find returns the TextView itself; the loop climbs its parents to the first view with
            // a click listener, which is the row. row stays null if none has one, and row!! then
            // fails.
            var row: View? = find(countries.window.decorView, "Fictivia")
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            // performClick returns true only when a click listener was called.
            assertTrue(row!!.performClick())
            // The click only records the intent; launch starts the zone list from it.
            val zones = AppStarter.launch(shadowOf(countries).nextStartedActivity, hops = 0)

            // Waits until the map button is actually shown before clicking it.
            waitFor(zones) { zones.findViewById<View>(R.id.home_map_button)?.isShown == true }
            assertTrue(zones.findViewById<View>(R.id.home_map_button)!!.performClick())
            val mapIntent = shadowOf(zones).nextStartedActivity
            assertEquals(CoastalZoneMapActivity::class.java.name, mapIntent.component?.className)
            val map = AppStarter.launch(mapIntent, hops = 0) as CoastalZoneMapActivity

            ready(map)

            // The test reads the KML layer through adFragment, which exposes isLayerOnMap and its
            // containers.
            val layer = map.adFragment
            assertNotNull(layer)
            assertTrue(layer.isLayerOnMap)
            // Flattens every container's placemarks to their name property; one placemark, named
            // "1", is expected.
            val zoneNames = layer.containers.flatMap { (it as KmlContainer).placemarks }.map { it.getProperty("name") }
            assertEquals(listOf("1"), zoneNames)
            // markers is keyed by zone id, and 201 is the only key.
            assertEquals(setOf(201L), map.markers.keys)
        } finally {
            service.stop()
        }
    }

    @Test
    fun aZonesInfoWindowLeadsThroughThePurchaseToTheZonesBulletin() = AppStarter.withApp(standIn = false) { app ->
        val map = AppStarter.launch(Intent(app, CoastalZoneMapActivity::class.java), hops = 0) as CoastalZoneMapActivity
        ready(map)

        // A tap on zone 201's info window (the zones' marker collection hands it to CoastalMapClickHandler).
        CoastalMapClickHandler(map).onInfoWindowClick(map.markers.getValue(201L))
        // Calls to start an activity for a result are queued in order. The loop drops those that
        // are not the purchase screen and ends with null if none is.
        var purchase = shadowOf(map).nextStartedActivityForResult
        while (purchase != null && purchase.intent.component?.className != PurchaseActivity::class.java.name) {
            purchase = shadowOf(map).nextStartedActivityForResult
        }
        assertNotNull("the zone opens the purchase screen", purchase)
        // Answers the purchase request with RESULT_OK and the coastal-map placement extra, the
        // result that leads on to the bulletin.
        shadowOf(map).receiveResult(purchase!!.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PLACEMENT", PurchasePlacement.COASTAL_FORECAST_COASTAL_MAP))
        // Idles so that the result is handled and the bulletin is started before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val bulletin = shadowOf(map).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
        // The bulletin receives the coastal-zone type reference and id 201, the zone whose info
        // window was clicked.
        assertEquals(EntityType.COASTAL_ZONE.reference, bulletin.getStringExtra("EXTRA_ENTITY_TYPE"))
        assertEquals(201L, bulletin.getLongExtra("EXTRA_ENTITY_ID", -1L))
    }

    /** Hands [map] the map its fragment would (Play services' renderer is not on the host) and waits for its markers. */
    private fun ready(map: CoastalZoneMapActivity) {
        // The stub map covers 46 to 48 degrees of latitude and -4 to -1 degrees of longitude, at
        // zoom 5.
        map.mapReadyCallback.onMapReady(StubGoogleMap.create(LatLngBounds(LatLng(46.0, -4.0), LatLng(48.0, -1.0)), 5f))
        waitFor(map) { map.markers.isNotEmpty() }
    }

    /**
     * Waits through AppStarter, then asserts done once more, using the activity's visible texts as
     * the failure message.
     */
    private fun waitFor(activity: Activity, done: () -> Boolean) {
        AppStarter.waitFor(done)
        assertTrue(AppStarter.visibleTexts(activity).toString(), done())
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals text exactly, or
     * null. A hidden subtree yields nothing, because isShown also checks ancestors.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
