package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.models.VideosMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The videos screen lists the served video categories with their videos; a chosen video opens the player screen
 * (LaunchContract 7) with that video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlayerActivityTest {

    @Test
    fun theServedVideosAreListedByCategoryAndAChosenOneOpensThePlayer() = AppStarter.withApp { app ->
        val videos = AppStarter.launch(Intent(app, VideosActivity::class.java), hops = 0)
        val title = "Lire une carte des vents"
        val expected = listOf("Bulletins", "Port Quillon : la météo du 16 décembre", "Conseils", title)
        AppStarter.waitFor { AppStarter.visibleTexts(videos).containsAll(expected) }
        assertTrue(AppStarter.visibleTexts(videos).toString(), AppStarter.visibleTexts(videos).containsAll(expected))
        assertTrue(AppStarter.clickText(videos, title))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        val player = AppStarter.launch(started, hops = 0) as VideoPlayerActivity
        assertEquals(title, (player.video as VideosMedia).title)
    }
}
