package app.detail.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.eldetra.component.sections.data.model.section.SectionMediaContent

/**
 * The overlay of a media page's image (MediaPagerPage): the play badge of a video or the expand badge and copyright
 * of a picture, drawn by [MediaItemContent] with the flag the image hands its content.
 */
class MediaOverlay(private val isVideo: Boolean, private val media: SectionMediaContent) :
    Function4<BoxScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, loaded: Boolean, composer: Composer, changed: Int) {
        composer.invokeComposable { with(scope) { MediaItemContent(isVideo, media, loaded) } }
    }
}
