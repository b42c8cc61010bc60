package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/**
 * Creating a spot: the map screen opened as a spot's screens open it (the semaphore_* extras) reads the
 * coordinates typed in the default degrees-minutes-seconds format, south and west negative, and its "next"
 * action hands that position to the spot form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateSpotMapActivityTest {

    @Test
    fun typedCoordinatesGoToTheSpotForm() {
        AppStarter.reportUncaughtExceptions()
        AppStarter.bindManifestServices()
        AppStarter.installProvidersBeforeOnCreate()
        val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
        val intent = Intent(app, CreateSpotMapActivity::class.java)
            .putExtra("semaphore_latitude", 47.12).putExtra("semaphore_longitude", -2.31)
        val map = AppStarter.launch(intent, hops = 0) as CreateSpotMapActivity
        map.findViewById<EditText>(R.id.latitude_textview)!!.setText("47°7'12\"N")
        map.findViewById<EditText>(R.id.longitude_textview)!!.setText("2°18'36\"W")
        shadowOf(Looper.getMainLooper()).idle()

        map.onToolbarMenuItemClick(RoboMenuItem(R.id.action_next))
        val form = shadowOf(map).nextStartedActivity
        assertEquals(CreateSpotActivity::class.java.name, form.component?.className)
        val coordinates = form.getParcelableExtra<LatLng>("coordinates")!!
        assertEquals(47.12, coordinates.latitude, 1e-9)
        assertEquals(-2.31, coordinates.longitude, 1e-9)
    }
}
