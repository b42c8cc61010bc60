package app.videos.launch

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultLauncher
import app.state.StartPlayerSettings
import com.zenvitix.marine.data.network.models.VideosMedia

/** The videos page's pending launch: none, or a video to open in the player. */
sealed interface VideoLaunchRequest {
    /** Launches this request with the page's purchase launcher and player launcher. */
    fun launch(purchaseLauncher: ActivityResultLauncher<Any?>, playerLauncher: ActivityResultLauncher<Any?>)

    object None : VideoLaunchRequest {
        override fun launch(purchaseLauncher: ActivityResultLauncher<Any?>, playerLauncher: ActivityResultLauncher<Any?>) = Unit
    }

    data class Open(val media: VideosMedia) : VideoLaunchRequest {
        override fun launch(purchaseLauncher: ActivityResultLauncher<Any?>, playerLauncher: ActivityResultLauncher<Any?>) {
            try {
                playerLauncher.launch(StartPlayerSettings(media, false))
            } catch (e: ActivityNotFoundException) {
                // The player screen is not in this build's manifest.
            }
        }
    }
}
