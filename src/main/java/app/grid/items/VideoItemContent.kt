package app.grid.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.video.model.VideoItem

/**
 * The video list's row at an index of [videos] (app.work.constraints.DispatchFunction kind 4), its title as
 * app.videos.ui.VideoSections draws it; a tap hands the video to [onClick].
 */
@Suppress("UNCHECKED_CAST")
class VideoItemContent(private val kind: Int, private val videos: List<VideoItem>, private val onClick: Function1<*, *>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val video = videos[index]
        composer.invokeComposable {
            Text(
                video.title,
                Modifier.fillMaxWidth().clickable { (onClick as (Any?) -> Any?).invoke(video) }.padding(16.dp, 8.dp)
            )
        }
    }
}
