package app.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.compose.invokeComposable
import coil.compose.AsyncImagePainter

/** Remote images called with an explicit Composer. */
object ImageViews {
    /**
     * The image that [painter] loads, described by [description] and cropped to [modifier]; while it is not loaded,
     * the [placeholder] drawable (when given) stands in its place. [size] is the requested size in pixels, which the
     * painter's request already carries.
     */
    @JvmStatic
    fun RemoteImage(
        modifier: Modifier,
        description: String,
        painter: AsyncImagePainter,
        placeholder: Int?,
        size: Int,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            Box(modifier) {
                if (placeholder != null && painter.state !is AsyncImagePainter.State.Success) {
                    Image(painterResource(placeholder), description, contentScale = ContentScale.Crop)
                } else {
                    Image(painter, description, contentScale = ContentScale.Crop)
                }
            }
        }
    }
}
