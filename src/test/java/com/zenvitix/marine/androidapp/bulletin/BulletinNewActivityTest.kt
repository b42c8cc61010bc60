package com.zenvitix.marine.androidapp.bulletin

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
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
import java.time.Duration

/**
 * The older bulletin screen opened for a place named by its intent's strings (id and type, as the older map and home
 * screens open it): its toolbar names the place and its type, and when its requests fail (the web-service stand-in
 * serves none of the older bulletin's calls) the screen reports it: the load error, or the no-connection banner
 * when nothing answers on the port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinNewActivityTest {

    @Test
    fun aSpotNamedByItsIntentShowsItsNameAndReportsTheFailedLoad() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val intent = Intent(app, BulletinNewActivity::class.java)
                .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
                .putExtra("bulletin_name_entite", "Port Quillon")
            val screen = AppStarter.launch(intent, hops = 0) as BulletinNewActivity
            val error = app.getString(R.string.error_data_load)
            val end = System.currentTimeMillis() + 20_000
            val noConnection = screen.findViewById<android.view.View>(R.id.bulletin_no_connexion)!!
            fun reported() = error in AppStarter.visibleTexts(screen) || noConnection.visibility == android.view.View.VISIBLE
            while (!reported() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertEquals("Port Quillon", screen.toolbarTitle.text.toString())
            assertEquals(app.getString(R.string.entity_type_habour), screen.toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.text.toString())
            assertTrue(AppStarter.visibleTexts(screen).toString(), reported())
        } finally {
            service?.stop()
        }
    }
}
