/*
 * Shows a remote image through Coil, first building the image URL from the given url, size,
 * operation and a phone-or-tablet site value. While loading it draws nothing. On success it lays
 * the caller's content over the image; on error it draws that content in a gray box instead.
 */
package com.eldetra.component.sections.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.eldetra.component.article.utils.NumSite
import com.eldetra.component.sections.utils.Ope
import com.eldetra.component.sections.utils.buildImageURL

/**
 * The content lambda gets true in the success slot and false in the error slot, so one lambda can
 * draw overlays for both outcomes.
 */
@Composable
fun MCAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    width: Int,
    height: Int,
    isExpandedScreen: Boolean,
    operation: Ope = Ope.CROP,
    contentScale: ContentScale = ContentScale.Crop,
    // The Boolean tells whether the image loaded successfully
    content: @Composable BoxScope.(Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    // For example, isExpandedScreen = true picks NumSite.ANDROID_TABLET, so the tablet site value
    // goes into the URL.
    val site = if (isExpandedScreen) NumSite.ANDROID_TABLET else NumSite.ANDROID_PHONE
    val mUrl = buildImageURL(url = url, site = site, width = width, height = height, operation = operation)

    val request = ImageRequest.Builder(context)
        .data(mUrl)
        .build()

    // The caller's modifier is always followed by fillMaxSize, so the image takes all the space
    // its parent allows.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier.fillMaxSize(),
        loading = {},
        success = {
            Box(contentAlignment = Alignment.Center) {
                // matchParentSize fits the image to the Box without letting the image decide the
                // Box's size, and contentScale applies here rather than on the outer call.
                this@SubcomposeAsyncImage.SubcomposeAsyncImageContent(
                    modifier = Modifier.matchParentSize(),
                    contentScale = contentScale,
                )
                // content is drawn after the image, so it sits on top of it.
                content(true)
            }
        },
        error = {
            Box(modifier = Modifier.background(Color.Gray), contentAlignment = Alignment.TopStart) {
                // No image is drawn here, only the gray background behind content(false).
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
