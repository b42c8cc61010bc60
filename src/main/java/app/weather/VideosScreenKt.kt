package app.weather

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import videos.VideosViewModel

/**
 * The videos page as VideosFragmentContent and the dispatch hub's kind 19 call it: WeatherUtils.showVideosScreen
 * with the given view model.
 */
object VideosScreenKt {
    @JvmStatic
    fun showVideosScreen(viewModel: VideosViewModel, composer: Composer, changed: Int) {
        composer.invokeComposable {
            WeatherUtils.showVideosScreen(viewModel)
        }
    }
}
