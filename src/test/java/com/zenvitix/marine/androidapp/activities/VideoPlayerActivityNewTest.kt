package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.jwplayer.pub.view.JWPlayerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.video.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The JW Player video screen, opened with the extras the older videos list (VideosFragment) gives it after the
 * paywall: a video with a JW Player media id is set up in the JW Player view (a stand-in here: nothing plays) in place
 * of the plain video view, the loading views are hidden, and the close button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlayerActivityNewTest {

    @Test
    fun aJwPlayerVideoIsSetUpInThePlayerView() = AppStarter.withApp(standIn = false) { app ->
        val video = Video().apply {
            id = 7
            name = "Lire une carte des vents"
            idJwp = "jw-media-7"
            url = "http://127.0.0.1:8089/videos/7.mp4"
        }
        val intent = Intent(app, VideoPlayerActivityNew::class.java)
            .putExtras(Bundle().apply { putSerializable("video", video); putBoolean("has_user_subscribed", false) })
        val screen = AppStarter.launch(intent, hops = 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<JWPlayerView>(R.id.jwplayer_video_view)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<VideoView>(R.id.video_view)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_progressbar)!!.visibility)
        screen.findViewById<ImageView>(R.id.close_player)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
