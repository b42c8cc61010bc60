/*
 * Exercises the spots map without Play services. Each test launches SpotMapActivity through
 * AppStarter and hands it a StubGoogleMap fixed over the same coastal bounds. It then calls the
 * listeners (SpotMapListener, CameraIdleListener, SpotLocationListener) directly, in place of map
 * events. A camera move followed by an idle camera is the sequence that makes the screen fetch
 * pins, which are read back from mapHelper's algorithm. The geolocation button cycles through
 * states that the tests read from geolocState and from its drawable's resource id. Location
 * permission and mode are set by the helper before launch.
 */
package com.zenvitix.marine.androidapp.activities.map

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.spot.CameraIdleListener
import app.spot.SpotLocationListener
import app.spot.SpotMapListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The spots map (Home's drawer, NavigationHandler's section 4) holds its map fragment; once the map shows a region
 * zoomed in, the places the stand-in serves in that region are the map's pins; a pin's info window opens its bulletin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpotMapActivityTest {

    @Test
    fun theServedSpotsOfTheShownRegionArePinned() = AppStarter.withApp { app ->
        val spotMap = AppStarter.launch(Intent(app, SpotMapActivity::class.java), hops = 0) as SpotMapActivity
        assertTrue(spotMap.supportFragmentManager.findFragmentById(R.id.map) is TouchableMapFragment)
        assertTrue(AppStarter.visibleTexts(spotMap).contains(spotMap.getString(R.string.spot_map_title)))

        // The map the fragment hands over, showing the coast around Quillon at zoom 9.
        val map = StubGoogleMap.create(LatLngBounds(LatLng(46.9, -2.6), LatLng(47.3, -2.0)), 9f)
        // The stub reports these bounds and zoom 9 whatever the camera is told, so every later
        // call sees the same region.
        spotMap.onMapReady(map)
        SpotMapListener(spotMap).onCameraMove()
        // A move and then an idle camera is the order this test uses to start the pin request.
        CameraIdleListener(spotMap, 0).onCameraIdle()

        var names = emptyList<String?>()
        // Polls for up to 20 real seconds. Each round runs main-looper tasks due within 200 ms of
        // fake time, then sleeps 50 ms so background work can answer, then rereads the pins. The
        // loop stops at the first non-empty list.
        val end = System.currentTimeMillis() + 20_000
        while (names.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            names = spotMap.mapHelper.algorithm.items.map { (it as LocationSpotMapItem).name }
        }
        // Sorting removes any dependence on pin order, while list equality still catches a missing
        // or duplicated place.
        assertEquals(listOf("Pointe de Grisaille", "Port Quillon", "Zone Côtière des Brumes"), names.sortedBy { it })

        // A pin's info window opens the place's bulletin, which reads the id as a Long.
        val harbour = spotMap.mapHelper.algorithm.items.map { it as LocationSpotMapItem }.first { it.name == "Port Quillon" }
        SpotMapListener(spotMap).onClusterItemInfoWindowClick(harbour)
        // generateSequence stops at the first null, so last() yields the most recently started
        // intent and skips earlier ones. If no intent was started, it throws
        // NoSuchElementException.
        val bulletin = generateSequence { shadowOf(spotMap).nextStartedActivity }.last()
        assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
        assertEquals(harbour.type.reference, bulletin.getStringExtra("EXTRA_ENTITY_TYPE"))
        // An id stored as an Int would read back as the -1 default here, so this fails unless the
        // extra is a Long.
        assertEquals(harbour.id.toLong(), bulletin.getLongExtra("EXTRA_ENTITY_ID", -1L))
    }

    /** The spots map with location permitted and the device's location [mode], its map ready at [zoom] over the coast. */
    private fun spotMap(app: MeteoMarineApplication, mode: Int, zoom: Float): SpotMapActivity {
        // Permission and LOCATION_MODE are written before launch, so the screen sees them from its
        // first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, mode)
        val spotMap = AppStarter.launch(Intent(app, SpotMapActivity::class.java), hops = 0) as SpotMapActivity
        // Only the zoom varies between tests; the bounds match the first test.
        spotMap.onMapReady(StubGoogleMap.create(LatLngBounds(LatLng(46.9, -2.6), LatLng(47.3, -2.0)), zoom))
        return spotMap
    }

    @Test
    fun zoomedOutTheMapAsksToZoomInAndFetchesNoPins() = AppStarter.withApp { app ->
        val spotMap = spotMap(app, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY, 5f)
        SpotMapListener(spotMap).onCameraMove()
        CameraIdleListener(spotMap, 0).onCameraIdle()
        // At zoom 5 the screen shows the zoom-in tip instead of fetching, so the progress view
        // must stay hidden.
        assertTrue(AppStarter.visibleTexts(spotMap).contains(spotMap.getString(R.string.spot_map_tips_message)))
        assertEquals(View.GONE, spotMap.mapProgress.visibility)
    }

    @Test
    fun theGeolocationButtonFollowsThePositionThenTheCompass() = AppStarter.withApp { app ->
        val spotMap = spotMap(app, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY, 9f)
        // The device's position, as the map's my-location layer reports it.
        SpotLocationListener(spotMap).onMyLocationChange(Location("gps").apply { latitude = 47.1; longitude = -2.3 })
        // map clicks in order and records the icon after each click. Active, compass, then normal
        // shows that the third click returns to the start.
        val icons = listOf(R.drawable.carte_prev_geoloc_actif, R.drawable.carte_prev_geoloc_boussole, R.drawable.carte_prev_geoloc_normal).map { icon ->
            assertTrue(spotMap.geolocButton.performClick())
            shadowOf(spotMap.geolocButton.drawable).createdFromResId to icon
        }
        icons.forEach { (shown, expected) -> assertEquals(expected, shown) }
    }

    /** A finger down on the map (app.ui.MapStateListener mode 1) is the user's own move: following the position stops. */
    @Test
    fun aTouchOnTheMapStopsFollowingThePosition() = AppStarter.withApp { app ->
        val spotMap = spotMap(app, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY, 9f)
        SpotLocationListener(spotMap).onMyLocationChange(Location("gps").apply { latitude = 47.1; longitude = -2.3 })
        assertTrue(spotMap.geolocButton.performClick())
        // One click after a known position sets state 1.
        assertEquals(1, spotMap.geolocState)
        // A bare ACTION_DOWN at (10, 10) with times 0 and no meta state, sent to the fragment's
        // container as a finger would be.
        spotMap.mapFragment!!.container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(0, spotMap.geolocState)
        // Leaving state 1 must also put back the normal icon.
        assertEquals(R.drawable.carte_prev_geoloc_normal, shadowOf(spotMap.geolocButton.drawable).createdFromResId)
    }

    @Test
    fun withLocationOffTheGeolocationButtonOpensTheLocationSettings() = AppStarter.withApp { app ->
        val spotMap = spotMap(app, Settings.Secure.LOCATION_MODE_OFF, 9f)
        assertTrue(spotMap.geolocButton.performClick())
        // With location off, the click shows a dialog instead of changing state; the cast fails if
        // it is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick())
        // The positive button's handler runs through the main looper, so idling is needed before
        // the started intent exists.
        shadowOf(Looper.getMainLooper()).idle()
        // The safe call turns a missing intent into an assertion failure rather than a
        // NullPointerException.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(spotMap).nextStartedActivity?.action)
    }
}
