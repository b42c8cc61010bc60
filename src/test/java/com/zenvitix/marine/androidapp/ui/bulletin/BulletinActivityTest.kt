package com.zenvitix.marine.androidapp.ui.bulletin

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket
import java.time.Duration

/** The forecast bulletin of a harbour (the route the splash and the search give) shows the served place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinActivityTest {

    @Test
    fun aHarboursBulletinShowsTheServedPlace() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val intent = Intent(app, BulletinActivity::class.java)
                .putExtra("EXTRA_ENTITY_TYPE", "mc_harbours").putExtra("EXTRA_ENTITY_ID", 101L)
            val bulletin = AppStarter.launch(intent, hops = 0)
            val end = System.currentTimeMillis() + 20_000
            while ("Port Quillon" !in AppStarter.visibleTexts(bulletin) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            val texts = AppStarter.visibleTexts(bulletin)
            assertTrue(texts.toString(), "Port Quillon" in texts)
        } finally {
            service?.stop()
        }
    }
}
