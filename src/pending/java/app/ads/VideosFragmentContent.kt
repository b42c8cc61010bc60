package app.ads

import androidx.compose.runtime.Composable
import app.weather.WeatherUtils
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

/**
 * The Compose content of VideosFragment: the videos page (its view model from the fragment's
 * view-model store) in the app theme.
 */
object VideosFragmentContent {
    @JvmField
    val content: @Composable () -> Unit = {
        MeteoMarineTheme {
            WeatherUtils.showVideosScreen()
        }
    }
}
