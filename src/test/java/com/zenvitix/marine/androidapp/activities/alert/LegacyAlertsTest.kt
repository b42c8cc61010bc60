package com.zenvitix.marine.androidapp.activities.alert

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.viewpager.widget.ViewPager
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.activities.forcast.ListEntityActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.AbstractModel
import com.zenvitix.marine.androidapp.model.local.Notification
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The legacy forecast map's menu entry "alerts": the alerts screen's "my alerts" tab adds an alert on a coastal zone
 * (NotificationConfigureActivity: the country and then the zone chosen in ListEntityActivity's lists, a force, by
 * e-mail); the service (notification_alerte) takes it, the screen keeps it and the tab lists it; a saved alert's Delete
 * has the service stop it; Save asks for what the alert lacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyAlertsTest {
    @Test
    fun anAlertOnAZoneIsAddedAndListed() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        // the legacy start's requests: the countries and coastal zones
        WSCallerHelper.getInstance().callWSNeededAtStartup()
        await { DatabaseHelper.getList(ZonesCotieres::class.java).orEmpty().isNotEmpty() && !RequestManager.getInstance().hasRunningRequest() }

        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_ALERTES)).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlertActivity::class.java.name, opened.component!!.className)
        val alerts = Robolectric.buildActivity(AlertActivity::class.java, opened).setup()
        alerts.get().findViewById<Button>(R.id.buttonMyAlert)!!.performClick()
        assertEquals(1, alerts.get().findViewById<ViewSwitcher>(R.id.viewSwitcherAlert)!!.displayedChild)

        // the header's add button opens a new alert's configuration
        val content = alerts.get().findViewById<ViewGroup>(android.R.id.content)!!
        content.getChildAt(content.childCount - 1).performClick()
        val configureIntent = shadowOf(app).nextStartedActivity
        assertEquals(NotificationConfigureActivity::class.java.name, configureIntent.component!!.className)
        val configure = Robolectric.buildActivity(NotificationConfigureActivity::class.java, configureIntent).setup().get()

        // the country, then the zone, each chosen in its list
        configure.findViewById<TextView>(R.id.textViewCountrySelect)!!.performClick()
        choose(configure, "7")
        configure.findViewById<TextView>(R.id.textViewAreaSelect)!!.performClick()
        choose(configure, "201")
        val zone = DatabaseHelper.get(ZonesCotieres::class.java, "201")
        assertEquals(zone.toString(), configure.findViewById<TextView>(R.id.textViewAreaSelect)!!.text.toString())

        // force 5, by e-mail; saved
        configure.findViewById<SeekBar>(R.id.seekBarTrigger)!!.progress = 100
        configure.findViewById<CheckBox>(R.id.checkBoxEmail)!!.isChecked = true
        saveByMail(configure)

        val saved = DatabaseHelper.get(Notification::class.java, "201")
        assertEquals(5, saved.triggerLevel)
        alerts.pause().resume()
        val list = alerts.get().findViewById<ListView>(R.id.listViewMyAlert)!!
        assertEquals(1, list.adapter!!.count)
        assertEquals(zone.toString(), list.adapter!!.getItem(0).toString())
    }

    /**
     * A zone's alert (its zone's id, as the zone's home opens it), saved, then reopened: its Delete, confirmed, has the
     * service (notification_alerte) stop it, and the screen forgets it.
     */
    @Test
    fun aSavedAlertIsDeleted() = AppStarter.withLegacyPlaces { app ->
        val intent = Intent(app, NotificationConfigureActivity::class.java).putExtra(NotificationConfigureActivity.ZONE_COTIERE_ID, "201")
        val configure = Robolectric.buildActivity(NotificationConfigureActivity::class.java, intent).setup().get()
        configure.findViewById<CheckBox>(R.id.checkBoxEmail)!!.isChecked = true
        saveByMail(configure)
        assertNotNull(DatabaseHelper.get(Notification::class.java, "201"))

        val saved = Robolectric.buildActivity(NotificationConfigureActivity::class.java, intent).setup().get()
        assertTrue(saved.findViewById<Button>(R.id.buttonDelete)!!.isShown)
        saved.findViewById<Button>(R.id.buttonDelete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { saved.isFinishing }
        assertNull(DatabaseHelper.get(Notification::class.java, "201"))
    }

    /**
     * Save checks the choices in turn: a new alert asks for its country (its zone list too); a zone's alert with no medium
     * asks for one; two different addresses in the e-mail dialog are refused, and the screen stays.
     */
    @Test
    fun saveAsksForWhatTheAlertLacks() = AppStarter.withLegacyPlaces { app ->
        val blank = Robolectric.buildActivity(NotificationConfigureActivity::class.java, Intent(app, NotificationConfigureActivity::class.java)).setup().get()
        blank.findViewById<TextView>(R.id.textViewAreaSelect)!!.performClick()
        assertEquals(blank.getString(R.string.alertMyAlertConfigureErrorNeedChooseCountry), ShadowToast.getTextOfLatestToast())
        val save = blank.getString(R.string.alerts_config_save)
        button(blank.window.decorView, save)!!.performClick()
        assertEquals(blank.getString(R.string.alertMyAlertConfigureErrorNeedChooseCountry), ShadowToast.getTextOfLatestToast())

        val intent = Intent(app, NotificationConfigureActivity::class.java).putExtra(NotificationConfigureActivity.ZONE_COTIERE_ID, "201")
        val zone = Robolectric.buildActivity(NotificationConfigureActivity::class.java, intent).setup().get()
        button(zone.window.decorView, save)!!.performClick()
        assertEquals(zone.getString(R.string.alertMyAlertConfigureErrorNeedChooseNotification), ShadowToast.getTextOfLatestToast())
        zone.findViewById<CheckBox>(R.id.checkBoxEmail)!!.isChecked = true
        button(zone.window.decorView, save)!!.performClick()
        val mail = ShadowDialog.getLatestDialog()
        mail.findViewById<EditText>(R.id.editTextEmail)!!.setText("skipper@example.com")
        mail.findViewById<EditText>(R.id.editTextEmailConfirm)!!.setText("skiper@example.com")
        mail.findViewById<android.view.View>(R.id.buttonOk)!!.performClick()
        assertEquals(zone.getString(R.string.alertMyAlertConfigureErrorNeedEmail), ShadowToast.getTextOfLatestToast())
        assertTrue(mail.isShowing)
        assertFalse(zone.isFinishing)
    }

    /** Saves the alert of [configure] by e-mail (its Save, then the address twice in the e-mail dialog); the screen closes. */
    private fun saveByMail(configure: Activity) {
        button(configure.window.decorView, configure.getString(R.string.alerts_config_save))!!.performClick()
        val mail = ShadowDialog.getLatestDialog()
        mail.findViewById<EditText>(R.id.editTextEmail)!!.setText("skipper@example.com")
        mail.findViewById<EditText>(R.id.editTextEmailConfirm)!!.setText("skipper@example.com")
        mail.findViewById<android.view.View>(R.id.buttonOk)!!.performClick()
        await { configure.isFinishing }
    }

    /** Runs the list that [screen] asked for (ListEntityActivity) and taps the item of that id; its result goes back. */
    private fun button(view: android.view.View, text: String): Button? = when {
        view is Button && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    private fun choose(screen: Activity, id: String) {
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ListEntityActivity::class.java.name, asked.intent.component!!.className)
        val listScreen = Robolectric.buildActivity(ListEntityActivity::class.java, asked.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = listScreen.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0) as ListView
        val position = (0 until list.adapter!!.count).first { (list.adapter!!.getItem(it) as AbstractModel).id == id }
        list.performItemClick(list.adapter!!.getView(position, null, list), position, position.toLong())
        assertTrue(listScreen.isFinishing)
        shadowOf(screen).receiveResult(asked.intent, shadowOf(listScreen).resultCode, shadowOf(listScreen).resultIntent)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
