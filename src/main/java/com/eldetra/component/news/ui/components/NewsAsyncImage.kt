/*
 * Shows a remote image with Coil at a fixed size. The request URL is built from the source url, a
 * site value picked from the screen class, the target size in pixels and an operation.
 * SubcomposeAsyncImage then draws one of three states: nothing while loading, the cropped image
 * with the caller's overlay on success, or a gray box with the same overlay on error. Callbacks
 * and drawing options pass straight through to Coil.
 */
package com.eldetra.component.news.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.eldetra.component.news.utils.NumSite
import com.eldetra.component.news.utils.Ope
import com.eldetra.component.news.utils.buildImageURL
import com.eldetra.component.news.utils.dpToPx

@Composable
fun NewsAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentAlignment: Alignment = Alignment.TopStart,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    width: Dp,
    height: Dp,
    isExpandedScreen: Boolean,
    operation: Ope = Ope.CROP,
    // Called with true over a loaded image, false over the error background
    content: @Composable BoxScope.(success: Boolean) -> Unit = {}
) {
    // An expanded screen asks for the ANDROID_TABLET variant; every other screen asks for
    // ANDROID_PHONE.
    val numSite = if (isExpandedScreen) NumSite.ANDROID_TABLET else NumSite.ANDROID_PHONE

    // ImageRequest.Builder needs a Context, read here from the composition.
    val context = LocalContext.current

    // The request is rebuilt on each recomposition. toInt drops fractional pixels, so 100.7 px
    // becomes 100.
    val request = ImageRequest
        .Builder(context)
        .data(
            buildImageURL(
                url,
                numSite,
                dpToPx(width).toInt(),
                dpToPx(height).toInt(),
                operation
            )
        )
        .build()

    // The same width and height size this composable and, in pixels, the URL, so the fetched image
    // matches the drawn area. The empty loading slot draws nothing until a result arrives.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier
            .width(width = width)
            .height(height = height),
        loading = {},
        success = {
            Box(contentAlignment = contentAlignment) {
                // This needs the explicit receiver because inside Box the implicit receiver is
                // BoxScope. matchParentSize fills the Box without changing its size.
                this@SubcomposeAsyncImage.SubcomposeAsyncImageContent(
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
                // The overlay is drawn after the image, so it sits on top of it.
                content(true)
            }
        },
        error = {
            Box(
                modifier = Modifier.background(Color.Gray),
                contentAlignment = contentAlignment
            ) {
                // The same overlay receives false here, so it can draw a fallback over the gray.
                content(false)
            }
        },
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}
