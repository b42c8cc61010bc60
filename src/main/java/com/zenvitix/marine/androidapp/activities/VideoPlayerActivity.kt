/*
 * Plays one video from the launching intent. onCreate reads the serialized VideosMedia and a
 * subscription flag from the extras, and records an analytics screen view with the video's title
 * and id. It then hands rendering to the VideoPlayerContent composable.
 */
package com.zenvitix.marine.androidapp.activities

import analytics.ScreenEvent
import analytics.ScreenTracker
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.zenvitix.marine.data.network.models.VideosMedia
import app.config.ConfigurationViewModel
import javax.inject.Inject
import app.ui.InjectableActivity
import app.ui.VideoPlayerContent

class VideoPlayerActivity : InjectableActivity(1) {

    @Inject
    lateinit var analyticsTracker: ScreenTracker

    val viewModel: ConfigurationViewModel by viewModels()
    var video: VideosMedia? = null
    var hasUserSubscribed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { bundle ->
            video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("video", VideosMedia::class.java)
            } else {
                bundle.getSerializable("video") as? VideosMedia
            }
            // Reads as false when the extra is absent.
            hasUserSubscribed = bundle.getBoolean("has_user_subscribed")
        }

        // Both values are null when no video was passed, and the event is still sent.
        val videoId= video?.id?.toString()
        val videoTitle = video?.title
        val videoData = ScreenEvent(
            screenName = "Vidéos (lecture)",
            level1 = "videoviews",
            level2 = "",
            level3 = videoTitle,
            idEntite = videoId
        )
        analyticsTracker.trackScreen(videoData, baseContext)

        setContent {
            VideoPlayerContent(this, 0).invoke(currentComposer, 0)
        }
    }

    companion object {
        const val DEFAULT_CONSTANT = 0
    }
}
