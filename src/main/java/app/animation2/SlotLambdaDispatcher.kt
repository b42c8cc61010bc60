/*
 * Shared, preallocated lambdas: the default overlay and loading slot used by
 * ImageSupport.RemoteImage, and a factory that builds HtmlFetcherLoader instances.
 */
package app.animation2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.common.HtmlFetcherLoader
import app.common.ImageLoaderHolder
import app.spec.ImageSpecHolder
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import kotlin.coroutines.CoroutineContext

object SlotLambdaDispatcher {

    // Default overlay: draws nothing
    val emptyContent: @Composable BoxScope.(Boolean) -> Unit = {}

    // Centered progress indicator shown while an image is loading
    val loadingIndicator: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /**
     * Callers receive the loader through this function value rather than calling the constructor
     * directly, so the construction step can be swapped in one place.
     */
    val htmlFetcherLoaderFactory: (CoroutineContext, Context, ImageLoaderHolder, ImageSpecHolder) -> HtmlFetcherLoader =
        { coroutineContext, context, loaderHolder, specHolder ->
            HtmlFetcherLoader(coroutineContext, context, loaderHolder, specHolder)
        }
}
