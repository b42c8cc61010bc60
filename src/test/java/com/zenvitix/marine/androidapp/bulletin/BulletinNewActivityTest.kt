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
 * screens open it): its toolbar names the place and its type, and when the web service has no bulletin for it the
 * screen reports the load error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinNewActivityTest {

    @Test
    fun aSpotNamedByItsIntentShowsItsNameAndTheLoadError() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val intent = Intent(app, BulletinNewActivity::class.java)
                .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "2")
                .putExtra("bulletin_name_entite", "Port Quillon")
            val screen = AppStarter.launch(intent, hops = 0) as BulletinNewActivity
            val error = app.getString(R.string.error_data_load)
            val end = System.currentTimeMillis() + 20_000
            while (error !in AppStarter.visibleTexts(screen) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertEquals("Port Quillon", screen.toolbarTitle.text.toString())
            assertTrue(screen.toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.text.isNotEmpty())
            assertTrue(AppStarter.visibleTexts(screen).toString(), error in AppStarter.visibleTexts(screen))
        } finally {
            service?.stop()
        }
    }
}
