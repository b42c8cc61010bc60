package com.zenvitix.marine.androidapp.activities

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

/** The videos screen lists the served video categories with their videos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideosActivityTest {

    @Test
    fun theServedVideosAreListedByCategory() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val videos = AppStarter.launch(Intent(app, VideosActivity::class.java), hops = 0)
            val expected = listOf("Bulletins", "Port Quillon : la météo du 16 décembre", "Conseils", "Lire une carte des vents")
            val end = System.currentTimeMillis() + 20_000
            while (!AppStarter.visibleTexts(videos).containsAll(expected) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            val texts = AppStarter.visibleTexts(videos)
            assertTrue(texts.toString(), texts.containsAll(expected))
        } finally {
            service?.stop()
        }
    }
}
