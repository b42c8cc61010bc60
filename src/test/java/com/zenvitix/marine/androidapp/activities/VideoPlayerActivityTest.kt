package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
import com.zenvitix.marine.data.network.models.VideosMedia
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

/** A video chosen in the videos list opens the player screen (LaunchContract 7) with that video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlayerActivityTest {

    @Test
    fun aChosenVideoOpensThePlayerWithIt() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val videos = AppStarter.launch(Intent(app, VideosActivity::class.java), hops = 0)
            val title = "Lire une carte des vents"
            val end = System.currentTimeMillis() + 20_000
            while (title !in AppStarter.visibleTexts(videos) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertTrue(AppStarter.clickText(videos, title))
            val started = shadowOf(app).nextStartedActivity
            assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
            val player = AppStarter.launch(started, hops = 0) as VideoPlayerActivity
            assertEquals(title, (player.video as VideosMedia).title)
            println("player texts: " + AppStarter.visibleTexts(player))
        } finally {
            service?.stop()
        }
    }
}
