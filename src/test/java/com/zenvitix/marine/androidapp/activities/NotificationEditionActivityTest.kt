package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket

/**
 * The older bulletin's alerts button opens the zone's notification edition under its title, naming the zone (its
 * country, codes and name).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationEditionActivityTest {

    @Test
    fun theBulletinsAlertsButtonOpensTheZonesNotificationEdition() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val zone = CoastalZone().apply {
                id = 201
                name = "Zone Côtière des Brumes"
                countryName = "Fictivia"
                codePays = "FX"
                codeZone = 12
            }
            val bulletin = AppStarter.launch(Intent(app, BulletinNewActivity::class.java).putExtra("entity", zone), hops = 0) as BulletinNewActivity
            shadowOf(app).clearNextStartedActivities()
            bulletin.alertesLayout!!.performClick()
            val next = shadowOf(app).nextStartedActivity!!
            assertEquals(NotificationEditionActivity::class.java.name, next.component!!.className)
            val screen = AppStarter.launch(next, hops = 0) as NotificationEditionActivity
            val texts = AppStarter.visibleTexts(screen)
            assertTrue(texts.toString(), "Fictivia" in texts)
            assertTrue(texts.toString(), "(FX 12) Zone Côtière des Brumes" in texts)
            assertEquals(app.getString(R.string.notification_title), screen.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        } finally {
            service?.stop()
        }
    }
}
