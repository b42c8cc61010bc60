package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.weather.VideosScreenKt
import videos.VideosViewModel
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

/**
 * The Compose content of VideosFragment: the videos page (its view model from the fragment's
 * view-model store) in the app theme.
 */
object VideosFragmentContent {
    @JvmField
    val content: @Composable () -> Unit = {
        MeteoMarineTheme {
            VideosScreenKt.showVideosScreen(viewModel<VideosViewModel>(), currentComposer, 0)
        }
    }
}
