package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.managers.NotificationManager
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.data.database.models.EntityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The device's alerts settings list: once the device is registered for a coastal zone's alerts, the list
 * (push_notifications.php) shows the zone, with its country and codes, in a row whose switch (AppCompat's
 * SwitchCompat, tinted with androidx.core's colour lists) is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsSettingsActivityTest {

    /**
     * The registered zone is listed, its switch on; turned off, it stops the device's alerts on the zone
     * (push_notifications' removal, request type 3): the served "deleted" takes the row off, and the list opened again
     * no longer holds the zone.
     */
    @Test
    fun theDevicesRegisteredZoneIsListedAndItsSwitchStopsItsAlerts() = AppStarter.withApp { app ->
        val (screen, list) = registeredZonesList(app)
        val texts = AppStarter.visibleTexts(screen)
        assertEquals(texts.toString(), 1, list.childCount)
        assertTrue(texts.toString(), "Zone Côtière des Brumes" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Fictivia (") && it.endsWith(" FX 201)") })
        val switch = list.getChildAt(0).findViewById<SwitchCompat>(R.id.activate_switch)!!
        assertTrue(switch.isChecked)

        switch.performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)

        val again = AppStarter.launch(Intent(app, NotificationsSettingsActivity::class.java), hops = 0)
        val listAgain = again.findViewById<RecyclerView>(R.id.notifs_recyclerview)!!
        waitFor { again.findViewById<android.view.View>(R.id.request_progess)!!.visibility != android.view.View.VISIBLE }
        assertEquals(0, listAgain.adapter!!.itemCount)
    }

    /** The settings list (the screen and its list) of a new device registered for the sample zone 201's alerts, once it shows. */
    private fun registeredZonesList(app: MeteoMarineApplication): Pair<Activity, RecyclerView> {
        val token = "device-" + System.nanoTime()
        app.getSharedPreferences(app.getString(R.string.application_package), Context.MODE_PRIVATE).edit()
            .putString("registration_id", token).commit()
        var status: Any? = null
        NotificationManager.getInstance().updateNotification(201, 6, token, 1, EntityType.COASTAL_ZONE.id,
            { status = it }, { status = it ?: VolleyError() })
        waitFor { status != null }
        assertEquals("created", status)

        val screen = AppStarter.launch(Intent(app, NotificationsSettingsActivity::class.java), hops = 0)
        val list = screen.findViewById<RecyclerView>(R.id.notifs_recyclerview)!!
        waitFor { list.childCount > 0 }
        return screen to list
    }
}
