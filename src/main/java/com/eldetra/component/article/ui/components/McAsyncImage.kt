/*
 * Shows a remote image through Coil's SubcomposeAsyncImage, first rewriting the URL with
 * buildImageURL for the device class, size and operation. The box keeps the width-to-height ratio
 * of the requested size, so layout matches the fetched image. Loading shows a spinner on black,
 * success shows the cropped image, and error shows a grey box. The caller's content lambda is
 * drawn on top of the success and error states, with true or false telling it which one it is in.
 * Coil state callbacks and drawing options pass straight through.
 */
package com.eldetra.component.article.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.eldetra.component.article.utils.NumSite
import com.eldetra.component.article.utils.Ope
import com.eldetra.component.article.utils.buildImageURL

@Composable
fun MCAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String?,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentAlignment: Alignment = Alignment.TopStart,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    width: Int = 1440,
    height: Int = 810,
    isExpandedScreen: Boolean,
    operation: Ope = Ope.CROP,
    content: @Composable (BoxScope.(Boolean) -> Unit) = {}
) {
    // Expanded screens request the tablet variant of the image and all others the phone variant.
    val site = if (isExpandedScreen) NumSite.ANDROID_TABLET else NumSite.ANDROID_PHONE

    // With the defaults, 1440 / 810 gives about 1.78, a 16:9 box.
    val calculatedAspectRatio = width.toFloat() / height.toFloat()

    // URL de l'image optimisée
    val context = LocalContext.current
    // The same width and height feed both the URL and the aspect ratio, so the fetched image
    // matches the box shape.
    val optimizedImageUrl = buildImageURL(url, site, width, height, operation)

    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context).data(optimizedImageUrl).build(),
        contentDescription = contentDescription,
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(calculatedAspectRatio),
        loading = {
            Box(
                modifier = Modifier.background(
                    color = Color.Black,
                ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                )
            }
        },
        success = {
            Box(
                contentAlignment = contentAlignment
            ) {
                // The labelled receiver reaches the image scope from inside the Box.
                // matchParentSize fills the Box without changing its measured size.
                this@SubcomposeAsyncImage.SubcomposeAsyncImageContent(
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
                // Drawn after the image, so the caller's overlay sits above it.
                content(true)
            }
        },
        error = {
            Box(
                modifier = Modifier.background(
                    color = Color.Gray,
                ),
                contentAlignment = contentAlignment
            ) {
                // false lets the caller draw a fallback over the grey error box.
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
