package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.fragments.NotificationEditionFragment
import com.zenvitix.marine.androidapp.managers.NotificationManager
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.core.model.referential.CoastalZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older bulletin's alerts button opens the zone's notification edition under its title, naming the zone (its
 * country, codes and name). Once the device's alerts (push_notifications.php) are in, the switch turned on at a
 * threshold and confirmed registers the device (notifications_gestion.php, request type 1): the served "created"
 * closes the screen as done, and the screen opened again shows the registration the service now lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationEditionActivityTest {

    @Test
    fun theBulletinsAlertsButtonOpensTheZonesNotificationEdition() = AppStarter.withApp { app ->
        newDevice(app)
        val bulletin = AppStarter.launch(Intent(app, BulletinNewActivity::class.java).putExtra("entity", zone()), hops = 0) as BulletinNewActivity
        shadowOf(app).clearNextStartedActivities()
        bulletin.alertesLayout!!.performClick()
        val next = shadowOf(app).nextStartedActivity!!
        assertEquals(NotificationEditionActivity::class.java.name, next.component!!.className)
        val screen = AppStarter.launch(next, hops = 0) as NotificationEditionActivity
        val texts = AppStarter.visibleTexts(screen)
        assertTrue(texts.toString(), "Fictivia" in texts)
        // the zone's codes as the bulletin has it (the served zone's, once its information has come)
        assertTrue(texts.toString(), texts.any { it.startsWith("(FX ") && it.endsWith(") Zone Côtière des Brumes") })
        assertEquals(app.getString(R.string.notification_title), screen.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())

        val edition = editionOnceListed(screen)
        assertFalse(edition.notificationSwitch.isChecked)
        edition.notificationSwitch.isChecked = true
        edition.levelSeekBar.progress = 2
        confirm(screen)

        val again = reopened(next)
        assertTrue(again.notificationSwitch.isChecked)
        assertEquals(2, again.levelSeekBar.progress)
    }

    /**
     * A registered zone (the device's alert at threshold 6) opens with its switch on at that threshold; a lower one
     * confirmed updates the registration (request type 2): the served "updated" closes the screen, and reopened it
     * shows the new threshold.
     */
    @Test
    fun aRegisteredZonesThresholdIsChanged() = AppStarter.withApp { app ->
        val screen = registeredZonesEdition(app)
        val edition = editionOnceListed(screen)
        assertTrue(edition.notificationSwitch.isChecked)
        assertEquals(2, edition.levelSeekBar.progress)
        edition.levelSeekBar.progress = 0
        confirm(screen)

        val again = reopened(screen.intent)
        assertTrue(again.notificationSwitch.isChecked)
        assertEquals(0, again.levelSeekBar.progress)
    }

    /**
     * A registered zone's switch turned off and confirmed removes the registration (request type 3): the served
     * "deleted" closes the screen, and reopened it shows the switch off.
     */
    @Test
    fun aRegisteredZoneSwitchedOffStopsItsAlerts() = AppStarter.withApp { app ->
        val screen = registeredZonesEdition(app)
        val edition = editionOnceListed(screen)
        assertTrue(edition.notificationSwitch.isChecked)
        edition.notificationSwitch.isChecked = false
        confirm(screen)

        val again = reopened(screen.intent)
        assertFalse(again.notificationSwitch.isChecked)
    }

    /**
     * A registered zone's edition recreated (a rotation) keeps its edition: a lower threshold confirmed there updates
     * the registration, and reopened the screen shows it.
     */
    @Test
    fun aRecreatedEditionStillConfirms() = AppStarter.withApp { app ->
        registeredZonesEdition(app)
        val screen = AppStarter.started.last().recreate().get() as NotificationEditionActivity
        val edition = editionOnceListed(screen)
        edition.levelSeekBar.progress = 0
        confirm(screen)

        assertEquals(0, reopened(screen.intent).levelSeekBar.progress)
    }

    /** The edition of the sample zone 201, for a new device registered for its alerts at threshold 6. */
    private fun registeredZonesEdition(app: MeteoMarineApplication): NotificationEditionActivity {
        val token = newDevice(app)
        var status: Any? = null
        NotificationManager.getInstance().updateNotification(201, 6, token, 1, EntityType.COASTAL_ZONE.id,
            { status = it }, { status = it ?: VolleyError() })
        waitFor { status != null }
        assertEquals("created", status)
        val intent = Intent(app, NotificationEditionActivity::class.java).putExtra("coastal_zone", zone())
        return AppStarter.launch(intent, hops = 0) as NotificationEditionActivity
    }

    /** A new device's push token, kept as the app's registration id: that token. */
    private fun newDevice(app: MeteoMarineApplication): String {
        val token = "device-" + System.nanoTime()
        app.getSharedPreferences(app.getString(R.string.application_package), Context.MODE_PRIVATE).edit()
            .putString("registration_id", token).commit()
        return token
    }

    /** The sample zone 201, as the bulletin has it. */
    private fun zone() = CoastalZone().apply {
        id = 201
        name = "Zone Côtière des Brumes"
        countryName = "Fictivia"
        codePays = "FX"
        codeZone = 12
    }

    /** Confirms the edition (the toolbar's OK), which the served answer closes as done. */
    private fun confirm(screen: NotificationEditionActivity) {
        toolbarOf(screen.window.decorView)!!.menu.performIdentifierAction(R.id.action_ok, 0)
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** The screen's edition once the device's alerts have come in (its switch is enabled then). */
    private fun editionOnceListed(screen: NotificationEditionActivity): NotificationEditionFragment {
        val edition = screen.supportFragmentManager.findFragmentById(R.id.container) as NotificationEditionFragment
        waitFor { edition.notificationSwitch.isEnabled }
        assertTrue(edition.notificationSwitch.isEnabled)
        return edition
    }

    /** The edition [intent] opens again, once the device's alerts have come in. */
    private fun reopened(intent: Intent): NotificationEditionFragment =
        editionOnceListed(AppStarter.launch(intent, hops = 0) as NotificationEditionActivity)

    private fun toolbarOf(view: View): Toolbar? = when (view) {
        is Toolbar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toolbarOf(view.getChildAt(it)) }
        else -> null
    }
}
