package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.animation2.ImageSupport
import com.eldetra.component.sections.utils.Ope

/**
 * One image of the fullscreen media pager, loaded by [ImageSupport.RemoteImage] at [width] by
 * [height] pixels with the image-server operation [cropMode]; [modifier] carries the zoom. A null
 * [alignment] centres the image.
 */
@Composable
fun ZoomableImage(
    modifier: Modifier,
    url: String?,
    alignment: Alignment?,
    width: Int,
    height: Int,
    cropMode: Ope,
    contentScale: ContentScale,
) {
    ImageSupport.RemoteImage(
        modifier,
        url,
        alignment ?: Alignment.Center,
        width = width,
        height = height,
        operation = cropMode,
        contentScale = contentScale,
    )
}
