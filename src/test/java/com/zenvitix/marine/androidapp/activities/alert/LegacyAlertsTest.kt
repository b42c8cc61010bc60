package com.zenvitix.marine.androidapp.activities.alert

import android.app.Activity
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy forecast map's menu entry "alerts": the alerts screen's "my alerts" tab adds an alert on a coastal zone
 * (NotificationConfigureActivity: the country and then the zone chosen in ListEntityActivity's lists, a force, by
 * e-mail); the service (notification_alerte) takes it, the screen keeps it and the tab lists it.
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
        button(configure.window.decorView, configure.getString(R.string.alerts_config_save))!!.performClick()
        val mail = ShadowDialog.getLatestDialog()
        mail.findViewById<EditText>(R.id.editTextEmail)!!.setText("skipper@example.com")
        mail.findViewById<EditText>(R.id.editTextEmailConfirm)!!.setText("skipper@example.com")
        mail.findViewById<android.view.View>(R.id.buttonOk)!!.performClick()
        await { configure.isFinishing }

        val saved = DatabaseHelper.get(Notification::class.java, "201")
        assertEquals(5, saved.triggerLevel)
        alerts.pause().resume()
        val list = alerts.get().findViewById<ListView>(R.id.listViewMyAlert)!!
        assertEquals(1, list.adapter!!.count)
        assertEquals(zone.toString(), list.adapter!!.getItem(0).toString())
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
