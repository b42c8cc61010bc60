package app.videos.launch

import alerts.ui.CoroutineTask
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.content.StateSetterLambda
import app.media2.MediaItem
import app.media2.VideoMediaItem
import com.zenvitix.marine.data.network.models.VideosMedia

/** The videos page's pending launch: none, or a tapped video. */
sealed interface VideoLaunchRequest {
    /** Launches this request with the page's purchase launcher and player launcher. */
    suspend fun launch(purchaseLauncher: ActivityResultLauncher<Any?>, playerLauncher: ActivityResultLauncher<Any?>)

    /** Hands a launcher's result on: StateSetterLambda [kind] 21 takes the player's code, 22 the purchase's result. */
    fun onResult(kind: Int, result: Any?)

    object None : VideoLaunchRequest {
        override suspend fun launch(purchaseLauncher: ActivityResultLauncher<Any?>, playerLauncher: ActivityResultLauncher<Any?>) = Unit

        override fun onResult(kind: Int, result: Any?) = Unit
    }

    /**
     * The tapped video as the video screen's state (app.media2): a VideoMediaItem (the subscription check, placement
     * FORECAST_VIDEO_VIDEO_LIST), which the launchers' results move on; CoroutineTask 4 launches what each state calls
     * for. Not a data class, so a later tap on the same video is a new request.
     */
    class Open(val media: VideosMedia) : VideoLaunchRequest {
        private val state = mutableStateOf<MediaItem>(VideoMediaItem(media))

        override suspend fun launch(purchaseLauncher: ActivityResultLauncher<Any?>, playerLauncher: ActivityResultLauncher<Any?>) =
            snapshotFlow { state.value }.collect { CoroutineTask(4, state, purchaseLauncher, playerLauncher).invoke(null) }

        override fun onResult(kind: Int, result: Any?) {
            StateSetterLambda(state, kind).invoke(result)
        }
    }
}
