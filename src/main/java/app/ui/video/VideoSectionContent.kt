/*
 * Draws one video section's title as a lazy-list item. The class takes the item lambda's
 * three-argument shape, so a list builder can pass it as item content.
 */
package app.ui.video

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.video.model.VideoListSection

/**
 * A video section's header item in the video list (app.work.constraints.DispatchFunction kind 4), its title as
 * app.videos.ui.VideoSections draws it.
 */
class VideoSectionContent(private val section: VideoListSection, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The item receives an explicit Composer rather than being a composable lambda, so
        // invokeComposable runs the Text on that composer.
        composer.invokeComposable {
            Text(section.title, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)
        }
    }
}
