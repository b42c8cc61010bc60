/*
 * Drives the create-spot map activity through one touch gesture under Robolectric and checks flags
 * that the activity and its camera controller expose. The test grants both location permissions,
 * launches the activity and hands it a stub map. It then sends a down event and an up event
 * through the map fragment's container. The flag read as mapReady must be false before the down
 * and true after it. The test then reaches the wrapper's private touch listener to read its
 * controller, and polls until pendingUpdate turns true.
 */
package com.zenvitix.marine.androidapp.activities

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenvitix.marine.androidapp.activities.map.StubGoogleMap
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.views.TouchableWrapper
import mapview.MapTouchListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Touches on the create-spot map (with the location permission): a finger down counts as the user's own move, so a
 * location fix no longer centres the map; once it is lifted and the camera stays put for 500 ms (the timer's
 * TimerTaskDispatcher), the camera counts as settled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateSpotMapTouchTest {

    @Test
    fun aTouchIsTheUsersMoveAndTheLiftedCameraSettles() = AppStarter.withApp(standIn = false) { app ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = AppStarter.launch(Intent(app, CreateSpotMapActivity::class.java), hops = 0) as CreateSpotMapActivity
        // The stub map spans about 46.9 to 47.3 north and 2.6 to 2.0 west at zoom 9, and the test
        // passes it to the ready callback directly.
        map.onMapReady(StubGoogleMap.create(LatLngBounds(LatLng(46.9, -2.6), LatLng(47.3, -2.0)), 9f))
        assertFalse(map.mapReady)

        val wrapper = map.mapFragment.container
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(map.mapReady)

        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // onTouchListener is private to TouchableWrapper, so it is read through reflection;
        // renaming that field breaks this line at run time, not at compile time.
        val camera = (TouchableWrapper::class.java.getDeclaredField("onTouchListener")
            .apply { isAccessible = true }.get(wrapper) as MapTouchListener).controller
        assertFalse(camera.cameraMoving)
        val end = System.currentTimeMillis() + 5_000
        // Each pass sleeps real time and then idles the paused main looper, so work posted to it
        // from a wall-clock timer gets run; after 5000 ms the loop gives up and the assertion
        // below reports the failure.
        while (!camera.pendingUpdate && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(camera.pendingUpdate)
    }
}
