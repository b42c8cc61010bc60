package app.common

import android.content.Context
import app.spec.ImageSpecHolder
import kotlin.coroutines.CoroutineContext

/**
 * Loads the images of an HTML text: what SlotLambdaDispatcher.htmlFetcherLoaderFactory builds from the coroutine
 * context to load on, the context, the image loader's holder and the image spec's holder.
 */
class HtmlFetcherLoader(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val loaderHolder: ImageLoaderHolder,
    val specHolder: ImageSpecHolder,
)
